package com.yc.gloryfitpro.net.entity.result.main;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* The blood-pressure algorithm's new token from the app's server */
public class ElbpTokenResult extends BaseResultBean {
    private String token;

    public String getToken() {
        return token;
    }
}
