package com.yc.gloryfitpro.net.entity.request;

/* The app's version check: its version code, the phone's language, imei and the project's app key */
public class GetAppVersionRequest {
    private String versioncode;
    private String language;
    private String imei;
    private String appkey;

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    @Override
    public String toString() {
        return "versioncode=" + versioncode + "&language=" + language + "&imei=" + imei + "&appkey=" + appkey;
    }
}
