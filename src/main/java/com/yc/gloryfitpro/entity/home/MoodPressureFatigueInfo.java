/*
 * Plain mutable holder in which the three readings share one time slot, and only time and the
 * three values can be read back.
 */
package com.yc.gloryfitpro.entity.home;

/* One stress, fatigue or mood reading as their cards and panels use it; time is the minute of the
 * day */
public class MoodPressureFatigueInfo {
    /**
     * calendar and startDate are write-only here: each has a setter but no getter in this class.
     */
    private String calendar;
    private int time;
    private String startDate;
    private int pressureValue;
    /**
     * All three values default to 0 until set; no range is enforced, so any int is stored as
     * given.
     */
    private int fatigueValue;
    private int moodValue;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }
}
