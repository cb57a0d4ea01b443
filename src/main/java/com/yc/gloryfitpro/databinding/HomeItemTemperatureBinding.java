/*
 * Gives typed access to the views of the temperature home item layout, including a LineChart from
 * the MPAndroidChart library. The inflate overloads load the layout and pass its root to bind,
 * which looks up fourteen children by ID and fills a fifteenth public field with the root itself.
 * The first absent ID stops the lookups and produces a NullPointerException with its resource
 * name, so a layout edit that drops or renames a view shows up at bind time rather than at first
 * use. The root must be a ConstraintLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

public final class HomeItemTemperatureBinding implements ViewBinding {
  /**
   * Same object as llTemperatureItem; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iconTemperature;

  @NonNull
  public final RelativeLayout ivDataTimeImage;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final RelativeLayout ivNoTimeImage;

  @NonNull
  public final LinearLayout llTemperatureDate;

  @NonNull
  public final LinearLayout llTemperatureIndex;

  /**
   * Filled from the root by cast rather than by ID, so it can never be the view named in the error
   * message.
   */
  @NonNull
  public final ConstraintLayout llTemperatureItem;

  /**
   * Held like any other child; this binding sets no data or styling on the chart.
   */
  @NonNull
  public final LineChart mTemperaturePanelChar;

  @NonNull
  public final TextView temperatureTime;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView tvShowTemperatureMax;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureItem;

  /**
   * Only bind calls this, after all fourteen lookups succeed, so no field is null.
   */
  private HomeItemTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView iconTemperature, @NonNull RelativeLayout ivDataTimeImage,
      @NonNull ImageView ivNoDataImage, @NonNull RelativeLayout ivNoTimeImage,
      @NonNull LinearLayout llTemperatureDate, @NonNull LinearLayout llTemperatureIndex,
      @NonNull ConstraintLayout llTemperatureItem, @NonNull LineChart mTemperaturePanelChar,
      @NonNull TextView temperatureTime, @NonNull TextView temperatureUnit,
      @NonNull TextView tvShowTemperatureMax, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureItem) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.iconTemperature = iconTemperature;
    this.ivDataTimeImage = ivDataTimeImage;
    this.ivNoDataImage = ivNoDataImage;
    this.ivNoTimeImage = ivNoTimeImage;
    this.llTemperatureDate = llTemperatureDate;
    this.llTemperatureIndex = llTemperatureIndex;
    this.llTemperatureItem = llTemperatureItem;
    this.mTemperaturePanelChar = mTemperaturePanelChar;
    this.temperatureTime = temperatureTime;
    this.temperatureUnit = temperatureUnit;
    this.tvShowTemperatureMax = tvShowTemperatureMax;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureItem = tvTemperatureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching waits for the check below so
    // the method always keeps the item root rather than the container.
    View root = inflater.inflate(R.layout.home_item_temperature, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The labelled block stands in for nested ifs: a break skips the constructor call and falls
    // through to the error lines, with id still set to the failed lookup.
    missingId: {
      id = R.id.cl_no_data_root;
      ConstraintLayout clNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.icon_temperature;
      ImageView iconTemperature = ViewBindings.findChildViewById(rootView, id);
      if (iconTemperature == null) {
        break missingId;
      }

      id = R.id.iv_data_time_image;
      RelativeLayout ivDataTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTimeImage == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.iv_no_time_image;
      RelativeLayout ivNoTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTimeImage == null) {
        break missingId;
      }

      id = R.id.ll_temperature_date;
      LinearLayout llTemperatureDate = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureDate == null) {
        break missingId;
      }

      id = R.id.ll_temperature_index;
      LinearLayout llTemperatureIndex = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureIndex == null) {
        break missingId;
      }

      // A cast, not a lookup: id keeps the ll_temperature_index value here, and a root of another
      // type throws ClassCastException.
      ConstraintLayout llTemperatureItem = (ConstraintLayout) rootView;

      id = R.id.mTemperaturePanelChar;
      LineChart mTemperaturePanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mTemperaturePanelChar == null) {
        break missingId;
      }

      id = R.id.temperature_time;
      TextView temperatureTime = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTime == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_show_temperature_max;
      TextView tvShowTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_item;
      TextView tvTemperatureItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureItem == null) {
        break missingId;
      }

      // Parameters follow the field order; several TextView and ConstraintLayout parameters sit
      // side by side, so a swapped argument would compile yet bind the wrong view.
      return new HomeItemTemperatureBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot,
          iconTemperature, ivDataTimeImage, ivNoDataImage, ivNoTimeImage, llTemperatureDate,
          llTemperatureIndex, llTemperatureItem, mTemperaturePanelChar, temperatureTime,
          temperatureUnit, tvShowTemperatureMax, tvTemperature, tvTemperatureItem);
    }
    // Example: with temperature_unit absent, the message reads Missing required view with ID:
    // <package>:id/temperature_unit, and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
