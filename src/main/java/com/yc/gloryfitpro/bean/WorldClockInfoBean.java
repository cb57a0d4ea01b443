package com.yc.gloryfitpro.bean;

import java.io.Serializable;

/* A city of the world clock picker (res/raw/world_clock_cities.json) and its standard offset */
public class WorldClockInfoBean implements Serializable {
    private String regionName;
    /* "GMT +08:00", "GMT -05:30" ... */
    private String regionTime;

    public String getRegionName() {
        return regionName;
    }

    public String getRegionTime() {
        return regionTime;
    }
}
