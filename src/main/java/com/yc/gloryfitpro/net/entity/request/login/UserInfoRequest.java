/*
 * Holds the user's id and access token, set once in the constructor, and renders them as the form
 * string "id=...&access_token=...".
 */
package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request for the signed-in user's info: the user's key and token */
public class UserInfoRequest {
    private final String id;
    private final String access_token;

    public UserInfoRequest(String id, String access_token) {
        this.id = id;
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        // Both keys are always present. A null id or token is sent as an empty value rather than
        // dropped.
        return "id=" + encode(id) + "&access_token=" + encode(access_token);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
