/*
 * Collects the identity fields and a nature value through setters, and renders them as JSON with
 * Gson.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/* Asks the server for temporary keys of the object store */
public class GetStsKeyRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String nature;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    public String toString() {
        // By default Gson leaves out null fields, so a field that was never set is missing from
        // the JSON rather than sent as null.
        return new Gson().toJson(this);
    }
}
