/*
 * One stored blood pressure reading: the measurement time, the diastolic and systolic values as
 * ints, plus date and date-time strings. calendar and calendarTime are public and start as null.
 * The three ints are private, reachable only through their accessors, and start at 0.
 */
package com.yc.nadalsdk.bean;

/*历史血压数据 */
public class FitnessBpInfoData {
    /**
     * Public, so it can be assigned directly as well as through setCalendar, and both reach the
     * same value.
     */
    public String calendar;
    public String calendarTime;
    /* 测量时间 */
    private int time;
    /* 舒张压 */
    private int diastolicPressure;
    /* 收缩压 */
    private int systolicPressure;

    /* 日期 */
    public String getCalendar() {
        return calendar;
    }

    /* 日期时间 */
    public String getCalendarTime() {
        return calendarTime;
    }

    /* 舒张压 */
    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    /* 收缩压 */
    public int getSystolicPressure() {
        return systolicPressure;
    }

    /* 测量时间 */
    public int getTime() {
        return time;
    }

    /* 日期 */
    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /* 日期时间 */
    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    /* 舒张压 */
    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    /* 收缩压 */
    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    /* 测量时间 */
    public void setTime(int time) {
        this.time = time;
    }
}
