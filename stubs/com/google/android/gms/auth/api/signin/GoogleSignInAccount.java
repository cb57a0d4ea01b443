package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/* STAND-IN for Google sign-in (com.google.android.gms:play-services-auth is served, but a sign-in
 * needs Google Play services and Google's servers, neither of which is here): only the members the
 * app calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as with the real SDK. */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;

    GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    /* the stand-in's accounts have no photo */
    public Uri getPhotoUrl() {
        return null;
    }
}
