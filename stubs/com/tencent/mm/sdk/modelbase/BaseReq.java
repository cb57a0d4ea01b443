package com.tencent.mm.sdk.modelbase;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
