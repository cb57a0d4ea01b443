package com.yc.gloryfitpro.entity.login;

/* The QQ SDK's sign-in reply, read with Gson */
public class QqAuthorizationBean {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
