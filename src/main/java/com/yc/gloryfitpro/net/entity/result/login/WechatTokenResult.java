package com.yc.gloryfitpro.net.entity.result.login;

/* A WeChat sign-in code exchanged: the user's WeChat id and token */
public class WechatTokenResult extends LoginBaseResult {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
