package com.yc.gloryfitpro.dao.bean;

/**
 * One sleep segment of a night, a row of SLEEP_INFO_DAO (see SleepInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class SleepInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* minute of the day the segment starts */
    private int startTime;
    /* minute of the day the segment ends */
    private int endTime;
    /* length in minutes */
    private int sleepTime;
    /* 1 light, 2 deep, 3 awake, 4 REM */
    private int sleepType;

    public SleepInfoDao() {
    }

    public SleepInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int startTime, int endTime, int sleepTime, int sleepType) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepTime = sleepTime;
        this.sleepType = sleepType;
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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    /* the watch reports night sleep alone, no naps */
    public boolean getIsSnooze() {
        return false;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
}
