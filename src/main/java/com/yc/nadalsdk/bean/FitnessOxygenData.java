/*
 * Holds one blood-oxygen record: the oxygen reading, a relative time and two calendar strings. The
 * fields are stored without checks, and the public calendar strings can be written directly or
 * through the setters; they stay null until set.
 */
package com.yc.nadalsdk.bean;

/**
 * 血氧
 */
public class FitnessOxygenData {
    private int oxygenValue;// 血氧数值
    private int time;// 相对时间
    public String calendar;
    public String calendarTime;

    public String getCalendar() {
        return calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public int getOxygenValue() {
        return oxygenValue;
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

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
