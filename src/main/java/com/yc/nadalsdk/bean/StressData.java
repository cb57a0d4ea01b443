/*
 * Holds one stress reading: an int time, an int pressureValue and a text pressureDes, plus two
 * public strings, calendarTime and calendar. The strings are null until set. No method derives one
 * field from another, so time and the calendar strings agree only if whoever fills them keeps them
 * in step.
 */
package com.yc.nadalsdk.bean;

/**
 * the class of save stress data
 */

public class StressData {

    private int time;
    public String calendarTime;

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public String calendar;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /**
     * No range check is made; any int set is returned as is, and pressureDes is not updated to
     * match.
     */
    private int pressureValue;
    private String pressureDes;

    public int getTime() {
        return time;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public String getPressureDes() {
        return pressureDes;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setPressureDes(String pressureDes) {
        this.pressureDes = pressureDes;
    }
}
