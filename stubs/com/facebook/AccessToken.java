package com.facebook;

/* STAND-IN for the Facebook login SDK (com.facebook.android:facebook-login is served, but its sign-in
 * needs Facebook's servers, which no run may call): only the members the app calls. Its sign-in page
 * is standin.PlatformSignInActivity; the answer comes back through onActivityResult with request
 * code 64206 as with the real SDK. */
public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED userId:" + userId + "}";
    }
}
