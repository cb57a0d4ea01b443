package com.yc.gloryfitpro.dao.bean;

/**
 * One fatigue reading, a row of FATIGUE_INFO_DAO (see FatigueInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class FatigueInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* fatigue, 0 to 99 */
    private int fatigueValue;

    public FatigueInfoDao() {
    }

    public FatigueInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int fatigueValue) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.fatigueValue = fatigueValue;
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

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }
}
