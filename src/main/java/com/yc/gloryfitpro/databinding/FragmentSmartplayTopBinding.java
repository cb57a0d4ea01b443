/*
 * Gives typed access to the six children of the fragment_smartplay_top layout, whose root is a
 * RelativeLayout: two image views and four text views. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by ID in a fixed order and returns a binding only
 * when all six exist. The references are final and set once, so a binding stays tied to the view
 * tree it was built from.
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
 * Holds direct references to the views of fragment_smartplay_top: the bound watch's picture, name, MAC, state and battery.
 */
public final class FragmentSmartplayTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivDeviceActualWatchPicture;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceValue;

  @NonNull
  public final TextView tvMacValue;

  private FragmentSmartplayTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBatteryLevel, @NonNull ImageView ivDeviceActualWatchPicture, @NonNull TextView tvBatteryValue, @NonNull TextView tvConnectStatus, @NonNull TextView tvDeviceValue, @NonNull TextView tvMacValue) {
    this.rootView = rootView;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivDeviceActualWatchPicture = ivDeviceActualWatchPicture;
    this.tvBatteryValue = tvBatteryValue;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceValue = tvDeviceValue;
    this.tvMacValue = tvMacValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The view joins the parent
    // through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smartplay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayTopBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. If, say, tv_battery_value and tv_mac_value are both
    // missing, the break fires at tv_battery_value and only that name is reported.
    missingId: {
      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.iv_device_actual_watch_picture;
      ImageView ivDeviceActualWatchPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceActualWatchPicture == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      TextView tvDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_mac_value;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
        break missingId;
      }

      return new FragmentSmartplayTopBinding((RelativeLayout) rootView, ivBatteryLevel, ivDeviceActualWatchPicture, tvBatteryValue, tvConnectStatus, tvDeviceValue, tvMacValue);
    }
    // getResourceName turns the stored integer ID into its full resource name for the message. An
    // ID unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
