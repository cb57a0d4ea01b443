package com.tencent.tauth;

/* STAND-IN for the QQ (Tencent) login SDK, not served on Maven Central: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult as the real SDK's does (request code 11101) and reaches the listener as JSON. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{" + errorCode + ", " + errorMessage + "}";
    }
}
