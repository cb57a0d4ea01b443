package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

/* STAND-IN for Google sign-in (com.google.android.gms:play-services-auth is served, but a sign-in
 * needs Google Play services and Google's servers, neither of which is here): only the members the
 * app calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as with the real SDK. */
public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = com.google.android.gms.auth.api.signin.GoogleSignInApi.FROM_INTENT;
}
