/*
 * Gives typed access to the views of activity_remind_switch: a row with an image, a title and a
 * tip text, and the toolbar as a nested binding. bind checks five ids in order and throws for the
 * first one absent; otherwise it builds the binding with the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_remind_switch, the one-switch screen of the SMS and call reminders.
 */
public final class ActivityRemindSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView, which keeps no checked state of its own.
   */
  @NonNull
  public final ImageView ivRemindSwitch;

  @NonNull
  public final RelativeLayout rlRemindSwitch;

  /**
   * Nested binding for the included toolbar, built inside bind from the view found by
   * R.id.toolbar.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvRemindTip;

  @NonNull
  public final TextView tvRemindTitle;

  private ActivityRemindSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemindSwitch, @NonNull RelativeLayout rlRemindSwitch, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvRemindTip, @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.ivRemindSwitch = ivRemindSwitch;
    this.rlRemindSwitch = rlRemindSwitch;
    this.toolbar = toolbar;
    this.tvRemindTip = tvRemindTip;
    this.tvRemindTitle = tvRemindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. Attaching is left to the addView below,
    // so the returned View is the layout's own root.
    View root = inflater.inflate(R.layout.activity_remind_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, with id left on that lookup's id.
    missingId: {
      id = R.id.iv_remind_switch;
      ImageView ivRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindSwitch == null) {
        break missingId;
      }

      id = R.id.rl_remind_switch;
      RelativeLayout rlRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar comes third in the order, so a missing iv_remind_switch or rl_remind_switch is
      // reported before a missing toolbar.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_remind_tip;
      TextView tvRemindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTip == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      return new ActivityRemindSwitchBinding((LinearLayout) rootView, ivRemindSwitch, rlRemindSwitch, binding_toolbar, tvRemindTip, tvRemindTitle);
    }
    // getResourceName turns the stored int id into its readable name for the message, for example
    // the full name of tv_remind_title if that view is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
