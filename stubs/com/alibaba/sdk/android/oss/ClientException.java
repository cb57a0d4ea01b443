package com.alibaba.sdk.android.oss;

/* STAND-IN (see OSSClient): the request did not reach the store */
public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
