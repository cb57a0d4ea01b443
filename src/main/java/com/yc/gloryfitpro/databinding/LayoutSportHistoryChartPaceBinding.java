/*
 * Wraps one inflated pace-chart layout: a line chart, two value labels and a unit label, each
 * exposed as a final field. inflate builds the view tree and hands it to bind, which looks up the
 * four children in turn and calls the private constructor only when all are present, throwing
 * otherwise. layoutPace is the root itself, the same object getRoot() returns.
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
 * Binding for R.layout.layout_sport_history_chart_pace: the pace curve with the fastest and average pace.
 */
public final class LayoutSportHistoryChartPaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPace;

  @NonNull
  public final LineChart mPaceLineChar;

  @NonNull
  public final TextView tvAvgPaceValue;

  @NonNull
  public final TextView tvMaxPaceValue;

  /**
   * Checked last in bind, so it is named in the error only when the chart and both value labels
   * were found.
   */
  @NonNull
  public final TextView tvPaceUnit;

  private LayoutSportHistoryChartPaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPace, @NonNull LineChart mPaceLineChar, @NonNull TextView tvAvgPaceValue, @NonNull TextView tvMaxPaceValue, @NonNull TextView tvPaceUnit) {
    this.rootView = rootView;
    this.layoutPace = layoutPace;
    this.mPaceLineChar = mPaceLineChar;
    this.tvAvgPaceValue = tvAvgPaceValue;
    this.tvMaxPaceValue = tvMaxPaceValue;
    this.tvPaceUnit = tvPaceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartPaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent and nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sport_history_chart_pace, parent, false);
    // The root is attached only after inflating with attach false, so the result is always the
    // layout root; a true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartPaceBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the return, leaving id set to that view for the
    // message built after the block.
    missingId: {
      // ClassCastException if the root of the layout is some other view type.
      LinearLayout layoutPace = (LinearLayout) rootView;

      id = R.id.mPaceLineChar;
      LineChart mPaceLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mPaceLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgPaceValue;
      TextView tvAvgPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPaceValue == null) {
        break missingId;
      }

      id = R.id.tvMaxPaceValue;
      TextView tvMaxPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPaceValue == null) {
        break missingId;
      }

      id = R.id.tvPaceUnit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartPaceBinding((LinearLayout) rootView, layoutPace, mPaceLineChar, tvAvgPaceValue, tvMaxPaceValue, tvPaceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
