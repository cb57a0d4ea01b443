/*
 * Holds direct references to a dial list item: a RelativeLayout root, a RoundedImageView and a
 * dial name text view. inflate builds the item layout and then calls bind; bind alone works on a
 * view that is already inflated. Both return the same holder, or throw when a required child id is
 * absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;

public final class MoreDialItemWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBiaoPan;

  @NonNull
  public final TextView tvDialName;

  private MoreDialItemWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBiaoPan, @NonNull TextView tvDialName) {
    this.rootView = rootView;
    this.ivBiaoPan = ivBiaoPan;
    this.tvDialName = tvDialName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialItemWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDialItemWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. The view is added by hand when
    // attachToParent is true, which also means parent must not be null in that case.
    View root = inflater.inflate(R.layout.more_dial_item_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDialItemWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a failed one breaks out with id still set to it. For
    // example, if tv_dial_name is missing, id ends as R.id.tv_dial_name and that name goes into
    // the exception. rootView must be a RelativeLayout, or the final cast fails.
    missingId: {
      id = R.id.ivBiaoPan;
      RoundedImageView ivBiaoPan = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan == null) {
        break missingId;
      }

      id = R.id.tv_dial_name;
      TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName == null) {
        break missingId;
      }

      return new MoreDialItemWatchBinding((RelativeLayout) rootView, ivBiaoPan, tvDialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
