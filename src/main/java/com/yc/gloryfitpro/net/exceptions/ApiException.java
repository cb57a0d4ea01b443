package com.yc.gloryfitpro.net.exceptions;

import java.io.IOException;

/**
 * An HTTP reply the app does not accept, with its status code. ResponseInterceptor throws it from
 * OkHttp's intercept, which may only throw IOException.
 */
public class ApiException extends IOException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
