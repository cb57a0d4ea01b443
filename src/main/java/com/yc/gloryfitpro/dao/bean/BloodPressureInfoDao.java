package com.yc.gloryfitpro.dao.bean;

/**
 * One blood-pressure reading, a row of BLOOD_PRESSURE_INFO_DAO (see BloodPressureInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class BloodPressureInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd */
    private String calendar;
    /* day and minute, yyyy-MM-dd HH:mm; unique */
    private String calendarTime;
    /* minute of the day, 0 to 1439 */
    private int time;
    /* systolic, mmHg */
    private int BPV_H;
    /* diastolic, mmHg */
    private int BPV_L;

    public BloodPressureInfoDao() {
    }

    public BloodPressureInfoDao(Long autoincrementId, String calendar, String calendarTime, int time, int BPV_H, int BPV_L) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.time = time;
        this.BPV_H = BPV_H;
        this.BPV_L = BPV_L;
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

    public int getBPV_H() {
        return BPV_H;
    }

    public void setBPV_H(int BPV_H) {
        this.BPV_H = BPV_H;
    }

    public int getBPV_L() {
        return BPV_L;
    }

    public void setBPV_L(int BPV_L) {
        this.BPV_L = BPV_L;
    }
}
