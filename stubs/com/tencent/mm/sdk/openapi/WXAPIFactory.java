package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import standin.PlatformSignInActivity;

/* STAND-IN for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: only the members
 * the app calls. A sign-in goes to standin.PlatformSignInActivity in place of the WeChat app, which
 * answers by opening the caller's wxapi.WXEntryActivity. */
public final class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private boolean registered;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registered = true;
            return true;
        }

        /* a sign-in request opens the (stand-in) WeChat app; other requests are not supported */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!registered || !(req instanceof SendAuth.Req)) {
                return false;
            }
            context.startActivity(new Intent(context, PlatformSignInActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(PlatformSignInActivity.EXTRA_PLATFORM, "WeChat")
                    .putExtra(PlatformSignInActivity.EXTRA_STATE, ((SendAuth.Req) req).state)
                    .putExtra(PlatformSignInActivity.EXTRA_REPLY_PACKAGE, context.getPackageName()));
            return true;
        }

        /* turns the WeChat app's answer into SendAuth.Resp and hands it to onResp */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(PlatformSignInActivity.EXTRA_OUTCOME)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.state = intent.getStringExtra(PlatformSignInActivity.EXTRA_STATE);
            switch (intent.getIntExtra(PlatformSignInActivity.EXTRA_OUTCOME, PlatformSignInActivity.OUTCOME_FAIL)) {
                case PlatformSignInActivity.OUTCOME_OK:
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                    resp.code = intent.getStringExtra(PlatformSignInActivity.EXTRA_TOKEN);
                    break;
                case PlatformSignInActivity.OUTCOME_CANCEL:
                    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    break;
                default:
                    resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
