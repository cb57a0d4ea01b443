package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface LoginView extends BaseView {

    /* the server knows the user and the user's key and info are stored */
    void loginSuccess();
}
