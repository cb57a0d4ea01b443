package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface RegisterView extends BaseView {

    /* the server mailed a captcha to the new e-mail */
    void getEmailCaptchaSuccess();

    /* the server took the captcha and holds the new account */
    void checkEmailCaptchaSuccess();
}
