package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import standin.PlatformSignInActivity;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class TwitterAuthClient {
    private static final int REQUEST_CODE = 140;
    private Callback<TwitterSession> callback;

    /**
     * Twitter Kit throws IllegalArgumentException for a null activity or callback; this stub makes
     * no such check, so a null activity fails only when startActivityForResult is called on it.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        activity.startActivityForResult(PlatformSignInActivity.request(activity, "Twitter"), REQUEST_CODE);
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Callback<TwitterSession> pending = callback;
        callback = null;
        int outcome = data == null ? PlatformSignInActivity.OUTCOME_CANCEL
                : data.getIntExtra(PlatformSignInActivity.EXTRA_OUTCOME, PlatformSignInActivity.OUTCOME_FAIL);
        if (outcome == PlatformSignInActivity.OUTCOME_CANCEL) {
            pending.failure(new TwitterException("Authorization failed, request was canceled."));
        } else if (outcome != PlatformSignInActivity.OUTCOME_OK) {
            pending.failure(new TwitterException("Authorize failed."));
        } else {
            String id = data.getStringExtra(PlatformSignInActivity.EXTRA_USER_ID);
            TwitterSession session = new TwitterSession(new TwitterAuthToken(
                    data.getStringExtra(PlatformSignInActivity.EXTRA_TOKEN),
                    data.getStringExtra(PlatformSignInActivity.EXTRA_SECRET)),
                    Long.parseLong(id.substring(0, 15), 16), data.getStringExtra(PlatformSignInActivity.EXTRA_NAME));
            TwitterCore.getInstance().setActiveSession(session);
            pending.success(new Result<>(session));
        }
    }
}
