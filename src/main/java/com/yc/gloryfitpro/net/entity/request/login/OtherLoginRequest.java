package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/*
 * The request for a login with another platform: its code (0 QQ, 1 WeChat, 3 Twitter, 5 Facebook,
 * 7 Google), the id and token it gave
 */
public class OtherLoginRequest {
    private final String platform;
    private final String openid;
    private final String access_token;

    public OtherLoginRequest(String platform, String openid, String access_token) {
        this.platform = platform;
        this.openid = openid;
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        return "platform=" + encode(platform) + "&openid=" + encode(openid) + "&access_token=" + encode(access_token);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
