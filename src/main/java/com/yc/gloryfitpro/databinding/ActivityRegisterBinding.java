/*
 * Gives typed access to the views of activity_register through public final fields, set once by
 * the private constructor. The inflate overloads inflate the layout and call bind, and bind can
 * also be used on a tree created elsewhere. bind checks thirteen ids one after another under the
 * root. The first absent one ends the search with a NullPointerException naming it, so every field
 * is set before any caller sees the object.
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
 * Holds direct references to the views of activity_register: the four fields, the captcha button and its countdown, the agreement check and sentence, the two page links, the register button and the loading cover.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, which is why bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only Button here; the two captcha controls and the policy texts are held as TextView.
   */
  @NonNull
  public final Button butRegister;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPassword;

  /**
   * Second password field. Both it and etPassword are required, so the layout cannot drop either
   * one without bind failing.
   */
  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckPrivacyPolicy;

  @NonNull
  public final TextView tvCheckPrivacyPolicy;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * Bound separately from tvGetCaptcha under its own id, and both must exist at once for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvPrivacyPolicyTxt;

  @NonNull
  public final TextView tvUserAgreementTxt;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button butRegister, @NonNull EditText etCaptcha, @NonNull EditText etEmailAccount, @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack, @NonNull ImageView ivCheckPrivacyPolicy, @NonNull TextView tvCheckPrivacyPolicy, @NonNull TextView tvGetCaptcha, @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvPrivacyPolicyTxt, @NonNull TextView tvUserAgreementTxt) {
    this.rootView = rootView;
    this.butRegister = butRegister;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivCheckPrivacyPolicy = ivCheckPrivacyPolicy;
    this.tvCheckPrivacyPolicy = tvCheckPrivacyPolicy;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvPrivacyPolicyTxt = tvPrivacyPolicyTxt;
    this.tvUserAgreementTxt = tvUserAgreementTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment, so the root carries
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Attaching, when asked, is done by addView, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the return and lands on the error path after it.
    missingId: {
      // Lookup order starts here and decides which name the error shows when several views are
      // missing.
      id = R.id.but_register;
      Button butRegister = ViewBindings.findChildViewById(rootView, id);
      if (butRegister == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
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

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.fl_progress_p;
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy_policy;
      ImageView ivCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_check_privacy_policy;
      TextView tvCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha_countdown;
      TextView tvGetCaptchaCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptchaCountdown == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_txt;
      TextView tvPrivacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_txt;
      TextView tvUserAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementTxt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all thirteen lookups succeed, so a wrongly
      // typed root that is also missing children reports the missing id first.
      return new ActivityRegisterBinding((FrameLayout) rootView, butRegister, etCaptcha, etEmailAccount, etPassword, etPassword2, flProgressP, ivBack, ivCheckPrivacyPolicy, tvCheckPrivacyPolicy, tvGetCaptcha, tvGetCaptchaCountdown, tvPrivacyPolicyTxt, tvUserAgreementTxt);
    }
    // For example, if only et_password2 is absent, id still holds R.id.et_password2, and the
    // exception text is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
