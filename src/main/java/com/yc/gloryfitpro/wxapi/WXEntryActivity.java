/*
 * Receives the answer that the WeChat SDK delivers back to the app after a login request and
 * passes the outcome on. onCreate hands the launching intent to the SDK with this activity as
 * handler, then finishes, so the screen never stays open. A failed or cancelled answer is
 * announced with the broadcast action wechat_login_is_fail. A successful login answer carries its
 * code to the rest of the app as a WechatLoginEvent on the default EventBus.
 */
package com.yc.gloryfitpro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.log.UteLog;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Response type checked in onResp before the answer is cast to SendAuth.Resp.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private String TAG = "WXEntryActivity";
    private IWXAPI api;
    /**
     * Holds the code from the last successful login answer; the log only notes that a code
     * arrived, never its value.
     */
    private String wechatCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        UteLog.e(TAG,"WXEntryActivity2 onCreate");
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        UteLog.e(TAG,"req="+req);
    }

    @Override
    public void onResp(BaseResp resp) {
        UteLog.e(TAG,"onResp.errCode="+resp.errCode);
        UteLog.e(TAG,"resp.getType() ="+resp.getType());
        // Codes not listed fall through to the finish call below, with no broadcast and no event.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sendBroadcast(new Intent("wechat_login_is_fail"));
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The type check guards the cast: only a login answer is read as SendAuth.Resp,
                // and an OK answer of any other type posts nothing.
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
                    //用户同意
                    wechatCode = ((SendAuth.Resp) resp).code;
                    UteLog.e(TAG,"((SendAuth.Resp) resp).code received");
                    EventBus.getDefault().post(new WechatLoginEvent(wechatCode));
                }
                break;
        }
        UteLog.e(TAG,"resp="+resp);
        finish();
    }
}
