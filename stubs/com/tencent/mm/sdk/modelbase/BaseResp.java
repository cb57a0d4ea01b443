package com.tencent.mm.sdk.modelbase;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }
}
