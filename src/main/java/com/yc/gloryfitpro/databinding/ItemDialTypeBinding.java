/*
 * Exposes the views of the item_dial_type layout under a LinearLayout root: three RoundedImageView
 * fields and three TextView fields numbered 1 to 3, a title text and a show-more container. Either
 * inflate overload loads the layout and defers to bind, which resolves the eight children one
 * after another and stops at the first absent one with a NullPointerException carrying its
 * resource name. Only bind constructs the class, so each field it sets is non-null. The numbered
 * views are separate fields, not an array, so callers address each position by name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;

public final class ItemDialTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivBiaoPan1;

  @NonNull
  public final RoundedImageView ivBiaoPan2;

  @NonNull
  public final RoundedImageView ivBiaoPan3;

  @NonNull
  public final LinearLayout llShowMoreDial;

  @NonNull
  public final TextView tvBiaoPan1;

  @NonNull
  public final TextView tvBiaoPan2;

  @NonNull
  public final TextView tvBiaoPan3;

  @NonNull
  public final TextView tvShowTitleType;

  /**
   * Takes the views in the order bind finds them; the three images share a type, as do the four
   * TextViews, so argument order is the only thing keeping each field on its own view.
   */
  private ItemDialTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivBiaoPan1, @NonNull RoundedImageView ivBiaoPan2,
      @NonNull RoundedImageView ivBiaoPan3, @NonNull LinearLayout llShowMoreDial,
      @NonNull TextView tvBiaoPan1, @NonNull TextView tvBiaoPan2, @NonNull TextView tvBiaoPan3,
      @NonNull TextView tvShowTitleType) {
    this.rootView = rootView;
    this.ivBiaoPan1 = ivBiaoPan1;
    this.ivBiaoPan2 = ivBiaoPan2;
    this.ivBiaoPan3 = ivBiaoPan3;
    this.llShowMoreDial = llShowMoreDial;
    this.tvBiaoPan1 = tvBiaoPan1;
    this.tvBiaoPan2 = tvBiaoPan2;
    this.tvBiaoPan3 = tvBiaoPan3;
    this.tvShowTitleType = tvShowTitleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_dial_type, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // The IDs mix camelCase such as ivBiaoPan1 with snake_case such as ll_show_more_dial; each
    // must match the layout exactly or the block breaks at that lookup.
    missingId: {
      id = R.id.ivBiaoPan1;
      RoundedImageView ivBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.ivBiaoPan2;
      RoundedImageView ivBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.ivBiaoPan3;
      RoundedImageView ivBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan3 == null) {
        break missingId;
      }

      id = R.id.ll_show_more_dial;
      LinearLayout llShowMoreDial = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreDial == null) {
        break missingId;
      }

      // All three images are checked before any numbered text, so a missing ivBiaoPan3 is reported
      // even if tvBiaoPan1 is also absent.
      id = R.id.tvBiaoPan1;
      TextView tvBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.tvBiaoPan2;
      TextView tvBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.tvBiaoPan3;
      TextView tvBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan3 == null) {
        break missingId;
      }

      id = R.id.tv_show_title_type;
      TextView tvShowTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitleType == null) {
        break missingId;
      }

      // rootView is cast only after all eight lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemDialTypeBinding((LinearLayout) rootView, ivBiaoPan1, ivBiaoPan2, ivBiaoPan3,
          llShowMoreDial, tvBiaoPan1, tvBiaoPan2, tvBiaoPan3, tvShowTitleType);
    }
    // id is the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
