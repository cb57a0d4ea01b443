package com.yc.nadalsdk.bean;

import java.util.List;

/* What the watch needs for its GPS ephemeris: the names of the files to fetch for it */
public class EphemerisParams {
    private List<String> urlList;

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
