/*
 * Holds the e-mail, the mailed captcha and the password, set once in the constructor, and renders
 * them in that order as a URL-encoded form string.
 */
package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request for a new account: e-mail, the mailed captcha and the password */
public class RegisterRequest {
    private final String email;
    private final String captcha;
    private final String password;

    public RegisterRequest(String email, String captcha, String password) {
        this.email = email;
        this.captcha = captcha;
        this.password = password;
    }

    @Override
    public String toString() {
        // Each value goes through encode(), so a null value becomes an empty value and a space
        // becomes '+'.
        return "email=" + encode(email) + "&captcha=" + encode(captcha) + "&password=" + encode(password);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
