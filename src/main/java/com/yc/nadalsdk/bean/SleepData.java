package com.yc.nadalsdk.bean;

/* One sleep segment the watch recorded: calendar is the day the night ends (yyyyMMdd),
 * calendarTime the segment's start (yyyy-MM-dd HH:mm), startTime its minute of the day, sleepTime its
 * minutes, sleepType 1 light, 2 deep, 3 awake, 4 REM */
public class SleepData {
    private String calendar;
    private String calendarTime;
    private int startTime;
    private int sleepTime;
    private int sleepType;

    public SleepData(String calendar, String calendarTime, int startTime, int sleepTime, int sleepType) {
        this.calendar = calendar;
        this.calendarTime = calendarTime;
        this.startTime = startTime;
        this.sleepTime = sleepTime;
        this.sleepType = sleepType;
    }

    public String getCalendar() {
        return calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }
}
