/*
 * Holds one mood record: a mood level, a relative time and two calendar strings. The fields are
 * stored without checks, and the public calendar strings can be written directly or through the
 * setters; they stay null until set.
 */
package com.yc.nadalsdk.bean;

/**
 * 情绪数据
 */
public class FitnessMoodInfoData {
    private int moodValue;// 情绪等级数值
    private int time;// 相对时间
    public String calendar;
    public String calendarTime;

    public String getCalendar() {
        return calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public int getMoodValue() {
        return moodValue;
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

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
