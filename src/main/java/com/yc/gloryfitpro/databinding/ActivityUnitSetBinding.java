/*
 * Gives a unit and format settings screen typed access to a back button and twelve choices. Each
 * choice is a RelativeLayout row paired with an ImageView through a shared ID suffix, such as
 * rl_celsius with iv_celsius. Either inflate builds the tree and hands its root to bind, which
 * looks up all twenty-five children and passes them to the private constructor in a single call.
 * The binding keeps nothing but these final references, so which ImageView is shown for which
 * choice is left to the code that holds it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of activity_unit_set: the back button, one row per choice
 * and the check mark inside each row.
 */
public final class ActivityUnitSetBinding implements ViewBinding {
  /**
   * Private and final; callers reach it only through getRoot, which is already typed as
   * LinearLayout, so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Each iv field has an rl partner with the same suffix, for example iv12Hour and rl12Hour;
   * adding a choice means adding both fields, both constructor parameters and both lookups.
   */
  @NonNull
  public final ImageView iv12Hour;

  @NonNull
  public final ImageView iv24Hour;

  /**
   * ivCelsius and ivFahrenheit, like every other pair of choices, are separate views; nothing in
   * this binding makes one exclude the other.
   */
  @NonNull
  public final ImageView ivCelsius;

  @NonNull
  public final ImageView ivFahrenheit;

  @NonNull
  public final ImageView ivInch;

  @NonNull
  public final ImageView ivKilograms;

  @NonNull
  public final ImageView ivMetric;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivPounds;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivTimeFormatSystem;

  /**
   * All RelativeLayout rows follow the ImageViews, here, in the constructor and in bind, keeping
   * the alphabetical order of their IDs.
   */
  @NonNull
  public final RelativeLayout rl12Hour;

  @NonNull
  public final RelativeLayout rl24Hour;

  @NonNull
  public final RelativeLayout rlCelsius;

  @NonNull
  public final RelativeLayout rlFahrenheit;

  @NonNull
  public final RelativeLayout rlInch;

  @NonNull
  public final RelativeLayout rlKilograms;

  @NonNull
  public final RelativeLayout rlMetric;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlPounds;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlTimeFormatSystem;

  /**
   * Takes twenty-six views by position, and most share a type, so swapping two ImageView or two
   * RelativeLayout arguments still compiles but stores the wrong view in a field.
   */
  private ActivityUnitSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iv12Hour, @NonNull ImageView iv24Hour, @NonNull ImageView ivCelsius,
      @NonNull ImageView ivFahrenheit, @NonNull ImageView ivInch, @NonNull ImageView ivKilograms,
      @NonNull ImageView ivMetric, @NonNull ImageView ivMonday, @NonNull ImageView ivPounds,
      @NonNull ImageView ivSaturday, @NonNull ImageView ivSunday,
      @NonNull ImageView ivTimeFormatSystem, @NonNull RelativeLayout rl12Hour,
      @NonNull RelativeLayout rl24Hour, @NonNull RelativeLayout rlCelsius,
      @NonNull RelativeLayout rlFahrenheit, @NonNull RelativeLayout rlInch,
      @NonNull RelativeLayout rlKilograms, @NonNull RelativeLayout rlMetric,
      @NonNull RelativeLayout rlMonday, @NonNull RelativeLayout rlPounds,
      @NonNull RelativeLayout rlSaturday, @NonNull RelativeLayout rlSunday,
      @NonNull RelativeLayout rlTimeFormatSystem) {
    this.rootView = rootView;
    this.back = back;
    this.iv12Hour = iv12Hour;
    this.iv24Hour = iv24Hour;
    this.ivCelsius = ivCelsius;
    this.ivFahrenheit = ivFahrenheit;
    this.ivInch = ivInch;
    this.ivKilograms = ivKilograms;
    this.ivMetric = ivMetric;
    this.ivMonday = ivMonday;
    this.ivPounds = ivPounds;
    this.ivSaturday = ivSaturday;
    this.ivSunday = ivSunday;
    this.ivTimeFormatSystem = ivTimeFormatSystem;
    this.rl12Hour = rl12Hour;
    this.rl24Hour = rl24Hour;
    this.rlCelsius = rlCelsius;
    this.rlFahrenheit = rlFahrenheit;
    this.rlInch = rlInch;
    this.rlKilograms = rlKilograms;
    this.rlMetric = rlMetric;
    this.rlMonday = rlMonday;
    this.rlPounds = rlPounds;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlTimeFormatSystem = rlTimeFormatSystem;
  }

  /**
   * Returns the very view that was passed to bind, not a new one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params rather than ones from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind sees the layout's own root even when
    // attaching.
    View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
    // Requires a non-null parent; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose tree holds these IDs can be bound, not only one made by inflate; the root is
   * cast to LinearLayout only once every child is found.
   */
  @NonNull
  public static ActivityUnitSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The back button is looked up first, so a layout lacking it reports back even if later IDs
      // are missing too.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the shared failure path name the exact view
      // that was not found.
      id = R.id.iv_12_hour;
      ImageView iv12Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv12Hour == null) {
        break missingId;
      }

      id = R.id.iv_24_hour;
      ImageView iv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv24Hour == null) {
        break missingId;
      }

      id = R.id.iv_celsius;
      ImageView ivCelsius = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsius == null) {
        break missingId;
      }

      id = R.id.iv_fahrenheit;
      ImageView ivFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (ivFahrenheit == null) {
        break missingId;
      }

      id = R.id.iv_inch;
      ImageView ivInch = ViewBindings.findChildViewById(rootView, id);
      if (ivInch == null) {
        break missingId;
      }

      id = R.id.iv_kilograms;
      ImageView ivKilograms = ViewBindings.findChildViewById(rootView, id);
      if (ivKilograms == null) {
        break missingId;
      }

      id = R.id.iv_metric;
      ImageView ivMetric = ViewBindings.findChildViewById(rootView, id);
      if (ivMetric == null) {
        break missingId;
      }

      // Weekday choices (Monday, Saturday, Sunday) are found in alphabetical order among the other
      // ImageViews, not grouped apart.
      id = R.id.iv_monday;
      ImageView ivMonday = ViewBindings.findChildViewById(rootView, id);
      if (ivMonday == null) {
        break missingId;
      }

      id = R.id.iv_pounds;
      ImageView ivPounds = ViewBindings.findChildViewById(rootView, id);
      if (ivPounds == null) {
        break missingId;
      }

      id = R.id.iv_saturday;
      ImageView ivSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturday == null) {
        break missingId;
      }

      id = R.id.iv_sunday;
      ImageView ivSunday = ViewBindings.findChildViewById(rootView, id);
      if (ivSunday == null) {
        break missingId;
      }

      id = R.id.iv_time_format_system;
      ImageView ivTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFormatSystem == null) {
        break missingId;
      }

      // Row lookups begin only after all twelve ImageViews are found, so a layout missing both
      // iv_inch and rl_inch reports iv_inch.
      id = R.id.rl_12_hour;
      RelativeLayout rl12Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl12Hour == null) {
        break missingId;
      }

      id = R.id.rl_24_hour;
      RelativeLayout rl24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl24Hour == null) {
        break missingId;
      }

      id = R.id.rl_celsius;
      RelativeLayout rlCelsius = ViewBindings.findChildViewById(rootView, id);
      if (rlCelsius == null) {
        break missingId;
      }

      id = R.id.rl_fahrenheit;
      RelativeLayout rlFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rlFahrenheit == null) {
        break missingId;
      }

      id = R.id.rl_inch;
      RelativeLayout rlInch = ViewBindings.findChildViewById(rootView, id);
      if (rlInch == null) {
        break missingId;
      }

      id = R.id.rl_kilograms;
      RelativeLayout rlKilograms = ViewBindings.findChildViewById(rootView, id);
      if (rlKilograms == null) {
        break missingId;
      }

      id = R.id.rl_metric;
      RelativeLayout rlMetric = ViewBindings.findChildViewById(rootView, id);
      if (rlMetric == null) {
        break missingId;
      }

      id = R.id.rl_monday;
      RelativeLayout rlMonday = ViewBindings.findChildViewById(rootView, id);
      if (rlMonday == null) {
        break missingId;
      }

      id = R.id.rl_pounds;
      RelativeLayout rlPounds = ViewBindings.findChildViewById(rootView, id);
      if (rlPounds == null) {
        break missingId;
      }

      id = R.id.rl_saturday;
      RelativeLayout rlSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rlSaturday == null) {
        break missingId;
      }

      id = R.id.rl_sunday;
      RelativeLayout rlSunday = ViewBindings.findChildViewById(rootView, id);
      if (rlSunday == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; once it succeeds, id is never read again.
      id = R.id.rl_time_format_system;
      RelativeLayout rlTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFormatSystem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUnitSetBinding((LinearLayout) rootView, back, iv12Hour, iv24Hour,
          ivCelsius, ivFahrenheit, ivInch, ivKilograms, ivMetric, ivMonday, ivPounds, ivSaturday,
          ivSunday, ivTimeFormatSystem, rl12Hour, rl24Hour, rlCelsius, rlFahrenheit, rlInch,
          rlKilograms, rlMetric, rlMonday, rlPounds, rlSaturday, rlSunday, rlTimeFormatSystem);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/rl_pounds
    // when R.id.rl_pounds was the miss, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and it is raised before
    // any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
