package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/* The server's answer to a firmware check: flag > 0 when a newer version exists, and its files */
public class CheckBleVersionResult extends BaseResultBean {
    /* "1" when the update must be installed */
    private String forceupdate;
    private String pubtime;
    private String versionname;
    private String btname;
    private String description;
    private List<FileurlBean> fileurl;

    public String getForceupdate() {
        return forceupdate;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getBtname() {
        return btname;
    }

    public String getDescription() {
        return description;
    }

    public List<FileurlBean> getFileurl() {
        return fileurl;
    }

    public static class FileurlBean {
        private String urladdress;

        public String getUrladdress() {
            return urladdress;
        }
    }
}
