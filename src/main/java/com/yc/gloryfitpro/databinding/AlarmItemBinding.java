/*
 * Gives one alarm row typed access to its time and cycle TextViews and its switch and delete
 * ImageViews, all under a RelativeLayout root. Each inflate call builds a fresh tree and passes
 * its root to bind, so every row view gets its own binding. bind can also wrap an existing row
 * view, throwing NullPointerException if any of the four IDs is absent.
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
 * Holds the views of alarm_item: the time, the days, the on switch and the delete button.
 */
public final class AlarmItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlarmDelete;

  /**
   * An ImageView rather than a checkable widget, so any on or off look depends on the image set on
   * it.
   */
  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final TextView tvAlarmCycle;

  @NonNull
  public final TextView tvAlarmTime;

  private AlarmItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlarmDelete, @NonNull ImageView ivAlarmSwitch, @NonNull TextView tvAlarmCycle, @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.ivAlarmDelete = ivAlarmDelete;
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.tvAlarmCycle = tvAlarmCycle;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with attachToParent false lets the row take layout params from that container
    // while leaving the adding to the caller.
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_alarm_delete;
      ImageView ivAlarmDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmDelete == null) {
        break missingId;
      }

      id = R.id.iv_alarm_switch;
      ImageView ivAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.tv_alarm_cycle;
      TextView tvAlarmCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCycle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // Every child was found; the root must be a RelativeLayout for this cast to succeed.
      return new AlarmItemBinding((RelativeLayout) rootView, ivAlarmDelete, ivAlarmSwitch, tvAlarmCycle, tvAlarmTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
