/*
 * Gives AgreementActivity the relative page path and the title string it needs for the user
 * agreement screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/* The user agreement the app's server serves */
public class UserAgreementActivity extends AgreementActivity {

    @Override
    protected String pagePath() {
        return "page/user_agreement.html";
    }

    @Override
    protected int titleRes() {
        return R.string.user_agreement_login;
    }
}
