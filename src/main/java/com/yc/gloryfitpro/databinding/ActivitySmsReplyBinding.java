/*
 * Gives typed access to the eight views of activity_sms_reply, including a NestedScrollView, a
 * SwipeRecyclerView and a plain View. bind looks each id up under the root in a fixed order. Once
 * all are found, it passes them to the constructor with the root cast to LinearLayout; otherwise
 * the first id not found is reported in a NullPointerException. The inflate overloads are thin
 * wrappers that inflate the layout and call bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of activity_sms_reply. Keeping a binding reachable keeps
 * its whole view tree reachable.
 */
public final class ActivitySmsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * If the view found under mRecyclerView is not a SwipeRecyclerView, the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlAddSmsReply;

  /**
   * An ImageView, not a checkable widget, so it holds no on or off state by itself.
   */
  @NonNull
  public final ImageView smsReplySwitch;

  @NonNull
  public final TextView tvAddButton;

  @NonNull
  public final TextView tvCustomReplySmsDes;

  /**
   * Typed only as View, so callers get the base View API for it and nothing more specific.
   */
  @NonNull
  public final View viewCustomReplySmsLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every field is non-null.
   */
  private ActivitySmsReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull NestedScrollView mNestedScrollView, @NonNull SwipeRecyclerView mRecyclerView,
      @NonNull RelativeLayout rlAddSmsReply, @NonNull ImageView smsReplySwitch,
      @NonNull TextView tvAddButton, @NonNull TextView tvCustomReplySmsDes,
      @NonNull View viewCustomReplySmsLine) {
    this.rootView = rootView;
    this.back = back;
    this.mNestedScrollView = mNestedScrollView;
    this.mRecyclerView = mRecyclerView;
    this.rlAddSmsReply = rlAddSmsReply;
    this.smsReplySwitch = smsReplySwitch;
    this.tvAddButton = tvAddButton;
    this.tvCustomReplySmsDes = tvCustomReplySmsDes;
    this.viewCustomReplySmsLine = viewCustomReplySmsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root ends up without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sms_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving by break goes to the error path below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_sms_reply;
      RelativeLayout rlAddSmsReply = ViewBindings.findChildViewById(rootView, id);
      if (rlAddSmsReply == null) {
        break missingId;
      }

      id = R.id.sms_reply_switch;
      ImageView smsReplySwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsReplySwitch == null) {
        break missingId;
      }

      id = R.id.tv_add_button;
      TextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      id = R.id.tv_custom_reply_sms_des;
      TextView tvCustomReplySmsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomReplySmsDes == null) {
        break missingId;
      }

      id = R.id.view_custom_reply_sms_line;
      View viewCustomReplySmsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomReplySmsLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivitySmsReplyBinding((LinearLayout) rootView, back, mNestedScrollView,
          mRecyclerView, rlAddSmsReply, smsReplySwitch, tvAddButton, tvCustomReplySmsDes,
          viewCustomReplySmsLine);
    }
    // For example, with only sms_reply_switch absent, the sequence stops at that lookup, so the
    // message reads the prefix plus the full name of sms_reply_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
