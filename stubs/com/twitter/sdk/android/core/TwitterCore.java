package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class TwitterCore {
    private static TwitterCore instance;
    private TwitterSession activeSession;

    public static synchronized TwitterCore getInstance() {
        Twitter.getConfig();
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public void setActiveSession(TwitterSession session) {
        activeSession = session;
    }

    /* the client of the signed-in user's account */
    public ApiClient getApiClient() {
        return new ApiClient(activeSession);
    }

    public static class ApiClient {
        private final TwitterSession session;

        ApiClient(TwitterSession session) {
            this.session = session;
        }

        public AccountService getAccountService() {
            return new AccountService(session);
        }
    }
}
