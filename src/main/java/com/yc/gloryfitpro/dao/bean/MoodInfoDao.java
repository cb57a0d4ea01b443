package com.yc.gloryfitpro.dao.bean;

/**
 * One mood reading, a row of MOOD_INFO_DAO (see MoodInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class MoodInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* 0, 1 or 2; -1 none */
    private int moodValue;

    public MoodInfoDao() {
    }

    public MoodInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int moodValue) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.moodValue = moodValue;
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

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }
}
