package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import standin.PlatformSignInActivity;

/* STAND-IN for Google sign-in (com.google.android.gms:play-services-auth is served, but a sign-in
 * needs Google Play services and Google's servers, neither of which is here): only the members the
 * app calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as with the real SDK. */
public class GoogleSignInResult {
    /* status codes of GoogleSignInStatusCodes */
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_FAILED = 12500;
    private final int statusCode;
    private final GoogleSignInAccount account;

    private GoogleSignInResult(int statusCode, GoogleSignInAccount account) {
        this.statusCode = statusCode;
        this.account = account;
    }

    /* reads the sign-in page's answer; the id token and e-mail come only when the options asked */
    static GoogleSignInResult fromIntent(Intent data) {
        int outcome = data == null ? PlatformSignInActivity.OUTCOME_CANCEL
                : data.getIntExtra(PlatformSignInActivity.EXTRA_OUTCOME, PlatformSignInActivity.OUTCOME_FAIL);
        if (outcome == PlatformSignInActivity.OUTCOME_CANCEL) {
            return new GoogleSignInResult(SIGN_IN_CANCELLED, null);
        }
        if (outcome != PlatformSignInActivity.OUTCOME_OK) {
            return new GoogleSignInResult(SIGN_IN_FAILED, null);
        }
        boolean idToken = data.getBooleanExtra(GoogleSignInClient.EXTRA_OPTIONS_ID_TOKEN, false);
        boolean email = data.getBooleanExtra(GoogleSignInClient.EXTRA_OPTIONS_EMAIL, false);
        String name = data.getStringExtra(PlatformSignInActivity.EXTRA_NAME);
        return new GoogleSignInResult(SUCCESS, new GoogleSignInAccount(
                data.getStringExtra(PlatformSignInActivity.EXTRA_USER_ID),
                idToken ? data.getStringExtra(PlatformSignInActivity.EXTRA_TOKEN) : null,
                email ? name + "@gmail.com" : null));
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "GoogleSignInResult{statusCode=" + statusCode + "}";
    }
}
