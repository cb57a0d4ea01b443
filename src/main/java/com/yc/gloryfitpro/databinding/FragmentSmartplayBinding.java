/*
 * Binds the views of the fragment_smartplay layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and callers holding an already inflated root can call bind directly. bind looks up every
 * required child in a fixed order, wraps the two included layouts in their own bindings, and only
 * then calls the private constructor once. A binding therefore never holds a null view, and a
 * missing child aborts with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSmartplayBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind also stores this same object in layoutBind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUnbindDevice;

  @NonNull
  public final ImageView iconBtBluetoothNotConnect;

  @NonNull
  public final ImageView iconBtBluetoothRefresh;

  @NonNull
  public final ImageView iconConnectHelp;

  @NonNull
  public final ImageView iconNotificationPermission;

  @NonNull
  public final ImageView iconNotificationPermissionRefresh;

  /**
   * Binding built by DeviceItemDialBinding.bind over the included view, giving typed access to the
   * views inside that included layout.
   */
  @NonNull
  public final DeviceItemDialBinding includeDeviceItemDial;

  /**
   * Binding over the included top section, built the same way as includeDeviceItemDial.
   */
  @NonNull
  public final FragmentSmartplayTopBinding includeFragmentSmartplayTop;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Not a separate child: bind casts the root view into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final LinearLayout llMotionSensingGame;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlBtBluetoothNotConnect;

  @NonNull
  public final RelativeLayout rlConnectHelp;

  @NonNull
  public final RelativeLayout rlNotificationPermission;

  @NonNull
  public final RecyclerView rvDeviceFunction;

  @NonNull
  public final RecyclerView rvDeviceMonitor;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentSmartplayBinding(@NonNull LinearLayout rootView, @NonNull Button btUnbindDevice,
      @NonNull ImageView iconBtBluetoothNotConnect, @NonNull ImageView iconBtBluetoothRefresh,
      @NonNull ImageView iconConnectHelp, @NonNull ImageView iconNotificationPermission,
      @NonNull ImageView iconNotificationPermissionRefresh,
      @NonNull DeviceItemDialBinding includeDeviceItemDial,
      @NonNull FragmentSmartplayTopBinding includeFragmentSmartplayTop,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutBind,
      @NonNull LinearLayout llMotionSensingGame, @NonNull TextView personName,
      @NonNull RelativeLayout rlBtBluetoothNotConnect, @NonNull RelativeLayout rlConnectHelp,
      @NonNull RelativeLayout rlNotificationPermission, @NonNull RecyclerView rvDeviceFunction,
      @NonNull RecyclerView rvDeviceMonitor) {
    this.rootView = rootView;
    this.btUnbindDevice = btUnbindDevice;
    this.iconBtBluetoothNotConnect = iconBtBluetoothNotConnect;
    this.iconBtBluetoothRefresh = iconBtBluetoothRefresh;
    this.iconConnectHelp = iconConnectHelp;
    this.iconNotificationPermission = iconNotificationPermission;
    this.iconNotificationPermissionRefresh = iconNotificationPermissionRefresh;
    this.includeDeviceItemDial = includeDeviceItemDial;
    this.includeFragmentSmartplayTop = includeFragmentSmartplayTop;
    this.ivRefresh = ivRefresh;
    this.layoutBind = layoutBind;
    this.llMotionSensingGame = llMotionSensingGame;
    this.personName = personName;
    this.rlBtBluetoothNotConnect = rlBtBluetoothNotConnect;
    this.rlConnectHelp = rlConnectHelp;
    this.rlNotificationPermission = rlNotificationPermission;
    this.rvDeviceFunction = rvDeviceFunction;
    this.rvDeviceMonitor = rvDeviceMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent without adding the view. Attaching separately keeps the returned value the
    // layout's own root; with attachToRoot true, inflate would return the parent instead, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_smartplay, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the missing view.
    // Lookups run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.bt_unbind_device;
      // findChildViewById searches the root's descendants, not the root itself. That is why
      // layoutBind below is taken from the root by a cast and not by a lookup.
      Button btUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btUnbindDevice == null) {
        break missingId;
      }

      id = R.id.icon_bt_bluetooth_not_connect;
      ImageView iconBtBluetoothNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (iconBtBluetoothNotConnect == null) {
        break missingId;
      }

      id = R.id.icon_bt_bluetooth_refresh;
      ImageView iconBtBluetoothRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconBtBluetoothRefresh == null) {
        break missingId;
      }

      id = R.id.icon_connect_help;
      ImageView iconConnectHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconConnectHelp == null) {
        break missingId;
      }

      id = R.id.icon_notification_permission;
      ImageView iconNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationPermission == null) {
        break missingId;
      }

      id = R.id.icon_notification_permission_refresh;
      ImageView iconNotificationPermissionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationPermissionRefresh == null) {
        break missingId;
      }

      id = R.id.include_device_item_dial;
      View includeDeviceItemDial = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceItemDial == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any exception from
      // DeviceItemDialBinding.bind is thrown before the later views here are checked.
      DeviceItemDialBinding binding_includeDeviceItemDial = DeviceItemDialBinding.bind(includeDeviceItemDial);

      id = R.id.include_fragment_smartplay_top;
      View includeFragmentSmartplayTop = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplayTop == null) {
        break missingId;
      }
      FragmentSmartplayTopBinding binding_includeFragmentSmartplayTop = FragmentSmartplayTopBinding.bind(includeFragmentSmartplayTop);

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast instead of looked up. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout layoutBind = (LinearLayout) rootView;

      id = R.id.llMotionSensingGame;
      LinearLayout llMotionSensingGame = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensingGame == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_bt_bluetooth_not_connect;
      RelativeLayout rlBtBluetoothNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlBtBluetoothNotConnect == null) {
        break missingId;
      }

      id = R.id.rl_connect_help;
      RelativeLayout rlConnectHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectHelp == null) {
        break missingId;
      }

      id = R.id.rl_notification_permission;
      RelativeLayout rlNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPermission == null) {
        break missingId;
      }

      id = R.id.rv_device_function;
      RecyclerView rvDeviceFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceFunction == null) {
        break missingId;
      }

      id = R.id.rv_device_monitor;
      RecyclerView rvDeviceMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceMonitor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again to the LinearLayout type
      // that getRoot declares.
      return new FragmentSmartplayBinding((LinearLayout) rootView, btUnbindDevice,
          iconBtBluetoothNotConnect, iconBtBluetoothRefresh, iconConnectHelp,
          iconNotificationPermission, iconNotificationPermissionRefresh, binding_includeDeviceItemDial,
          binding_includeFragmentSmartplayTop, ivRefresh, layoutBind, llMotionSensingGame,
          personName, rlBtBluetoothNotConnect, rlConnectHelp, rlNotificationPermission,
          rvDeviceFunction, rvDeviceMonitor);
    }
    // getResourceName returns the id's full name in the form package:id/entry. For example, if
    // iv_refresh were absent, the exception message would end with id/iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
