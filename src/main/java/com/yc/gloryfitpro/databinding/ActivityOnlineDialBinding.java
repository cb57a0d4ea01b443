/*
 * Binds the activity_online_dial layout to two children, an ImageView and a FrameLayout, under a
 * LinearLayout root. bind finds both by ID or throws a NullPointerException naming the first
 * absent one.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Binds R.layout.activity_online_dial: back and the container of the watch-face centre.
 */
public final class ActivityOnlineDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A FrameLayout container; the binding holds only the container, not any views later placed
   * inside it.
   */
  @NonNull
  public final FrameLayout flWatchCenter;

  private ActivityOnlineDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout flWatchCenter) {
    this.rootView = rootView;
    this.back = back;
    this.flWatchCenter = flWatchCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned and bound. Attaching
    // happens through addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is searched before fl_watch_center, so when both are absent the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.fl_watch_center;
      FrameLayout flWatchCenter = ViewBindings.findChildViewById(rootView, id);
      if (flWatchCenter == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityOnlineDialBinding((LinearLayout) rootView, back, flWatchCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
