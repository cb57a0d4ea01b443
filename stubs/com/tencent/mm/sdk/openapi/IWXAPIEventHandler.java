package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
