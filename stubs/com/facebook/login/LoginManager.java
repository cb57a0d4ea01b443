package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.Collection;

import standin.PlatformSignInActivity;

/* STAND-IN for the Facebook login SDK (com.facebook.android:facebook-login is served, but its sign-in
 * needs Facebook's servers, which no run may call): only the members the app calls. Its sign-in page
 * is standin.PlatformSignInActivity; the answer comes back through onActivityResult with request
 * code 64206 as with the real SDK. */
public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static LoginManager instance;
    private String pictureHost;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            int outcome = data == null ? PlatformSignInActivity.OUTCOME_CANCEL
                    : data.getIntExtra(PlatformSignInActivity.EXTRA_OUTCOME, PlatformSignInActivity.OUTCOME_FAIL);
            if (outcome == PlatformSignInActivity.OUTCOME_CANCEL) {
                callback.onCancel();
            } else if (outcome != PlatformSignInActivity.OUTCOME_OK) {
                callback.onError(new FacebookException("Login failed"));
            } else {
                String userId = data.getStringExtra(PlatformSignInActivity.EXTRA_USER_ID);
                AccessToken token = new AccessToken(data.getStringExtra(PlatformSignInActivity.EXTRA_TOKEN), userId);
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(userId, data.getStringExtra(PlatformSignInActivity.EXTRA_NAME), pictureHost));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Facebook's picture host cannot be reached: the users' pictures are kept in the app server's object store
        pictureHost = activity.getString(activity.getResources().getIdentifier("server_base_url", "string", activity.getPackageName())) + "files/facebook/";
        activity.startActivityForResult(PlatformSignInActivity.request(activity, "Facebook"), REQUEST_CODE);
    }
}
