/*
 * Binds the activity_ble_update layout: a button, a progress bar, four text views and an included
 * toolbar, the last wrapped through AppToolbarBinding. bind checks the seven IDs in a fixed order
 * and builds the binding only if all are present; otherwise it throws with the first missing name.
 * The inflate overloads create the tree first, optionally add it to a parent, then call bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_ble_update: the versions, the notes, the progress and the update button.
 */
public final class ActivityBleUpdateBinding implements ViewBinding {
  /**
   * Root with its concrete LinearLayout type; getRoot returns it, narrowing the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpdateDescription;

  @NonNull
  public final TextView tvUpdateProgress;

  /**
   * Private, and called only from bind, which passes views it has already checked, so every field
   * holds a non-null view.
   */
  private ActivityBleUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btUpdate, @NonNull ProgressBar pbUpdate, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvCurrentVersion, @NonNull TextView tvNewVersion, @NonNull TextView tvUpdateDescription, @NonNull TextView tvUpdateProgress) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.pbUpdate = pbUpdate;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateProgress = tvUpdateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ble_update, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Label for the early exits below. Breaking out of it reaches the throw; running to the end
    // returns the binding.
    missingId: {
      id = R.id.bt_update;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.pb_update;
      ProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

      // The toolbar is searched third. If bt_update and pb_update exist but the toolbar does not,
      // the exception names the toolbar ID and the four text views are never looked up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_description;
      TextView tvUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      return new ActivityBleUpdateBinding((LinearLayout) rootView, btUpdate, pbUpdate, binding_toolbar, tvCurrentVersion, tvNewVersion, tvUpdateDescription, tvUpdateProgress);
    }
    // Converts the failed ID into its resource name, package:id/entry, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
