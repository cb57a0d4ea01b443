package com.facebook;

import android.net.Uri;

/* STAND-IN for the Facebook login SDK (com.facebook.android:facebook-login is served, but its sign-in
 * needs Facebook's servers, which no run may call): only the members the app calls. Its sign-in page
 * is standin.PlatformSignInActivity; the answer comes back through onActivityResult with request
 * code 64206 as with the real SDK. */
public final class Profile {
    private static Profile current;
    private final String id;
    private final String name;
    private final String pictureHost;

    public Profile(String id, String name, String pictureHost) {
        this.id = id;
        this.name = name;
        this.pictureHost = pictureHost;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /* the address of the user's picture at the given size, as the real SDK builds it on its picture host */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse(pictureHost + id + "/picture?width=" + width + "&height=" + height);
    }
}
