package com.facebook.login;

import com.facebook.AccessToken;

/* STAND-IN for the Facebook login SDK (com.facebook.android:facebook-login is served, but its sign-in
 * needs Facebook's servers, which no run may call): only the members the app calls. Its sign-in page
 * is standin.PlatformSignInActivity; the answer comes back through onActivityResult with request
 * code 64206 as with the real SDK. */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
