/*
 * Binds the activity_login layout, whose root is a FrameLayout, to ten typed fields: a button, two
 * edit texts, a nested FrameLayout, five image views and a text view. bind fetches every child by
 * ID in a fixed order and only then calls the private constructor. The two inflate methods create
 * the view tree and pass its root to bind. Any absent ID aborts with a NullPointerException
 * carrying that ID's resource name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of activity_login: e-mail and password, the login button, the register link, the five platform buttons and the loading cover.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * FrameLayout here, not LinearLayout, so getRoot returns FrameLayout and bind casts the root to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button butLogin;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * A FrameLayout child found by ID, separate from the root FrameLayout held in rootView.
   */
  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginTwitter;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final TextView tvRegister;

  /**
   * Called only from bind, once all ten lookups have returned views.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button butLogin, @NonNull EditText etEmailAccount, @NonNull EditText etPassword, @NonNull FrameLayout flProgressP, @NonNull ImageView ivLoginFacebook, @NonNull ImageView ivLoginGoogle, @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginTwitter, @NonNull ImageView ivLoginWechat, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.flProgressP = flProgressP;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginTwitter = ivLoginTwitter;
    this.ivLoginWechat = ivLoginWechat;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot() to the window or a container, and
    // the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the call returns the layout root; attaching, when asked for, is
    // done with addView just after.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails at addView, so pass a parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If several IDs are absent, the message names the earliest in this order. For example, a
      // layout lacking both et_password and tv_register reports et_password, and tv_register is
      // never searched.
      id = R.id.but_login;
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_progress_p;
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_twitter;
      ImageView ivLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTwitter == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, butLogin, etEmailAccount, etPassword, flProgressP, ivLoginFacebook, ivLoginGoogle, ivLoginQq, ivLoginTwitter, ivLoginWechat, tvRegister);
    }
    // getResourceName maps the stored ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
