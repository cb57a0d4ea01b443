/*
 * Gives direct typed access to the views of activity_personage: a toolbar binding, the avatar
 * image, six row containers and five value texts. Either inflate overload builds the tree and
 * passes its root to bind, while bind alone wraps a tree that already exists. bind resolves the
 * ids in a fixed order and either returns a binding with no null field or throws.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;

/**
 * Holds the views of activity_personage: the title bar, the avatar row and one row per profile
 * field with the text showing its value.
 */
public final class ActivityPersonageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested AppToolbarBinding rather than as a View, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlAge;

  /**
   * The only row without a matching tv field; the avatar image is held separately in ivHead.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  private ActivityPersonageBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding toolbar, @NonNull CircleImageView ivHead, @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlWeight, @NonNull TextView tvAge, @NonNull TextView tvHeight, @NonNull TextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivHead = ivHead;
    this.rlAge = rlAge;
    this.rlHead = rlHead;
    this.rlHeight = rlHeight;
    this.rlNickname = rlNickname;
    this.rlSex = rlSex;
    this.rlWeight = rlWeight;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's root; parent still supplies the root's layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_personage, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonageBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so leaving the labeled block early still tells which view was not
    // found.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound on its own. This happens before
      // iv_head is checked, so a later failure discards a toolbar binding that was already built.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityPersonageBinding((LinearLayout) rootView, binding_toolbar, ivHead, rlAge, rlHead, rlHeight, rlNickname, rlSex, rlWeight, tvAge, tvHeight, tvNickname, tvSex, tvWeight);
    }
    // Only the first missing id in lookup order is reported: with both toolbar and tv_weight
    // absent, the message names toolbar alone, as a full resource name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
