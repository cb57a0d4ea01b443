package com.yc.gloryfitpro.dao.bean;

/**
 * One heart-rate reading, a row of HEART_RATE_INFO_DAO (see HeartRateInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class HeartRateInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* bpm */
    private int rate;
    private int heartRateMax;
    private int heartRateMin;
    private int heartRateAvg;

    public HeartRateInfoDao() {
    }

    public HeartRateInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int rate, int heartRateMax, int heartRateMin, int heartRateAvg) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.rate = rate;
        this.heartRateMax = heartRateMax;
        this.heartRateMin = heartRateMin;
        this.heartRateAvg = heartRateAvg;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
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

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    /* the watch reports no dynamic or resting rate: 0 stands for none */
    public int getDynamicHeartRate() {
        return 0;
    }

    public int getRestingHeartRate() {
        return 0;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }
}
