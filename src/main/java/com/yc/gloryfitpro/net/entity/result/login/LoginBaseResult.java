package com.yc.gloryfitpro.net.entity.result.login;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* A result of the account server: flag 1 = ok, else msg tells why not */
public class LoginBaseResult extends BaseResultBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
