/*
 * Mutable hour and minute pair with getters and setters.
 */
package com.yc.gloryfitpro.entity.mime;

/* An hour and a minute picked in TimeSetDialog */
public class TimeSetInfo {
    private int hour;
    private int minute;

    /**
     * Starts at hour 0, minute 0.
     */
    public TimeSetInfo() {
    }

    public TimeSetInfo(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    /**
     * No range check: values such as 25 or -1 are kept as given.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
