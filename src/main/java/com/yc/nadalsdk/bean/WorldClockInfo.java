package com.yc.nadalsdk.bean;

/* 世界时钟: a city and its offset from UTC in hours (5.5, -3.0, ...) */
public class WorldClockInfo {
    private String cityName;
    private float timeZone;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public float getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(float timeZone) {
        this.timeZone = timeZone;
    }
}
