package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
