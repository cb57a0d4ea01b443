package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

/* What every backup request carries: who sends it, from which watch; its text is its JSON, the body sent */
public class UploadBaseRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String mac;
    private String ble_product_name;
    private String os;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
