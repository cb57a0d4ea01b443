/*
 * Connects the activity_device_temperature_setting layout to typed fields. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind, and gets back an object whose eighteen public fields point at the layout's child views.
 * Every path ends in bind. It looks up each child by ID, then either builds the object through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. An
 * instance holds only view references, and nothing is shared between instances or calls.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Every field is final and set once in the constructor, so the references never change for the
 * object's life, though the views they point to stay mutable.
 */
public final class ActivityDeviceTemperatureSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bodyTemperatureHighAlarm;

  @NonNull
  public final ImageView bodyTemperatureHighAlarmSwitch;

  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final RelativeLayout rlBodyTemperatureHighValue;

  @NonNull
  public final RelativeLayout rlTestCircle;

  @NonNull
  public final RelativeLayout rlTimePeriod;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final ImageView settingsRight;

  @NonNull
  public final ImageView settingsRightCycle;

  @NonNull
  public final ImageView settingsRightHigh;

  @NonNull
  public final ImageView settingsRightTimePeriod;

  @NonNull
  public final ImageView temperatureAutoTestSwitch;

  @NonNull
  public final TextView testCycle;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView timePeriodValue;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView unitValue;

  /**
   * Private, so bind is the only caller; bind checks each lookup for null first, so every field of
   * a returned binding refers to a real view.
   */
  private ActivityDeviceTemperatureSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView bodyTemperatureHighAlarm,
      @NonNull ImageView bodyTemperatureHighAlarmSwitch, @NonNull TextView cycleValue,
      @NonNull RelativeLayout rlBodyTemperatureHighValue, @NonNull RelativeLayout rlTestCircle,
      @NonNull RelativeLayout rlTimePeriod, @NonNull RelativeLayout rlUnit,
      @NonNull ImageView settingsRight, @NonNull ImageView settingsRightCycle,
      @NonNull ImageView settingsRightHigh, @NonNull ImageView settingsRightTimePeriod,
      @NonNull ImageView temperatureAutoTestSwitch, @NonNull TextView testCycle,
      @NonNull TextView timePeriod, @NonNull TextView timePeriodValue,
      @NonNull RelativeLayout title, @NonNull TextView unitValue) {
    this.rootView = rootView;
    this.back = back;
    this.bodyTemperatureHighAlarm = bodyTemperatureHighAlarm;
    this.bodyTemperatureHighAlarmSwitch = bodyTemperatureHighAlarmSwitch;
    this.cycleValue = cycleValue;
    this.rlBodyTemperatureHighValue = rlBodyTemperatureHighValue;
    this.rlTestCircle = rlTestCircle;
    this.rlTimePeriod = rlTimePeriod;
    this.rlUnit = rlUnit;
    this.settingsRight = settingsRight;
    this.settingsRightCycle = settingsRightCycle;
    this.settingsRightHigh = settingsRightHigh;
    this.settingsRightTimePeriod = settingsRightTimePeriod;
    this.temperatureAutoTestSwitch = temperatureAutoTestSwitch;
    this.testCycle = testCycle;
    this.timePeriod = timePeriod;
    this.timePeriodValue = timePeriodValue;
    this.title = title;
    this.unitValue = unitValue;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the caller asked: with true, inflate would
    // return the parent rather than the layout root, and bind would then search the wrong view;
    // parent only supplies layout parameters, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_device_temperature_setting, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    // A failed lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the throw below; the block is left normally only through its return.
    missingId: {
      // Lookups run in the fields' alphabetical order and stop at the first miss, so only one
      // absent ID is ever reported: with both cycle_value and unit_value missing, the message
      // names cycle_value.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body_temperature_high_alarm;
      TextView bodyTemperatureHighAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureHighAlarm == null) {
        break missingId;
      }

      id = R.id.body_temperature_high_alarm_switch;
      ImageView bodyTemperatureHighAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureHighAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.rl_body_temperature_high_value;
      RelativeLayout rlBodyTemperatureHighValue = ViewBindings.findChildViewById(rootView, id);
      if (rlBodyTemperatureHighValue == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      RelativeLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      id = R.id.rl_time_period;
      RelativeLayout rlTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePeriod == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.settings_right;
      ImageView settingsRight = ViewBindings.findChildViewById(rootView, id);
      if (settingsRight == null) {
        break missingId;
      }

      id = R.id.settings_right_cycle;
      ImageView settingsRightCycle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightCycle == null) {
        break missingId;
      }

      id = R.id.settings_right_high;
      ImageView settingsRightHigh = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightHigh == null) {
        break missingId;
      }

      id = R.id.settings_right_time_period;
      ImageView settingsRightTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightTimePeriod == null) {
        break missingId;
      }

      id = R.id.temperature_auto_test_switch;
      ImageView temperatureAutoTestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAutoTestSwitch == null) {
        break missingId;
      }

      id = R.id.test_cycle;
      TextView testCycle = ViewBindings.findChildViewById(rootView, id);
      if (testCycle == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.time_period_value;
      TextView timePeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodValue == null) {
        break missingId;
      }

      // title is bound as a RelativeLayout; a view of another class under this ID fails at this
      // assignment with a ClassCastException instead of the missing-view error.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_value;
      TextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      // Reached only once all eighteen children are found; the root is cast to RelativeLayout at
      // this point, after the lookups and never before them.
      return new ActivityDeviceTemperatureSettingBinding((RelativeLayout) rootView, back,
          bodyTemperatureHighAlarm, bodyTemperatureHighAlarmSwitch, cycleValue,
          rlBodyTemperatureHighValue, rlTestCircle, rlTimePeriod, rlUnit, settingsRight,
          settingsRightCycle, settingsRightHigh, settingsRightTimePeriod, temperatureAutoTestSwitch,
          testCycle, timePeriod, timePeriodValue, title, unitValue);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing back
    // view is reported as a name ending in id/back rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it; binding is aborted rather than
    // returning a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
