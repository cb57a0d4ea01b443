/*
 * Holds one heart-rate record: a current rate, resting values in three variants, max, min, average
 * and dynamic readings, a relative time, a base start time and two calendar strings. Every int
 * field has a plain getter and setter with no checks, so zero, negative or out-of-range values are
 * kept as given.
 */
package com.yc.nadalsdk.bean;

/**
 * 心率
 */
public class FitnessHeartRateData {
    private int rate;
    private int restingHeartRate;// 静息心率
    private int startTime;// 上传文件的起始时间，以此为基数，正负类推
    /**
     * Nothing here adds time to startTime, so a caller that needs an absolute moment must combine
     * the two itself.
     */
    private int time;// 相对记录时间
    private int heartRateMax;// 最大心率值
    private int heartRateMin;// 最小心率值
    /**
     * calendar and calendarTime are public, so they can be written directly as well as through the
     * setters below. Both routes change the same field, and each string stays null until it is
     * written.
     */
    public String calendarTime; // 根据心率时间戳补充显示
    public String calendar;
    private int dynamicHeartRate;// 动态心率。
    /**
     * The V2 and V3 resting values are stored separately and are never derived from
     * restingHeartRate or from each other.
     */
    private int restingHeartRateV2;
    /**
     * heartRateAvg is stored, not computed, so nothing keeps it between heartRateMin and
     * heartRateMax.
     */
    private int heartRateAvg;// 平均心率
    private int restingHeartRateV3;

    public String getCalendar() {
        return calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public int getDynamicHeartRate() {
        return dynamicHeartRate;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public int getRate() {
        return rate;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public int getRestingHeartRateV2() {
        return restingHeartRateV2;
    }

    public int getRestingHeartRateV3() {
        return restingHeartRateV3;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTime() {
        return time;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public void setRestingHeartRateV2(int restingHeartRateV2) {
        this.restingHeartRateV2 = restingHeartRateV2;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
