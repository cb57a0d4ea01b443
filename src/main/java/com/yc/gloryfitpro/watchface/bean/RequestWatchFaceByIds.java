/*
 * Mutable request bean for asking for watch faces by a list of ids: it only stores the values set
 * on it and hands them back, with no checks, defaults or conversions.
 */
package com.yc.gloryfitpro.watchface.bean;

import java.util.List;

public class RequestWatchFaceByIds {

    private String appkey;
    private String btname;
    /**
     * Numeric fields are primitives, so any left unset read as 0, while the string fields and
     * bleIds read as null.
     */
    private int platform;
    private int compatible;
    private String language;
    private int useOf;
    private List<String> bleIds;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<String> getBleIds() {
        return bleIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getBleIds.
     */
    public void setBleIds(List<String> bleIds) {
        this.bleIds = bleIds;
    }

    public int getUseOf() {
        return useOf;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }
}
