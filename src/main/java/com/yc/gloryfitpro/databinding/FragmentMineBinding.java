/*
 * Binds the fragment_mine layout to typed fields: an app bar, a collapsing toolbar, a top image
 * view, a nested scroll view, and a nested binding for the included bottom part. inflate builds
 * the tree from the layout resource and hands its root to bind; bind can also wrap a tree built
 * elsewhere. bind checks the views in field order and stops at the first absent one with a
 * NullPointerException that names its resource.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yc.gloryfitpro.R;

/**
 * Holds the views of fragment_mine: the collapsing app bar with its background picture and the
 * scrolling part that includes fragment_mine_bottom.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the binding of the included layout, built from the view with ID bottom_ui. Its children
   * are reached through this object.
   */
  @NonNull
  public final FragmentMineBottomBinding bottomUi;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentMineBottomBinding bottomUi, @NonNull ImageView ivMineTopBg,
      @NonNull NestedScrollView mNestedScrollView, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomUi = bottomUi;
    this.ivMineTopBg = ivMineTopBg;
    this.mNestedScrollView = mNestedScrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent, so the root gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_ui;
      // Found as a plain View and handed to FragmentMineBottomBinding.bind, which fails with its
      // own exception if that layout lacks a required child.
      View bottomUi = ViewBindings.findChildViewById(rootView, id);
      if (bottomUi == null) {
        break missingId;
      }
      FragmentMineBottomBinding binding_bottomUi = FragmentMineBottomBinding.bind(bottomUi);

      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout. A different root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentMineBinding((CoordinatorLayout) rootView, appBar, binding_bottomUi, ivMineTopBg,
          mNestedScrollView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
