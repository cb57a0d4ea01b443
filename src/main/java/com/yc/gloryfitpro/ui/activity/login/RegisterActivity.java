/*
 * Registers a new email account: the user enters an email, requests a captcha, enters the captcha
 * and the password twice, ticks the agreement box, then registers. onClick gates the captcha and
 * register actions behind the agreement checkbox and a network check, then validates the fields
 * locally before calling RegisterPresenter. The presenter answers through the RegisterView
 * callbacks: getEmailCaptchaSuccess starts a 60-second resend countdown driven by handler, and
 * checkEmailCaptchaSuccess returns the account and password to the calling screen under
 * REGISTER_RESULT_CODE. The agreement sentence beside the checkbox is built as spannable text with
 * two tappable links.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityRegisterBinding;
import com.yc.gloryfitpro.model.login.RegisterModelImpl;
import com.yc.gloryfitpro.presenter.login.RegisterPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.UserAgreementActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.login.RegisterView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterPresenter> implements RegisterView {
    /**
     * The result code and the two extra keys under which checkEmailCaptchaSuccess hands the new
     * credentials back to the caller.
     */
    public final static int REGISTER_RESULT_CODE = 10012;
    public final static String REGISTER_ACCOUNT = "register_account";
    public final static String REGISTER_PASSWORD = "register_password";
    /**
     * One watcher instance is shared by all four input fields.
     */
    private TextWatcher textWatcher;

    /**
     * 获取验证码   倒计时
     */
    private final int HANDLER_COUNTDOWN = 101;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_back, R.id.tv_get_captcha, R.id.but_register,
                R.id.tv_privacy_policy_txt,
                R.id.tv_user_agreement_txt,
                R.id.iv_check_privacy_policy});
        initUserAgreementView();
        addTextChangedListener();


    }

    /**
     * 监听输入框，完成输入框输入后按钮变化
     */
    private void addTextChangedListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit in any of the four fields re-evaluates the register button.
                setButtonUi();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.etEmailAccount.addTextChangedListener(textWatcher);
        binding.etCaptcha.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
        binding.etPassword2.addTextChangedListener(textWatcher);
    }

    /**
     * 设置按钮的样式
     */
    private void setButtonUi() {
        String accountText = binding.etEmailAccount.getText().toString();
        String captchaText = binding.etCaptcha.getText().toString();
        String passwordText = binding.etPassword.getText().toString();
        String passwordText2 = binding.etPassword2.getText().toString();

        // Only the alpha changes, so the button stays clickable; onClick validates every field
        // itself.
        if (TextUtils.isEmpty(accountText) || TextUtils.isEmpty(captchaText)
                || TextUtils.isEmpty(passwordText) || TextUtils.isEmpty(passwordText2)) {
            binding.butRegister.setAlpha(0.4f);
        } else {
            binding.butRegister.setAlpha(1.0f);
        }
    }

    /**
     * 用户协议与隐私协议
     */
    private void initUserAgreementView() {
        String unread = getString(R.string.read_and_agree);
        String userAgreementStr = getString(R.string.user_agreement_login);
        String privacyPolicy = getString(R.string.privacy_policy_login);
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // An empty language or any language code containing "zh" uses read_and_agree as it stands;
        // other languages build "prefix userAgreement privacyPolicy" joined by single spaces.
        if (TextUtils.isEmpty(language) || language.contains("zh")) {
            setTextClick(unread, userAgreementStr, privacyPolicy);
        } else {
            String useAgreementTip = String.format("%s %s %s", getString(R.string.user_agreement_agree), userAgreementStr, privacyPolicy);
            setTextClick(useAgreementTip, userAgreementStr, privacyPolicy);
        }
    }

    private void setTextClick(String unread, String userAgreementStr, String privacyPolicy) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The positions are found in lowercased copies so capitalisation differences still match,
        // then applied to the original text.
        int startIndexUserAgreement = unread.toLowerCase().indexOf(userAgreementStr.toLowerCase());
        int endIndexUserAgreement = startIndexUserAgreement + userAgreementStr.length();

        int startIndexPrivacy = unread.toLowerCase().indexOf(privacyPolicy.toLowerCase());
        int endIndexPrivacy = startIndexPrivacy + privacyPolicy.length();

        spannableStringBuilder.append(unread);

        ClickableSpan userAgreementClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    Intent intent = new Intent(mContext, UserAgreementActivity.class);
                    startActivity(intent);
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the link underline; the colour comes from the ForegroundColorSpan added
                // below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicyClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                    startActivity(intent);
                } else {
                    showAlphaDismissDialog(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // When either link text is not found (indexOf gives -1) or starts at index 0, no spans are
        // set and the sentence shows as plain text without links.
        if (startIndexUserAgreement > 0 && endIndexUserAgreement > 0 && startIndexPrivacy > 0 && endIndexPrivacy > 0) {
            spannableStringBuilder.setSpan(userAgreementClickable,
                    startIndexUserAgreement,
                    endIndexUserAgreement,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableStringBuilder);

            spannableStringBuilder.setSpan(privacyPolicyClickable,
                    startIndexPrivacy,
                    endIndexPrivacy,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableStringBuilder);

            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)),
                    startIndexUserAgreement,
                    endIndexUserAgreement,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableStringBuilder);

            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_40)),
                    startIndexPrivacy,
                    endIndexPrivacy,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCheckPrivacyPolicy.setText(spannableStringBuilder);
        }

        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the tap flash.
        binding.tvCheckPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCheckPrivacyPolicy.setText(spannableStringBuilder);
        binding.tvCheckPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public RegisterPresenter getPresenter() {
        return new RegisterPresenter(new RegisterModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_get_captcha) {
            // A captcha is requested only after the agreement box is ticked and the network is up.
            if (isAgreePrivacyPermissions()) {
                checkEmailIsExistAndSendCaptcha();
            }
        } else if (v.getId() == R.id.but_register) {
            if (isAgreePrivacyPermissions()) {
                checkEmailCaptcha();
            }
        } else if (v.getId() == R.id.tv_privacy_policy_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (v.getId() == R.id.tv_user_agreement_txt) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                Intent intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (v.getId() == R.id.iv_check_privacy_policy) {
            // The agreement state lives only in the image view's selected flag, which
            // isAgreePrivacyPermissions reads.
            boolean selected = binding.ivCheckPrivacyPolicy.isSelected();
            binding.ivCheckPrivacyPolicy.setSelected(!selected);
        }
    }

    /**
     * check Email  有效性  并校验email是否存在
     */
    private void checkEmailIsExistAndSendCaptcha() {
        // Only the email format is checked here; whether it already exists is left to the
        // presenter.
        String account = binding.etEmailAccount.getText().toString();
        if (!emailIsAvailable(account)) {
            return;
        }

        mPresenter.checkEmailIsExistAndSendCaptcha(account);
    }

    /**
     * check Email验证码有效性
     */
    private void checkEmailCaptcha() {
        String account = binding.etEmailAccount.getText().toString();

        String captcha = binding.etCaptcha.getText().toString();
        String password = binding.etPassword.getText().toString();
        String password2 = binding.etPassword2.getText().toString();

        // The checks run in the order email, passwords, captcha, and the first failure shows its
        // toast and stops, so the user sees one message at a time.
        if (!emailIsAvailable(account)) {
            return;
        }
        if (!passwordIsAvailable(password, password2)) {
            return;
        }

        if (TextUtils.isEmpty(captcha)) {
            showError(getString(R.string.captcha_is_empty));
            return;
        }
        mPresenter.register(account, captcha, password);
    }

    private boolean isAgreePrivacyPermissions() {
        // The checkbox is checked before the network, so an unticked box reports that first even
        // when offline.
        boolean selected = binding.ivCheckPrivacyPolicy.isSelected();
        if (!selected) {
            showError(getString(R.string.tip_select_privacy_policy));
            return false;
        }
        //判断网络连通性
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            showAlphaDismissDialog(2);
            return false;
        }

        return true;
    }

    private boolean emailIsAvailable(String account) {
        // Empty input and a failed pattern match show the same message.
        if (TextUtils.isEmpty(account) || !checkEmail(account)) {
            showError(getString(R.string.fb_content_4));
            return false;
        }
        return true;
    }

    private boolean passwordIsAvailable(String password, String password2) {
        // An empty field shows the same inconsistency message as a mismatch; the password has no
        // other rule.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2) || !password.equals(password2)) {
            showError(getString(R.string.password_inconsistency));
            return false;
        }
        return true;
    }

    @Override
    public void dismissLoading() {
        binding.flProgressP.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Empty or null messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }

    @Override
    public void showLoading() {
        binding.flProgressP.setVisibility(View.VISIBLE);
    }

    @Override
    public void getEmailCaptchaSuccess() {
        // The request button is hidden while the countdown label takes its place; the handler
        // shows it again when the count reaches zero.
        binding.tvGetCaptcha.setText(getText(R.string.resend_captcha));
        binding.tvGetCaptcha.setVisibility(View.INVISIBLE);
        // The first tick is sent at once with 60 seconds; clearing the queue first stops an older
        // countdown so two never run together.
        Message message = handler.obtainMessage(HANDLER_COUNTDOWN, 60, 0);
        handler.removeCallbacksAndMessages(null);
        handler.sendMessage(message);
    }

    @Override
    public void checkEmailCaptchaSuccess() {
        showError(getString(R.string.register_successful));
        String account = binding.etEmailAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(REGISTER_ACCOUNT, account);
        intent.putExtra(REGISTER_PASSWORD, password);
        // The entered account and password go back as result data so the caller can fill in its
        // login form.
        setResult(REGISTER_RESULT_CODE, intent);
        finish();
    }

    /**
     * Bound to the main looper, so every tick updates views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_COUNTDOWN) {
                // Example: the first message shows "(60s)", then each tick shows the count,
                // decrements it and reposts after 1000 ms, so "(1s)" appears near 59 s and the
                // message carrying 0, near 60 s, shows the button again and hides the label reset
                // to "(60s)".
                int count = msg.arg1;
                if (count == 0) {
                    binding.tvGetCaptcha.setVisibility(View.VISIBLE);
                    binding.tvGetCaptchaCountdown.setVisibility(View.INVISIBLE);
                    String countdown = getString(R.string.resend_captcha) + "(60s)";
                    binding.tvGetCaptchaCountdown.setText(countdown);
                } else {
                    binding.tvGetCaptchaCountdown.setVisibility(View.VISIBLE);
                    String countdown = getString(R.string.resend_captcha) + "(" + count + "s)";
                    binding.tvGetCaptchaCountdown.setText(countdown);
                    count = count - 1;
                    Message message = handler.obtainMessage(HANDLER_COUNTDOWN, count, 0);
                    // Clearing before each repost keeps exactly one pending tick in the queue.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    /* a countdown still running stops with the screen */
    @Override
    protected void onDestroy() {
        // A pending delayed message keeps this anonymous handler, and through it the activity,
        // referenced from the main looper queue until it is removed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 校验email是否有效
     */
    public static boolean checkEmail(String email) {
        String regex = "^[\\w-|_|\\\\.]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        boolean result;
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(email);
            result = m.matches();
        } catch (Exception e) {
            // A null email throws inside matcher, and that exception lands here, giving false.
            result = false;
        }
        return result;
    }

    private void showAlphaDismissDialog(int type) {

        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        CustomAutoQuitDialog customAutoQuitDialog = builder.create();
        customAutoQuitDialog.show();
        // The message is set after show(); only type 2, which every caller here passes, sets the
        // no-network text.
        if (type == 2){
            builder.setMessage(this.getString(R.string.no_network));
        }
    }
}
