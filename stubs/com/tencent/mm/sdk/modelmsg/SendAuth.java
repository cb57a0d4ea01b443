package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public final class SendAuth {
    /* the type of a sign-in request and of its response */
    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
