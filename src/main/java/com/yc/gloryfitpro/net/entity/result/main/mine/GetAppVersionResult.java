package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/* The server's answer to the version check: flag 1 when a newer version exists, with its name, notes and download page */
public class GetAppVersionResult extends BaseResultBean {
    private String versionname;
    private String description;
    private String url;

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
