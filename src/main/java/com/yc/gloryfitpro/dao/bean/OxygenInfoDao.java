package com.yc.gloryfitpro.dao.bean;

/**
 * One blood-oxygen reading, a row of OXYGEN_INFO_DAO (see OxygenInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class OxygenInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* SpO2 in percent */
    private int oxygenValue;

    public OxygenInfoDao() {
    }

    public OxygenInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int oxygenValue) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.oxygenValue = oxygenValue;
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

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
