package com.alibaba.sdk.android.oss.common.auth;

/* STAND-IN (see OSSClient): where the client's keys come from */
public interface OSSCredentialProvider {
}
