/*
 * Wraps one inflated SOS contact row, giving fields for its two image views and two text views.
 * inflate builds the row and passes it to bind, which looks up all four children by id and builds
 * the binding only if each is found; otherwise it throws. The root is a RelativeLayout, reachable
 * only through getRoot().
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
 * Holds the views of sos_call_item: the selected mark, the name, the number and the delete button.
 */
public final class SosCallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSosDelete;

  @NonNull
  public final ImageView ivSosSelect;

  @NonNull
  public final TextView tvSosName;

  @NonNull
  public final TextView tvSosPhone;

  private SosCallItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSosDelete, @NonNull ImageView ivSosSelect, @NonNull TextView tvSosName, @NonNull TextView tvSosPhone) {
    this.rootView = rootView;
    this.ivSosDelete = ivSosDelete;
    this.ivSosSelect = ivSosSelect;
    this.tvSosName = tvSosName;
    this.tvSosPhone = tvSosPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SosCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SosCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the row itself; adding it to parent afterwards requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.sos_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosCallItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run delete, select, name, phone; a null breaks out with id still set, so only the
    // first missing view appears in the error.
    missingId: {
      id = R.id.iv_sos_delete;
      ImageView ivSosDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSosDelete == null) {
        break missingId;
      }

      id = R.id.iv_sos_select;
      ImageView ivSosSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSosSelect == null) {
        break missingId;
      }

      id = R.id.tv_sos_name;
      TextView tvSosName = ViewBindings.findChildViewById(rootView, id);
      if (tvSosName == null) {
        break missingId;
      }

      id = R.id.tv_sos_phone;
      TextView tvSosPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPhone == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child was found.
      return new SosCallItemBinding((RelativeLayout) rootView, ivSosDelete, ivSosSelect, tvSosName, tvSosPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
