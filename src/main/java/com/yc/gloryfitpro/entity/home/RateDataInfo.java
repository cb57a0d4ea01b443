/*
 * Mutable holder for a heart-rate reading and its maximum, minimum and average; only time and rate
 * can be read back.
 */
package com.yc.gloryfitpro.entity.home;

/* One heart-rate reading as the cards and charts use it; time is the minute of the day */
public class RateDataInfo {
    private String calendarTime;
    private String calendar;
    private int time;
    private int rate;
    private int rateMax;
    private int rateMin;
    private int rateAvg;

    /**
     * Leaves every field at null or 0 for filling through the setters.
     */
    public RateDataInfo() {
    }

    /**
     * The max, min and average are not taken here and stay 0 until their setters are called.
     */
    public RateDataInfo(String calendarTime, String calendar, int time, int rate) {
        this.calendarTime = calendarTime;
        this.calendar = calendar;
        this.time = time;
        this.rate = rate;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * rateMax, rateMin and rateAvg are set-only in this class; nothing here reads them.
     */
    public void setRateMax(int rateMax) {
        this.rateMax = rateMax;
    }

    public void setRateMin(int rateMin) {
        this.rateMin = rateMin;
    }

    public void setRateAvg(int rateAvg) {
        this.rateAvg = rateAvg;
    }
}
