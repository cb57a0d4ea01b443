/*
 * Gives typed, non-null access to the ten child views of the activity_ai_watch layout, whose root
 * is a LinearLayout. Callers can inflate the layout with either inflate method, or pass an already
 * inflated root to bind. Both paths end in bind, which resolves every child by ID before the
 * private constructor stores them. A layout missing any of the ten IDs makes bind throw instead of
 * returning a partly filled binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Binds R.layout.activity_ai_watch: the watch's image face, the styles, the words, the generated
 * picture, its history, the widget positions and the send button.
 */
public final class ActivityAiWatchBinding implements ViewBinding {
  /**
   * Root view with its concrete class, so getRoot can narrow the plain View type that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btGenerate;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final ImageView ivGenerated;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvCurrentFace;

  @NonNull
  public final TextView tvStatus;

  private ActivityAiWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btGenerate, @NonNull Button btSend, @NonNull EditText etPrompt, @NonNull ImageView ivGenerated, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvPosition, @NonNull RecyclerView rvStyle, @NonNull TextView tvCurrentFace, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.back = back;
    this.btGenerate = btGenerate;
    this.btSend = btSend;
    this.etPrompt = etPrompt;
    this.ivGenerated = ivGenerated;
    this.rvHistory = rvHistory;
    this.rvPosition = rvPosition;
    this.rvStyle = rvStyle;
    this.tvCurrentFace = tvCurrentFace;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because the inflater
    // would otherwise return the parent rather than the layout's root, and bind needs the root.
    // The parent only supplies LayoutParams here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ai_watch, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below names the right view. For example, if
      // bt_send and et_prompt are both absent, the block exits at the bt_send check with id =
      // R.id.bt_send, and et_prompt is never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.bt_generate;
      Button btGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btGenerate == null) {
        break missingId;
      }
      id = R.id.bt_send;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }
      id = R.id.et_prompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }
      id = R.id.iv_generated;
      ImageView ivGenerated = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerated == null) {
        break missingId;
      }
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      id = R.id.rv_position;
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }
      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }
      id = R.id.tv_current_face;
      TextView tvCurrentFace = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFace == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAiWatchBinding((LinearLayout) rootView, back, btGenerate, btSend, etPrompt, ivGenerated, rvHistory, rvPosition, rvStyle, tvCurrentFace, tvStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a name ending in id/tv_status rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
