package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request for a WeChat sign-in code to exchange for the WeChat id and token */
public class WechatTokenRequest {
    private final String code;

    public WechatTokenRequest(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "code=" + encode(code);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
