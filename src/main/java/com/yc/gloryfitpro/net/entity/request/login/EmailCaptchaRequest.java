/*
 * Wraps one e-mail address and renders it as the form string "email=<encoded>". A null address
 * gives "email=".
 */
package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request for an e-mail that asks for a captcha */
public class EmailCaptchaRequest {
    private final String email;

    public EmailCaptchaRequest(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "email=" + encode(email);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
