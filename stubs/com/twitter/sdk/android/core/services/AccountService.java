package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class AccountService {
    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /* the signed-in user's account, answered later on the main thread as Retrofit's enqueue does */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (session == null) {
                callback.failure(new TwitterException("401 Unauthorized"));
            } else {
                callback.success(new Result<>(new User(session.getUserName(), session.getUserName(),
                        null, null, null, "", includeEmail ? session.getUserName() + "@example.com" : null, 0)));
            }
        });
    }

    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
