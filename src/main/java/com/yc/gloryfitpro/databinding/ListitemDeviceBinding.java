/*
 * Holds direct references to the views of a device list row: a RelativeLayout root with MAC and
 * name text views and an RSSI signal image. Callers either call inflate, which builds the row
 * layout and then calls bind, or pass an existing row view straight to bind. bind finds each child
 * by id and returns a holder whose fields never change, or throws with the first id it could not
 * find.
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

public final class ListitemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceRssiSignal;

  private ListitemDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceMac,
      @NonNull TextView deviceName, @NonNull ImageView deviceRssiSignal) {
    this.rootView = rootView;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
    this.deviceRssiSignal = deviceRssiSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToRoot false, so it takes layout params from parent
    // without adding the view. The add below happens only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view for the
    // message below. The later cast throws ClassCastException if rootView is not a RelativeLayout.
    missingId: {
      id = R.id.device_mac;
      TextView deviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceMac == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_rssi_signal;
      ImageView deviceRssiSignal = ViewBindings.findChildViewById(rootView, id);
      if (deviceRssiSignal == null) {
        break missingId;
      }

      return new ListitemDeviceBinding((RelativeLayout) rootView, deviceMac, deviceName,
          deviceRssiSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
