package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import standin.PlatformSignInActivity;

/* STAND-IN for Google sign-in (com.google.android.gms:play-services-auth is served, but a sign-in
 * needs Google Play services and Google's servers, neither of which is here): only the members the
 * app calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as with the real SDK. */
public class GoogleSignInClient {
    static final String EXTRA_OPTIONS_EMAIL = "standin.google.request_email";
    static final String EXTRA_OPTIONS_ID_TOKEN = "standin.google.request_id_token";
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // what the options ask for comes back with the answer and decides what the account carries
        return PlatformSignInActivity.request(activity, "Google")
                .putExtra(EXTRA_OPTIONS_ID_TOKEN, options.serverClientId != null)
                .putExtra(EXTRA_OPTIONS_EMAIL, options.requestEmail);
    }
}
