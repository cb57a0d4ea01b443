/*
 * Holds the signed-in account's appid, openid, access_token and id, filled through setters, and
 * renders them as one URL-encoded form string for the delete call.
 */
package com.yc.gloryfitpro.net.entity.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request to delete the signed-in account */
public class DeleteAccountRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String id;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Every key is always written, even when its field was never set: an unset field gives an
        // empty value such as "id=".
        return "appid=" + encode(appid) + "&openid=" + encode(openid) + "&access_token=" + encode(access_token) + "&id=" + encode(id);
    }

    /**
     * Turns null into "" and percent-encodes as UTF-8, so "a b@c" becomes "a+b%40c". Every Java
     * platform must support UTF-8, so the wrapped exception is not expected to occur.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
