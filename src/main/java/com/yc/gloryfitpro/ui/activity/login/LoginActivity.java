/*
 * Wires the login screen's buttons to e-mail login, registration and the other-platform logins
 * inherited from LoginOtherActivity. Input is checked locally before mPresenter.emailLogin, and
 * the presenter reports back through showLoading, dismissLoading, showError and loginSuccess.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityLoginBinding;
import com.yc.gloryfitpro.utils.ToastUtils;

/**
 * Login with e-mail and password or with another platform; a new account is made in
 * RegisterActivity, whose result logs in at once. A login finishes back to where the user came
 * from.
 */
public class LoginActivity extends LoginOtherActivity<ActivityLoginBinding> {
    private ActivityResultLauncher<Intent> registerLauncher;

    @Override
    public void init() {
        addClickListener(R.id.but_login, R.id.tv_register, R.id.iv_login_wechat, R.id.iv_login_qq,
                R.id.iv_login_facebook, R.id.iv_login_google, R.id.iv_login_twitter);
        initOtherLoginConfig();
        // Registered in init, which runs from onCreate; the activity result API requires
        // registration before the activity is started.
        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // Only a finished registration that returns data fills the fields; the login then goes
            // through emailLogin, so it passes the same checks as a typed one.
            if (result.getResultCode() == RegisterActivity.REGISTER_RESULT_CODE && data != null) {
                binding.etEmailAccount.setText(data.getStringExtra(RegisterActivity.REGISTER_ACCOUNT));
                binding.etPassword.setText(data.getStringExtra(RegisterActivity.REGISTER_PASSWORD));
                emailLogin();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.but_login) {
            emailLogin();
        } else if (id == R.id.tv_register) {
            // The result comes back to registerLauncher's callback set up in init.
            registerLauncher.launch(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.iv_login_wechat) {
            wechatLogin();
        } else if (id == R.id.iv_login_qq) {
            qqLogin();
        } else if (id == R.id.iv_login_facebook) {
            facebookLogin();
        } else if (id == R.id.iv_login_google) {
            googleLogin();
        } else if (id == R.id.iv_login_twitter) {
            twitterLogin();
        }
    }

    private void emailLogin() {
        String account = binding.etEmailAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        // The e-mail is checked first, so when both fields are bad only the e-mail message shows;
        // the password is not trimmed, so spaces alone count as a password.
        if (!RegisterActivity.checkEmail(account)) {
            showError(getString(R.string.fb_content_4));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.password_is_empty));
            return;
        }
        mPresenter.emailLogin(account, password);
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void showLoading() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Empty messages are dropped, so an error without text shows no blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
