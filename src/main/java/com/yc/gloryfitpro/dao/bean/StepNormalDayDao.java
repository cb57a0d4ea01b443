package com.yc.gloryfitpro.dao.bean;

/**
 * One day's step count, a row of STEP_NORMAL_DAY_DAO (see StepNormalDayDaoDao). Field order is the DAO's
 * column order.
 */
public class StepNormalDayDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd; unique */
    private String calendar;
    private int step;
    /* metres */
    private int distance;
    /* kcal */
    private int calories;

    public StepNormalDayDao() {
    }

    public StepNormalDayDao(Long autoincrementId, String calendar, int step, int distance, int calories) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /* the watch counts a whole day: its record stands at the day's start, yyyy-MM-dd HH:mm */
    public String getCalendarTime() {
        return calendar.substring(0, 4) + "-" + calendar.substring(4, 6) + "-" + calendar.substring(6, 8) + " 00:00";
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
