package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/* STAND-IN for Google sign-in (com.google.android.gms:play-services-auth is served, but a sign-in
 * needs Google Play services and Google's servers, neither of which is here): only the members the
 * app calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as with the real SDK. */
public interface GoogleSignInApi {
    GoogleSignInResult getSignInResultFromIntent(Intent data);

    /* the one Auth hands out */
    GoogleSignInApi FROM_INTENT = GoogleSignInResult::fromIntent;
}
