package com.alibaba.sdk.android.oss.model;

/* STAND-IN (see OSSClient): a stored object */
public class PutObjectResult {
}
