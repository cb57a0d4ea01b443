/*
 * Resolves the three required children of the activity_alarm layout and hands them to the private
 * constructor. One of them is an included toolbar, which is wrapped in its own AppToolbarBinding.
 * inflate builds the tree and delegates to bind, which throws a NullPointerException naming the
 * first absent ID.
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
 * Holds the views of activity_alarm: the empty note and the list the alarm rows go into.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlarmList;

  /**
   * A nested binding rather than a raw view, so the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvAlarmEmpty;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlarmList, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvAlarmEmpty) {
    this.rootView = rootView;
    this.llAlarmList = llAlarmList;
    this.toolbar = toolbar;
    this.tvAlarmEmpty = tvAlarmEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_alarm_list;
      LinearLayout llAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and passed to AppToolbarBinding.bind. That call runs before
      // tv_alarm_empty is checked, so it happens even when the later lookup then fails.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_alarm_empty;
      TextView tvAlarmEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the getRoot return type; a layout with another
      // root class throws ClassCastException.
      return new ActivityAlarmBinding((LinearLayout) rootView, llAlarmList, binding_toolbar, tvAlarmEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
