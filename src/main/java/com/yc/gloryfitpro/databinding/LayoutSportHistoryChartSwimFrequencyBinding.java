/*
 * Wraps one inflated stroke-rate layout, holding its line chart and its maximum and average labels
 * in final fields. inflate produces the view tree, optionally adds it to a parent, and passes it
 * to bind; bind resolves the three children by id and only then calls the private constructor, so
 * partial bindings never exist. The root LinearLayout appears both as getRoot() and as
 * layoutSwimFrequency.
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
 * Binding for R.layout.layout_sport_history_chart_swim_frequency: the stroke-rate curve with its maximum and average.
 */
public final class LayoutSportHistoryChartSwimFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView: the root view cast to LinearLayout, with no lookup of its own.
   */
  @NonNull
  public final LinearLayout layoutSwimFrequency;

  @NonNull
  public final LineChart mSwimFrequencyLineChar;

  @NonNull
  public final TextView tvAvgSwimFrequencyValue;

  @NonNull
  public final TextView tvMaxSwimFrequencyValue;

  private LayoutSportHistoryChartSwimFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSwimFrequency, @NonNull LineChart mSwimFrequencyLineChar, @NonNull TextView tvAvgSwimFrequencyValue, @NonNull TextView tvMaxSwimFrequencyValue) {
    this.rootView = rootView;
    this.layoutSwimFrequency = layoutSwimFrequency;
    this.mSwimFrequencyLineChar = mSwimFrequencyLineChar;
    this.tvAvgSwimFrequencyValue = tvAvgSwimFrequencyValue;
    this.tvMaxSwimFrequencyValue = tvMaxSwimFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view the layout root; the optional attach
    // afterwards needs a non-null parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sport_history_chart_swim_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartSwimFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; the first null breaks out, so id names the one missing view the
    // message reports, chart before average before maximum.
    missingId: {
      // Throws ClassCastException if the layout's root element is of another type.
      LinearLayout layoutSwimFrequency = (LinearLayout) rootView;

      id = R.id.mSwimFrequencyLineChar;
      LineChart mSwimFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSwimFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSwimFrequencyValue;
      TextView tvAvgSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSwimFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSwimFrequencyValue;
      TextView tvMaxSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSwimFrequencyValue == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartSwimFrequencyBinding((LinearLayout) rootView, layoutSwimFrequency, mSwimFrequencyLineChar, tvAvgSwimFrequencyValue, tvMaxSwimFrequencyValue);
    }
    // getResourceName gives the package-qualified name of that id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
