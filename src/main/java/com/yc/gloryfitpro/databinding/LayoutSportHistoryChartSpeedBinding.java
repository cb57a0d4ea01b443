/*
 * Wraps one inflated speed-chart layout, exposing its line chart, maximum and average labels and
 * unit label as fields. Instances come only from bind, reached directly or through either inflate
 * overload; bind finds every child first, so a returned binding has no null field and a missing
 * child ends in an exception instead. layoutSpeed and getRoot() give the same root LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.layout_sport_history_chart_speed: the speed curve with its maximum and average.
 */
public final class LayoutSportHistoryChartSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LineChart mSpeedLineChar;

  @NonNull
  public final TextView tvAvgSpeedValue;

  @NonNull
  public final TextView tvMaxSpeedValue;

  @NonNull
  public final TextView tvSpeedUnit;

  private LayoutSportHistoryChartSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSpeed, @NonNull LineChart mSpeedLineChar, @NonNull TextView tvAvgSpeedValue, @NonNull TextView tvMaxSpeedValue, @NonNull TextView tvSpeedUnit) {
    this.rootView = rootView;
    this.layoutSpeed = layoutSpeed;
    this.mSpeedLineChar = mSpeedLineChar;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvMaxSpeedValue = tvMaxSpeedValue;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, which bind casts and
    // searches; the parent is never handed to bind.
    View root = inflater.inflate(R.layout.layout_sport_history_chart_speed, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartSpeedBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out here with id holding its id, checked in the order chart, average,
    // maximum, unit; only the first missing one is reported.
    missingId: {
      LinearLayout layoutSpeed = (LinearLayout) rootView;

      id = R.id.mSpeedLineChar;
      LineChart mSpeedLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      TextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedValue;
      TextView tvMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartSpeedBinding((LinearLayout) rootView, layoutSpeed, mSpeedLineChar, tvAvgSpeedValue, tvMaxSpeedValue, tvSpeedUnit);
    }
    // Turns the int id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
