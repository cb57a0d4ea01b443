/*
 * Binds the views of the activity_chat_gpt layout into typed, final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each of the twelve required children by id and creates the object only when
 * every one is found. If a view is absent, bind stops at that view and throws a
 * NullPointerException that names its resource. getRoot returns the ConstraintLayout root, ready
 * to hand to setContentView or a parent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;

public final class ActivityChatGptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind fills it by casting
   * the root view to ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecordButton btVoice;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvChatTodo;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked;
   * that is why every public field can be relied on as non-null.
   */
  private ActivityChatGptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecordButton btVoice, @NonNull ConstraintLayout clBottom, @NonNull EditText etText,
      @NonNull ImageView ivKeyboard, @NonNull ImageView ivSend, @NonNull ImageView ivVoice,
      @NonNull NestedScrollView mNestedScrollView, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvChatList, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvChatTodo) {
    this.rootView = rootView;
    this.back = back;
    this.btVoice = btVoice;
    this.clBottom = clBottom;
    this.etText = etText;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.mNestedScrollView = mNestedScrollView;
    this.rlTitle = rlTitle;
    this.rvChatList = rvChatList;
    this.smartLayout = smartLayout;
    this.tvChatTodo = tvChatTodo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root, which bind needs;
    // attaching, when requested, is done by hand afterwards, and a true attachToParent needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // with id still set to the missing view; reaching the return means all twelve were found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches beneath rootView rather than rootView itself; lookups run in
      // field order and stop at the first miss, so later ids are never checked in that case.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btVoice;
      RecordButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tvChatTodo;
      TextView tvChatTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityChatGptBinding((ConstraintLayout) rootView, back, btVoice, clBottom,
          etText, ivKeyboard, ivSend, ivVoice, mNestedScrollView, rlTitle, rvChatList, smartLayout,
          tvChatTodo);
    }
    // Example: if back, btVoice and clBottom are found but etText is not, id holds R.id.etText and
    // the message ends with com.yc.gloryfitpro:id/etText, the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
