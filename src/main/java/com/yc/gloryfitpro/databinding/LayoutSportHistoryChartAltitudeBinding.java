/*
 * Binds the layout_sport_history_chart_altitude layout: a LinearLayout root, exposed both as the
 * root and as layoutAltitude, holding a LineChart and two text views. bind casts the root first,
 * then finds the chart and the two text views by ID. It throws a NullPointerException that names
 * the first one absent.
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
 * Binding for R.layout.layout_sport_history_chart_altitude: the altitude curve with the highest and lowest altitude.
 */
public final class LayoutSportHistoryChartAltitudeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: this is the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LineChart mAltitudeLineChar;

  @NonNull
  public final TextView tvMaxAltitude;

  @NonNull
  public final TextView tvMinAltitude;

  private LayoutSportHistoryChartAltitudeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAltitude, @NonNull LineChart mAltitudeLineChar, @NonNull TextView tvMaxAltitude, @NonNull TextView tvMinAltitude) {
    this.rootView = rootView;
    this.layoutAltitude = layoutAltitude;
    this.mAltitudeLineChar = mAltitudeLineChar;
    this.tvMaxAltitude = tvMaxAltitude;
    this.tvMinAltitude = tvMinAltitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportHistoryChartAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportHistoryChartAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root for bind and applies only the parent's layout
    // params. Attaching happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_sport_history_chart_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportHistoryChartAltitudeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all its children are present.
      LinearLayout layoutAltitude = (LinearLayout) rootView;

      // From here the usual order applies: mAltitudeLineChar, tvMaxAltitude, tvMinAltitude, with
      // the first missing one named in the exception.
      id = R.id.mAltitudeLineChar;
      LineChart mAltitudeLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mAltitudeLineChar == null) {
        break missingId;
      }

      id = R.id.tvMaxAltitude;
      TextView tvMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltitude == null) {
        break missingId;
      }

      id = R.id.tvMinAltitude;
      TextView tvMinAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAltitude == null) {
        break missingId;
      }

      return new LayoutSportHistoryChartAltitudeBinding((LinearLayout) rootView, layoutAltitude, mAltitudeLineChar, tvMaxAltitude, tvMinAltitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
