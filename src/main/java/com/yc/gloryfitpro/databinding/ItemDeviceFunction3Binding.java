/*
 * Binds the item_device_function3 layout, whose root must be a FrameLayout, to its icon and title
 * views. inflate loads the layout and calls bind, which checks the two children in order and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemDeviceFunction3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeviceFunctionIcon;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private ItemDeviceFunction3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeviceFunctionIcon, @NonNull TextView tvDeviceFunctionTitle) {
    this.rootView = rootView;
    this.ivDeviceFunctionIcon = ivDeviceFunctionIcon;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunction3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment keeps the item root as the returned view; addView
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_function3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunction3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.iv_device_function_icon;
      ImageView ivDeviceFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFunctionIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // passed.
      return new ItemDeviceFunction3Binding((FrameLayout) rootView, ivDeviceFunctionIcon,
          tvDeviceFunctionTitle);
    }
    // If the icon is missing, the title lookup never runs and this names iv_device_function_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
