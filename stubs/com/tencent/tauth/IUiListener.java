package com.tencent.tauth;

/* STAND-IN for the QQ (Tencent) login SDK, not served on Maven Central: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as the real SDK's does (request code 11101) and reaches the listener as JSON. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
