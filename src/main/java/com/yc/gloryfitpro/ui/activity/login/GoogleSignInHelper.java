/*
 * Process-wide Google sign-in helper. init stores the listener, and signIn launches the Google
 * sign-in screen for a result, asking for an id token and the e-mail. The host activity must pass
 * its onActivityResult calls on, so that the outcome reaches the listener as an account or an
 * error result. Because there is one instance, the listener from the latest init receives the
 * results.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/* Google sign-in for LoginOtherActivity: the account's id, id token and e-mail, or the error */
public class GoogleSignInHelper {
    /**
     * Request code that marks the sign-in result among the activity's other results.
     */
    private static final int RC_SIGN_IN = 9001;
    private static GoogleSignInHelper instance;
    private OnGoogleSignInListener listener;

    public static synchronized GoogleSignInHelper getInstance() {
        if (instance == null) {
            instance = new GoogleSignInHelper();
        }
        return instance;
    }

    public void init(Activity activity, OnGoogleSignInListener listener) {
        this.listener = listener;
    }

    public void signIn(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestEmail()
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), RC_SIGN_IN);
    }

    /* every result of the screen comes here; only the sign-in's is read */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN || listener == null) {
            return;
        }
        // Reads the sign-in outcome carried by the returned intent; isSuccess decides which
        // listener method runs.
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            listener.OnGSignSuccess(result.getSignInAccount());
        } else {
            listener.OnGSignError(result);
        }
    }

    public interface OnGoogleSignInListener {
        void OnGSignSuccess(GoogleSignInAccount googleSignInAccount);

        void OnGSignError(GoogleSignInResult googleSignInResult);
    }
}
