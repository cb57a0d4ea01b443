package com.twitter.sdk.android.core.internal;

import android.util.Log;

import com.twitter.sdk.android.core.Twitter;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class CommonUtils {
    /* throws in debug mode, logs otherwise */
    public static void logOrThrowIllegalStateException(String logTag, String errorMsg) {
        if (Twitter.isDebug()) {
            throw new IllegalStateException(errorMsg);
        }
        Log.w(logTag, errorMsg);
    }
}
