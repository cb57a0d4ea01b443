package com.twitter.sdk.android.core.models;

/* STAND-IN for Twitter Kit (com.twitter.sdk.android), no longer served: only the members the app
 * calls. Its sign-in page is standin.PlatformSignInActivity; the answer comes back through
 * onActivityResult with request code 140 as with the real kit, and the account service answers
 * from the session that sign-in made. */
public class User {
    public final String name;
    public final String screenName;
    public final String profileImageUrl;
    public final String profileBannerUrl;
    public final String createdAt;
    public final String description;
    public final String email;
    public final int friendsCount;

    public User(String name, String screenName, String profileImageUrl, String profileBannerUrl,
                String createdAt, String description, String email, int friendsCount) {
        this.name = name;
        this.screenName = screenName;
        this.profileImageUrl = profileImageUrl;
        this.profileBannerUrl = profileBannerUrl;
        this.createdAt = createdAt;
        this.description = description;
        this.email = email;
        this.friendsCount = friendsCount;
    }
}
