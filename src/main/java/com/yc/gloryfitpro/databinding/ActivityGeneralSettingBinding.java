/*
 * Connects the activity_general_setting layout to typed fields whose root is a LinearLayout. The
 * caller either inflates the layout through one of the inflate methods or passes an existing root
 * to bind, and receives an object with thirty public fields pointing at the layout's child views.
 * bind does all the work: it looks up each child by ID in a fixed order, and on the first missing
 * one it throws a NullPointerException naming that ID. Otherwise it hands every view to the
 * private constructor. Instances carry only these final references and share no state between
 * calls.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Immutable holder: the root and all thirty view fields are final and set once in the private
 * constructor.
 */
public final class ActivityGeneralSettingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the final cast in bind requires the layout's top element
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView braceletLanguage;

  @NonNull
  public final ImageView braceletLanguageRight;

  /**
   * The only field typed Button; every other child is bound as an ImageView, TextView or
   * RelativeLayout, and a view of the wrong class under this ID fails at bind's assignment.
   */
  @NonNull
  public final Button butClearData;

  @NonNull
  public final TextView doNotDisturb;

  @NonNull
  public final ImageView doNotDisturbSettingsRight;

  @NonNull
  public final TextView doNotDisturbStatus;

  @NonNull
  public final TextView findBand;

  @NonNull
  public final ImageView ivRightFindBand;

  @NonNull
  public final ImageView ivRightFindPhone;

  @NonNull
  public final ImageView ivRightTakePicture;

  @NonNull
  public final TextView offScreenTime;

  @NonNull
  public final ImageView offScreenTimeRight;

  @NonNull
  public final TextView offScreenTimeValue;

  @NonNull
  public final TextView raiseHandBright;

  @NonNull
  public final TextView raiseHandBrightStatus;

  @NonNull
  public final ImageView raiseHandSettingsRight;

  @NonNull
  public final RelativeLayout rlDoNotDisturb;

  @NonNull
  public final RelativeLayout rlFindBand;

  @NonNull
  public final RelativeLayout rlFindPhone;

  @NonNull
  public final RelativeLayout rlOffScreenTime;

  @NonNull
  public final RelativeLayout rlRaiseHandBrightScreen;

  @NonNull
  public final RelativeLayout rlSwitchBraceletLanguage;

  @NonNull
  public final RelativeLayout rlTakePicture;

  @NonNull
  public final RelativeLayout rlUnitSettings;

  @NonNull
  public final TextView takePicture;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSwitchBraceletLanguage;

  @NonNull
  public final TextView tvUnitStatus;

  @NonNull
  public final ImageView unitRight;

  /**
   * Private, so instances come only from bind, which rejects any null lookup before calling here;
   * as a result each field of a returned binding refers to a view that exists in the layout.
   */
  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView braceletLanguage, @NonNull ImageView braceletLanguageRight,
      @NonNull Button butClearData, @NonNull TextView doNotDisturb,
      @NonNull ImageView doNotDisturbSettingsRight, @NonNull TextView doNotDisturbStatus,
      @NonNull TextView findBand, @NonNull ImageView ivRightFindBand,
      @NonNull ImageView ivRightFindPhone, @NonNull ImageView ivRightTakePicture,
      @NonNull TextView offScreenTime, @NonNull ImageView offScreenTimeRight,
      @NonNull TextView offScreenTimeValue, @NonNull TextView raiseHandBright,
      @NonNull TextView raiseHandBrightStatus, @NonNull ImageView raiseHandSettingsRight,
      @NonNull RelativeLayout rlDoNotDisturb, @NonNull RelativeLayout rlFindBand,
      @NonNull RelativeLayout rlFindPhone, @NonNull RelativeLayout rlOffScreenTime,
      @NonNull RelativeLayout rlRaiseHandBrightScreen,
      @NonNull RelativeLayout rlSwitchBraceletLanguage, @NonNull RelativeLayout rlTakePicture,
      @NonNull RelativeLayout rlUnitSettings, @NonNull TextView takePicture,
      @NonNull RelativeLayout title, @NonNull TextView tvSwitchBraceletLanguage,
      @NonNull TextView tvUnitStatus, @NonNull ImageView unitRight) {
    this.rootView = rootView;
    this.back = back;
    this.braceletLanguage = braceletLanguage;
    this.braceletLanguageRight = braceletLanguageRight;
    this.butClearData = butClearData;
    this.doNotDisturb = doNotDisturb;
    this.doNotDisturbSettingsRight = doNotDisturbSettingsRight;
    this.doNotDisturbStatus = doNotDisturbStatus;
    this.findBand = findBand;
    this.ivRightFindBand = ivRightFindBand;
    this.ivRightFindPhone = ivRightFindPhone;
    this.ivRightTakePicture = ivRightTakePicture;
    this.offScreenTime = offScreenTime;
    this.offScreenTimeRight = offScreenTimeRight;
    this.offScreenTimeValue = offScreenTimeValue;
    this.raiseHandBright = raiseHandBright;
    this.raiseHandBrightStatus = raiseHandBrightStatus;
    this.raiseHandSettingsRight = raiseHandSettingsRight;
    this.rlDoNotDisturb = rlDoNotDisturb;
    this.rlFindBand = rlFindBand;
    this.rlFindPhone = rlFindPhone;
    this.rlOffScreenTime = rlOffScreenTime;
    this.rlRaiseHandBrightScreen = rlRaiseHandBrightScreen;
    this.rlSwitchBraceletLanguage = rlSwitchBraceletLanguage;
    this.rlTakePicture = rlTakePicture;
    this.rlUnitSettings = rlUnitSettings;
    this.takePicture = takePicture;
    this.title = title;
    this.tvSwitchBraceletLanguage = tvSwitchBraceletLanguage;
    this.tvUnitStatus = tvUnitStatus;
    this.unitRight = unitRight;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding method so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case: with true, inflate would return the parent
    // instead of the layout root, and bind would search the wrong view; parent, when given, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    // Attaching is done by hand after inflation, so the caller still receives the layout root;
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the throw after it; leaving the block normally happens only through the return inside.
    missingId: {
      // The thirty lookups run in alphabetical order of field name and stop at the first miss, so
      // only one absent ID is reported: if both find_band and unit_right are missing, the message
      // names find_band.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bracelet_language;
      TextView braceletLanguage = ViewBindings.findChildViewById(rootView, id);
      if (braceletLanguage == null) {
        break missingId;
      }

      id = R.id.bracelet_language_right;
      ImageView braceletLanguageRight = ViewBindings.findChildViewById(rootView, id);
      if (braceletLanguageRight == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment expects, so a view under this ID
      // that is not a Button throws a ClassCastException here rather than reaching the
      // missing-view message.
      id = R.id.but_clear_data;
      Button butClearData = ViewBindings.findChildViewById(rootView, id);
      if (butClearData == null) {
        break missingId;
      }

      id = R.id.do_not_disturb;
      TextView doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_settings_right;
      ImageView doNotDisturbSettingsRight = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSettingsRight == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_status;
      TextView doNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbStatus == null) {
        break missingId;
      }

      id = R.id.find_band;
      TextView findBand = ViewBindings.findChildViewById(rootView, id);
      if (findBand == null) {
        break missingId;
      }

      id = R.id.iv_right_find_band;
      ImageView ivRightFindBand = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFindBand == null) {
        break missingId;
      }

      id = R.id.iv_right_find_phone;
      ImageView ivRightFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFindPhone == null) {
        break missingId;
      }

      id = R.id.iv_right_take_picture;
      ImageView ivRightTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTakePicture == null) {
        break missingId;
      }

      id = R.id.off_screen_time;
      TextView offScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (offScreenTime == null) {
        break missingId;
      }

      id = R.id.off_screen_time_right;
      ImageView offScreenTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (offScreenTimeRight == null) {
        break missingId;
      }

      id = R.id.off_screen_time_value;
      TextView offScreenTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (offScreenTimeValue == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright;
      TextView raiseHandBright = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBright == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright_status;
      TextView raiseHandBrightStatus = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBrightStatus == null) {
        break missingId;
      }

      id = R.id.raise_hand_settings_right;
      ImageView raiseHandSettingsRight = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandSettingsRight == null) {
        break missingId;
      }

      id = R.id.rl_do_not_disturb;
      RelativeLayout rlDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.rl_find_band;
      RelativeLayout rlFindBand = ViewBindings.findChildViewById(rootView, id);
      if (rlFindBand == null) {
        break missingId;
      }

      id = R.id.rl_find_phone;
      RelativeLayout rlFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlFindPhone == null) {
        break missingId;
      }

      id = R.id.rl_off_screen_time;
      RelativeLayout rlOffScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOffScreenTime == null) {
        break missingId;
      }

      id = R.id.rl_raise_hand_bright_screen;
      RelativeLayout rlRaiseHandBrightScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlRaiseHandBrightScreen == null) {
        break missingId;
      }

      id = R.id.rl_switch_bracelet_language;
      RelativeLayout rlSwitchBraceletLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchBraceletLanguage == null) {
        break missingId;
      }

      id = R.id.rl_take_picture;
      RelativeLayout rlTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePicture == null) {
        break missingId;
      }

      id = R.id.rl_unit_settings;
      RelativeLayout rlUnitSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlUnitSettings == null) {
        break missingId;
      }

      id = R.id.take_picture;
      TextView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // R.id.title is the same constant the temperature-setting binding looks up; each lookup
      // searches only under its own rootView, so each layout's title is found independently.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_switch_bracelet_language;
      TextView tvSwitchBraceletLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBraceletLanguage == null) {
        break missingId;
      }

      id = R.id.tv_unit_status;
      TextView tvUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatus == null) {
        break missingId;
      }

      id = R.id.unit_right;
      ImageView unitRight = ViewBindings.findChildViewById(rootView, id);
      if (unitRight == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 30 lookups have succeeded. A root of another
      // type that has every child fails here with a ClassCastException, not with the missing-view
      // error.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, back, braceletLanguage,
          braceletLanguageRight, butClearData, doNotDisturb, doNotDisturbSettingsRight,
          doNotDisturbStatus, findBand, ivRightFindBand, ivRightFindPhone, ivRightTakePicture,
          offScreenTime, offScreenTimeRight, offScreenTimeValue, raiseHandBright,
          raiseHandBrightStatus, raiseHandSettingsRight, rlDoNotDisturb, rlFindBand, rlFindPhone,
          rlOffScreenTime, rlRaiseHandBrightScreen, rlSwitchBraceletLanguage, rlTakePicture,
          rlUnitSettings, takePicture, title, tvSwitchBraceletLanguage, tvUnitStatus, unitRight);
    }
    // getResourceName converts the ID left by the failed step into its package:type/entry name, so
    // a missing but_clear_data is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it; a layout lacking any required child is rejected
    // outright instead of yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
