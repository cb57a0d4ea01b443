package com.twitter.sdk.android.core;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class Twitter {
    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (config.logger != null) {
            config.logger.d("Twitter", "initialized");
        }
    }

    static TwitterConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return config;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }
}
