/*
 * Wraps one inflated cadence-chart layout so callers reach its line chart and two value labels
 * through fields. Both inflate overloads end in bind, which checks every required child before
 * calling the private constructor, so once an instance exists each field is non-null. The root
 * LinearLayout is reachable both through getRoot() and as layoutFrequency.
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
 * Binding for R.layout.layout_sport_history_chart_frequency: the cadence curve with its maximum and average.
 */
public final class LayoutSportHistoryChartFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of looking up a child, so no
   * id check guards it.
   */
  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LineChart mFrequencyLineChar;

  @NonNull
  public final TextView tvAvgFrequencyValue;

  @NonNull
  public final TextView tvMaxFrequencyValue;

  private LayoutSportHistoryChartFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFrequency, @NonNull LineChart mFrequencyLineChar, @NonNull TextView tvAvgFrequencyValue, @NonNull TextView tvMaxFrequencyValue) {
    this.rootView = rootView;
    this.layoutFrequency = layoutFrequency;
    this.mFrequencyLineChar = mFrequencyLineChar;
    this.tvAvgFrequencyValue = tvAvgFrequencyValue;
    this.tvMaxFrequencyValue = tvMaxFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.layout_sport_history_chart_frequency, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view, in the order chart, average, maximum.
    missingId: {
      // ClassCastException here if the layout's root is not a LinearLayout.
      LinearLayout layoutFrequency = (LinearLayout) rootView;

      id = R.id.mFrequencyLineChar;
      LineChart mFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgFrequencyValue;
      TextView tvAvgFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxFrequencyValue;
      TextView tvMaxFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFrequencyValue == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartFrequencyBinding((LinearLayout) rootView, layoutFrequency, mFrequencyLineChar, tvAvgFrequencyValue, tvMaxFrequencyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
