package com.alibaba.sdk.android.oss;

/* STAND-IN (see OSSClient): the store refused the request */
public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
    }
}
