/*
 * Gives typed access to three text views and an MPAndroidChart LineChart in the
 * activity_details_rate_bottom layout, whose root is a LinearLayout. Only the three-argument
 * inflate is offered, so callers pass a parent or null together with the attach flag. inflate and
 * bind resolve the four views in order and throw on the first absent ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/* Holds the views of R.layout.activity_details_rate_bottom */
public final class ActivityDetailsRateBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRateMax;

  @NonNull
  public final TextView tvRateMin;

  @NonNull
  public final TextView tvRateAvg;

  /**
   * Chart view from the MPAndroidChart library. Its field and ID keep the mRateLineChar spelling,
   * so the lookup in bind uses R.id.mRateLineChar.
   */
  @NonNull
  public final LineChart mRateLineChar;

  private ActivityDetailsRateBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRateMax, @NonNull TextView tvRateMin, @NonNull TextView tvRateAvg, @NonNull LineChart mRateLineChar) {
    this.rootView = rootView;
    this.tvRateMax = tvRateMax;
    this.tvRateMin = tvRateMin;
    this.tvRateAvg = tvRateAvg;
    this.mRateLineChar = mRateLineChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsRateBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_details_rate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsRateBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_rate_max;
      TextView tvRateMax = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMax == null) {
        break missingId;
      }

      id = R.id.tv_rate_min;
      TextView tvRateMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMin == null) {
        break missingId;
      }

      id = R.id.tv_rate_avg;
      TextView tvRateAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvRateAvg == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityDetailsRateBottomBinding((LinearLayout) rootView, tvRateMax, tvRateMin, tvRateAvg, mRateLineChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
