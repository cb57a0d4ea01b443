package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import standin.PlatformSignInActivity;

/* STAND-IN for the QQ (Tencent) login SDK, not served on Maven Central: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as the real SDK's does (request code 11101) and reaches the listener as JSON. */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    /* the instance whose sign-in page is open */
    private static Tencent signingIn;
    private String accessToken;
    private long expiresAt;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /* true while the last sign-in's token has not expired */
    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        signingIn = this;
        activity.startActivityForResult(PlatformSignInActivity.request(activity, "QQ"), REQUEST_LOGIN);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        int outcome = data == null ? PlatformSignInActivity.OUTCOME_CANCEL
                : data.getIntExtra(PlatformSignInActivity.EXTRA_OUTCOME, PlatformSignInActivity.OUTCOME_FAIL);
        if (outcome == PlatformSignInActivity.OUTCOME_CANCEL) {
            listener.onCancel();
        } else if (outcome != PlatformSignInActivity.OUTCOME_OK) {
            listener.onError(new UiError(-6, "authorization failed", null));
        } else {
            try {
                JSONObject response = new JSONObject()
                        .put("ret", 0)
                        .put("openid", data.getStringExtra(PlatformSignInActivity.EXTRA_USER_ID))
                        .put("access_token", data.getStringExtra(PlatformSignInActivity.EXTRA_TOKEN))
                        .put("expires_in", 7776000)
                        .put("msg", "");
                if (signingIn != null) {
                    signingIn.accessToken = response.getString("access_token");
                    signingIn.expiresAt = System.currentTimeMillis() + 7776000L * 1000;
                }
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        }
        return true;
    }
}
