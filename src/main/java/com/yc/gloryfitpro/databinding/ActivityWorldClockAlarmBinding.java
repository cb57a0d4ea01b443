/*
 * Gives a world clock screen typed access to a back button, an add Button and add ImageView, a
 * FrameLayout, a SwipeRecyclerView and a RelativeLayout, all under a LinearLayout root. The
 * inflate methods build the tree and pass its root to bind. bind looks up the six children in a
 * fixed order and returns a binding only when all are present. The binding holds only final
 * references, so switching between the list, the FrameLayout and the RelativeLayout is up to the
 * code using these fields.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_world_clock_alarm, rooted at a LinearLayout. Every view is
 * required.
 */
public final class ActivityWorldClockAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btClockAdd;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivClockAdd;

  /**
   * The layout ID is mRecyclerView as written, without underscores, so the field keeps that exact
   * name.
   */
  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlNoClock;

  private ActivityWorldClockAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btClockAdd, @NonNull FrameLayout flLoading, @NonNull ImageView ivClockAdd,
      @NonNull SwipeRecyclerView mRecyclerView, @NonNull RelativeLayout rlNoClock) {
    this.rootView = rootView;
    this.back = back;
    this.btClockAdd = btClockAdd;
    this.flLoading = flLoading;
    this.ivClockAdd = ivClockAdd;
    this.mRecyclerView = mRecyclerView;
    this.rlNoClock = rlNoClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and false, so a detached tree is returned and no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_world_clock_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_clock_add;
      Button btClockAdd = ViewBindings.findChildViewById(rootView, id);
      if (btClockAdd == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_clock_add;
      ImageView ivClockAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivClockAdd == null) {
        break missingId;
      }

      // The lookup result is cast to SwipeRecyclerView on assignment, so a different view class
      // under this ID throws ClassCastException rather than producing null.
      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_clock;
      RelativeLayout rlNoClock = ViewBindings.findChildViewById(rootView, id);
      if (rlNoClock == null) {
        break missingId;
      }

      // All six children are known non-null here; the remaining check is the root cast to
      // LinearLayout.
      return new ActivityWorldClockAlarmBinding((LinearLayout) rootView, back, btClockAdd,
          flLoading, ivClockAdd, mRecyclerView, rlNoClock);
    }
    // If both the Button and the ImageView for adding are missing, only bt_clock_add is reported,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
