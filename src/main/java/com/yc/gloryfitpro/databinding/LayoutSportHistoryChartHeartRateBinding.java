/*
 * Wraps one inflated heart-rate layout, giving direct fields for the line chart, the pie chart,
 * the maximum and average labels and five per-zone value labels. Callers go through inflate, which
 * inflates and optionally attaches, then bind, which resolves all nine children by id and only
 * then runs the private constructor; an instance therefore never holds a null field. layoutHr and
 * getRoot() return the same root LinearLayout.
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
import com.github.mikephil.charting.charts.PieChart;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.layout_sport_history_chart_heart_rate: the heart-rate curve, its maximum and average, and the ring of the five zones.
 */
public final class LayoutSportHistoryChartHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the cast root view here, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout layoutHr;

  @NonNull
  public final PieChart mPieChart;

  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final TextView tvAvgHeartRateValue;

  @NonNull
  public final TextView tvMaxHeartRateValue;

  /**
   * The five zone labels that follow are ordered by id name (Anaerobic, Cardiopulmonary,
   * Decompression, Extremity, Fat), not by heart-rate zone; bind checks them in the same order.
   */
  @NonNull
  public final TextView tvValueAnaerobic;

  @NonNull
  public final TextView tvValueCardiopulmonary;

  @NonNull
  public final TextView tvValueDecompression;

  @NonNull
  public final TextView tvValueExtremity;

  @NonNull
  public final TextView tvValueFat;

  private LayoutSportHistoryChartHeartRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHr, @NonNull PieChart mPieChart, @NonNull LineChart mRateLineChar, @NonNull TextView tvAvgHeartRateValue, @NonNull TextView tvMaxHeartRateValue, @NonNull TextView tvValueAnaerobic, @NonNull TextView tvValueCardiopulmonary, @NonNull TextView tvValueDecompression, @NonNull TextView tvValueExtremity, @NonNull TextView tvValueFat) {
    this.rootView = rootView;
    this.layoutHr = layoutHr;
    this.mPieChart = mPieChart;
    this.mRateLineChar = mRateLineChar;
    this.tvAvgHeartRateValue = tvAvgHeartRateValue;
    this.tvMaxHeartRateValue = tvMaxHeartRateValue;
    this.tvValueAnaerobic = tvValueAnaerobic;
    this.tvValueCardiopulmonary = tvValueCardiopulmonary;
    this.tvValueDecompression = tvValueDecompression;
    this.tvValueExtremity = tvValueExtremity;
    this.tvValueFat = tvValueFat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root itself; when the flag is set
    // the root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.layout_sport_history_chart_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing child breaks out with id still holding that child's id, skipping
    // the constructor and falling through to the exception below.
    missingId: {
      // Throws ClassCastException if the layout file's root element is not a LinearLayout.
      LinearLayout layoutHr = (LinearLayout) rootView;

      id = R.id.mPieChart;
      PieChart mPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mPieChart == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRateValue;
      TextView tvAvgHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRateValue;
      TextView tvMaxHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvValueAnaerobic;
      TextView tvValueAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAnaerobic == null) {
        break missingId;
      }

      id = R.id.tvValueCardiopulmonary;
      TextView tvValueCardiopulmonary = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCardiopulmonary == null) {
        break missingId;
      }

      id = R.id.tvValueDecompression;
      TextView tvValueDecompression = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecompression == null) {
        break missingId;
      }

      id = R.id.tvValueExtremity;
      TextView tvValueExtremity = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExtremity == null) {
        break missingId;
      }

      // Last lookup: if both tvValueExtremity and tvValueFat were missing, the error would name
      // tvValueExtremity, because its check runs first and stops the search.
      id = R.id.tvValueFat;
      TextView tvValueFat = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFat == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartHeartRateBinding((LinearLayout) rootView, layoutHr, mPieChart, mRateLineChar, tvAvgHeartRateValue, tvMaxHeartRateValue, tvValueAnaerobic, tvValueCardiopulmonary, tvValueDecompression, tvValueExtremity, tvValueFat);
    }
    // Resolves the numeric id to its full resource name so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
