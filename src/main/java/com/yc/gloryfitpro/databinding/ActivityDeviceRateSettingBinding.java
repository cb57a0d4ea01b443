/*
 * Binds the activity_device_rate_setting layout, whose root is a RelativeLayout, into twenty-seven
 * typed fields: check boxes, text views, row containers, plain divider views and images. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each id beneath
 * the root in field order. Any missing id stops the lookups and throws a NullPointerException
 * carrying that id's resource name, so a constructed instance never holds a null field. getRoot
 * returns the root so the whole tree can be shown or attached.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityDeviceRateSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is obtained by casting the view passed to
   * bind, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back2;

  @NonNull
  public final TextView cycleValue;

  /**
   * heartYuSwitch, highestRateSwitch, lowestRateSwitch and rate24HourSwitch are all CheckBoxes, so
   * their state is read and changed through the CompoundButton methods isChecked, setChecked and
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox heartYuSwitch;

  @NonNull
  public final CheckBox highestRateSwitch;

  /**
   * highestRateValue, lowestRateValue and cycleValue are TextViews; they hold no number of their
   * own and only show whatever text is set on them.
   */
  @NonNull
  public final TextView highestRateValue;

  @NonNull
  public final CheckBox lowestRateSwitch;

  @NonNull
  public final TextView lowestRateValue;

  @NonNull
  public final ImageView personageGenderRight;

  @NonNull
  public final ImageView personageGenderRight2;

  @NonNull
  public final CheckBox rate24HourSwitch;

  @NonNull
  public final RelativeLayout rl24HourRateAutoTest;

  @NonNull
  public final RelativeLayout rlHeartRateDetectionAndCalibration;

  @NonNull
  public final RelativeLayout rlHeartYujing;

  @NonNull
  public final RelativeLayout rlHighestRate;

  /**
   * Bound as a TextView even though its id begins with rl; the declared field type, not the id
   * prefix, decides which methods are available.
   */
  @NonNull
  public final TextView rlHighestRateInfo;

  /**
   * rlHighestRateLine and rlLowestRateLine are plain Views, so only View methods such as
   * setVisibility apply to them.
   */
  @NonNull
  public final View rlHighestRateLine;

  @NonNull
  public final RelativeLayout rlLowestRate;

  @NonNull
  public final TextView rlLowestRateInfo;

  @NonNull
  public final View rlLowestRateLine;

  @NonNull
  public final RelativeLayout rlSetHighestRate;

  @NonNull
  public final RelativeLayout rlSetLowestRate;

  @NonNull
  public final RelativeLayout rlTestCircle;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView settingsRightCycle;

  @NonNull
  public final TextView testCycle;

  /**
   * title is a RelativeLayout, not a TextView, so any text inside it has to be reached through its
   * children.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tv1;

  /**
   * Takes all twenty-seven views in field order; it is private, so only bind creates instances,
   * and only after every lookup has succeeded.
   */
  private ActivityDeviceRateSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back2, @NonNull TextView cycleValue, @NonNull CheckBox heartYuSwitch,
      @NonNull CheckBox highestRateSwitch, @NonNull TextView highestRateValue,
      @NonNull CheckBox lowestRateSwitch, @NonNull TextView lowestRateValue,
      @NonNull ImageView personageGenderRight, @NonNull ImageView personageGenderRight2,
      @NonNull CheckBox rate24HourSwitch, @NonNull RelativeLayout rl24HourRateAutoTest,
      @NonNull RelativeLayout rlHeartRateDetectionAndCalibration,
      @NonNull RelativeLayout rlHeartYujing, @NonNull RelativeLayout rlHighestRate,
      @NonNull TextView rlHighestRateInfo, @NonNull View rlHighestRateLine,
      @NonNull RelativeLayout rlLowestRate, @NonNull TextView rlLowestRateInfo,
      @NonNull View rlLowestRateLine, @NonNull RelativeLayout rlSetHighestRate,
      @NonNull RelativeLayout rlSetLowestRate, @NonNull RelativeLayout rlTestCircle,
      @NonNull ImageView settingBack, @NonNull ImageView settingsRightCycle,
      @NonNull TextView testCycle, @NonNull RelativeLayout title, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.back2 = back2;
    this.cycleValue = cycleValue;
    this.heartYuSwitch = heartYuSwitch;
    this.highestRateSwitch = highestRateSwitch;
    this.highestRateValue = highestRateValue;
    this.lowestRateSwitch = lowestRateSwitch;
    this.lowestRateValue = lowestRateValue;
    this.personageGenderRight = personageGenderRight;
    this.personageGenderRight2 = personageGenderRight2;
    this.rate24HourSwitch = rate24HourSwitch;
    this.rl24HourRateAutoTest = rl24HourRateAutoTest;
    this.rlHeartRateDetectionAndCalibration = rlHeartRateDetectionAndCalibration;
    this.rlHeartYujing = rlHeartYujing;
    this.rlHighestRate = rlHighestRate;
    this.rlHighestRateInfo = rlHighestRateInfo;
    this.rlHighestRateLine = rlHighestRateLine;
    this.rlLowestRate = rlLowestRate;
    this.rlLowestRateInfo = rlLowestRateInfo;
    this.rlLowestRateLine = rlLowestRateLine;
    this.rlSetHighestRate = rlSetHighestRate;
    this.rlSetLowestRate = rlSetLowestRate;
    this.rlTestCircle = rlTestCircle;
    this.settingBack = settingBack;
    this.settingsRightCycle = settingsRightCycle;
    this.testCycle = testCycle;
    this.title = title;
    this.tv1 = tv1;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which is more specific than the View that the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and its
    // layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself for bind; a true
    // attachToParent then adds it by hand and needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_device_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but assumes it is the root of this layout: every child id must be present
   * beneath it and the view itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityDeviceRateSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block turns every failed lookup into a single jump to the error path, with id
    // left holding the view that was missing.
    missingId: {
      id = R.id.back2;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, and either case takes the break.
      ImageView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.heartYuSwitch;
      CheckBox heartYuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartYuSwitch == null) {
        break missingId;
      }

      id = R.id.highest_rate_switch;
      CheckBox highestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highestRateSwitch == null) {
        break missingId;
      }

      id = R.id.highest_rate_value;
      TextView highestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (highestRateValue == null) {
        break missingId;
      }

      id = R.id.lowest_rate_switch;
      CheckBox lowestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateSwitch == null) {
        break missingId;
      }

      id = R.id.lowest_rate_value;
      TextView lowestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateValue == null) {
        break missingId;
      }

      id = R.id.personage_gender_right;
      ImageView personageGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (personageGenderRight == null) {
        break missingId;
      }

      id = R.id.personage_gender_right2;
      ImageView personageGenderRight2 = ViewBindings.findChildViewById(rootView, id);
      if (personageGenderRight2 == null) {
        break missingId;
      }

      // Ids such as rate_24_hour_switch map to camelCase fields like rate24HourSwitch; the id
      // name, not the field name, is what appears in the error message.
      id = R.id.rate_24_hour_switch;
      CheckBox rate24HourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rate24HourSwitch == null) {
        break missingId;
      }

      id = R.id.rl_24_hour_rate_auto_test;
      RelativeLayout rl24HourRateAutoTest = ViewBindings.findChildViewById(rootView, id);
      if (rl24HourRateAutoTest == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_detection_and_calibration;
      RelativeLayout rlHeartRateDetectionAndCalibration = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRateDetectionAndCalibration == null) {
        break missingId;
      }

      id = R.id.rlHeartYujing;
      RelativeLayout rlHeartYujing = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartYujing == null) {
        break missingId;
      }

      id = R.id.rl_highest_rate;
      RelativeLayout rlHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_highest_rate_info;
      TextView rlHighestRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestRateInfo == null) {
        break missingId;
      }

      id = R.id.rl_highest_rate_line;
      View rlHighestRateLine = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestRateLine == null) {
        break missingId;
      }

      id = R.id.rl_lowest_rate;
      RelativeLayout rlLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlLowestRate == null) {
        break missingId;
      }

      id = R.id.rl_lowest_rate_info;
      TextView rlLowestRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLowestRateInfo == null) {
        break missingId;
      }

      id = R.id.rl_lowest_rate_line;
      View rlLowestRateLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLowestRateLine == null) {
        break missingId;
      }

      id = R.id.rl_set_highest_rate;
      RelativeLayout rlSetHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_set_lowest_rate;
      RelativeLayout rlSetLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLowestRate == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      RelativeLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.settings_right_cycle;
      ImageView settingsRightCycle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightCycle == null) {
        break missingId;
      }

      id = R.id.test_cycle;
      TextView testCycle = ViewBindings.findChildViewById(rootView, id);
      if (testCycle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv1 is the last check; getting past it means all twenty-seven views were found.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityDeviceRateSettingBinding((RelativeLayout) rootView, back2, cycleValue,
          heartYuSwitch, highestRateSwitch, highestRateValue, lowestRateSwitch, lowestRateValue,
          personageGenderRight, personageGenderRight2, rate24HourSwitch, rl24HourRateAutoTest,
          rlHeartRateDetectionAndCalibration, rlHeartYujing, rlHighestRate, rlHighestRateInfo,
          rlHighestRateLine, rlLowestRate, rlLowestRateInfo, rlLowestRateLine, rlSetHighestRate,
          rlSetLowestRate, rlTestCircle, settingBack, settingsRightCycle, testCycle, title, tv1);
    }
    // Example: if every view up to rl_highest_rate is present but rl_highest_rate_info is absent,
    // id holds R.id.rl_highest_rate_info and the exception reads Missing required view with ID:
    // com.yc.gloryfitpro:id/rl_highest_rate_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
