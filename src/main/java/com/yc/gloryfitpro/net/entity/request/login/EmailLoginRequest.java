/*
 * Holds an e-mail and a password and renders them as one URL-encoded form string. Each null value
 * becomes an empty value.
 */
package com.yc.gloryfitpro.net.entity.request.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* The request for a login with e-mail and password */
public class EmailLoginRequest {
    private final String email;
    private final String password;

    public EmailLoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String toString() {
        // The password is percent-encoded like the e-mail, so characters such as '&' or '=' in it
        // cannot split the string into extra fields.
        return "email=" + encode(email) + "&password=" + encode(password);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
