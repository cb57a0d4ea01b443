/*
 * Supplies AgreementActivity with the privacy policy's page path, fetched through its presenter,
 * and the title used on the login screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/* The privacy policy the app's server serves */
public class PrivacyPolicyActivity extends AgreementActivity {

    @Override
    protected String pagePath() {
        return "page/privacy_policy.html";
    }

    @Override
    protected int titleRes() {
        return R.string.privacy_policy_login;
    }
}
