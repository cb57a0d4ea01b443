package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/* STAND-IN for the Facebook login SDK (com.facebook.android:facebook-login is served, but its sign-in
 * needs Facebook's servers, which no run may call): only the members the app calls. Its sign-in page
 * is standin.PlatformSignInActivity; the answer comes back through onActivityResult with request
 * code 64206 as with the real SDK. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /* what a registered callback does with the result of its request code */
    interface Handler {
        void onActivityResult(int resultCode, Intent data);
    }

    void registerCallback(int requestCode, Handler handler);

    class Factory {
        public static CallbackManager create() {
            Map<Integer, Handler> handlers = new HashMap<>();
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Handler handler = handlers.get(requestCode);
                    if (handler == null) {
                        return false;
                    }
                    handler.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, Handler handler) {
                    handlers.put(requestCode, handler);
                }
            };
        }
    }
}
