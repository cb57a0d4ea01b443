/*
 * Wraps one inflated settings screen so callers reach its title bar and two text rows through
 * typed fields instead of repeated lookups. Either inflate method builds the tree from the layout
 * and hands its root to bind. bind finds each child by ID and either returns a filled binding or
 * throws, naming the first ID it could not find. The root must be a LinearLayout, because bind
 * casts it to one.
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

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_system_settings: the title bar and the clear-cache and
 * delete-account rows.
 */
public final class ActivitySystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvDeleteAccount;

  private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding toolbar,
      @NonNull TextView tvClearCache, @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvClearCache = tvClearCache;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so the returned view is always the
    // layout's own root; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in its own binding built from the
      // found view instead of being stored as a plain View.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      return new ActivitySystemSettingsBinding((LinearLayout) rootView, binding_toolbar, tvClearCache, tvDeleteAccount);
    }
    // Reached only through a break, when id still holds the ID being searched; if only
    // tv_delete_account is absent, the message carries the resource name of
    // R.id.tv_delete_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
