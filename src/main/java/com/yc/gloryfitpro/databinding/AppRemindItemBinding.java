/*
 * Gives one app row typed access to its name TextView and switch ImageView under a RelativeLayout
 * root. inflate builds the tree and hands its root to bind. bind finds iv_app_switch and then
 * tv_app_name, and throws NullPointerException naming whichever is absent first.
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
 * Holds the views of app_remind_item, one app and its reminder switch.
 */
public final class AppRemindItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Also a plain ImageView, so the switch state a user sees comes only from the image placed in
   * it.
   */
  @NonNull
  public final ImageView ivAppSwitch;

  @NonNull
  public final TextView tvAppName;

  private AppRemindItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppSwitch, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppSwitch = ivAppSwitch;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_remind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRemindItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_app_switch;
      ImageView ivAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSwitch == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Both children exist here; a root that is not a RelativeLayout fails at this cast with
      // ClassCastException.
      return new AppRemindItemBinding((RelativeLayout) rootView, ivAppSwitch, tvAppName);
    }
    // If neither child exists, the message names iv_app_switch, the first ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
