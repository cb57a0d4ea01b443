package com.yc.gloryfitpro.net.entity.result.strava;

/* An answer of the Strava API: the tokens of a code exchange or refresh, or the id of a created activity or upload */
public class StravaOauthTokenResult {
    private String access_token;
    private String refresh_token;
    private long expires_at;
    private long id;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_at() {
        return expires_at;
    }

    public long getId() {
        return id;
    }
}
