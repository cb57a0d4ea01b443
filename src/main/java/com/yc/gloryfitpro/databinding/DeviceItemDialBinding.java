/*
 * Gives a row of three ImageViews typed access under a LinearLayout root. inflate builds the tree
 * and passes its root to bind. bind finds iv_biao_pan1, iv_biao_pan2 and iv_biao_pan3 in that
 * order and either returns a binding with all three or throws NullPointerException for the first
 * one absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of device_item_dial: three watch-face previews.
 */
public final class DeviceItemDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBiaoPan1 through ivBiaoPan3 are three separate fields, not an array, so code that loops over
   * them must list each one.
   */
  @NonNull
  public final ImageView ivBiaoPan1;

  @NonNull
  public final ImageView ivBiaoPan2;

  @NonNull
  public final ImageView ivBiaoPan3;

  private DeviceItemDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBiaoPan1, @NonNull ImageView ivBiaoPan2, @NonNull ImageView ivBiaoPan3) {
    this.rootView = rootView;
    this.ivBiaoPan1 = ivBiaoPan1;
    this.ivBiaoPan2 = ivBiaoPan2;
    this.ivBiaoPan3 = ivBiaoPan3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemDialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the numeric order, so a layout missing both the second and third views
      // reports iv_biao_pan2.
      id = R.id.iv_biao_pan1;
      ImageView ivBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.iv_biao_pan2;
      ImageView ivBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.iv_biao_pan3;
      ImageView ivBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan3 == null) {
        break missingId;
      }

      // All three were found; the root must be a LinearLayout for this cast.
      return new DeviceItemDialBinding((LinearLayout) rootView, ivBiaoPan1, ivBiaoPan2, ivBiaoPan3);
    }
    // id holds the first missing of the three IDs, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
