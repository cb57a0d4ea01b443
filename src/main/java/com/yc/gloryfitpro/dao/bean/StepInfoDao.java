package com.yc.gloryfitpro.dao.bean;

/**
 * One day's step count, a row of STEP_INFO_DAO (see StepInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class StepInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* day, yyyyMMdd; unique */
    private String calendar;
    private int steps;
    /* metres */
    private int distance;
    /* kcal */
    private int calories;

    public StepInfoDao() {
    }

    public StepInfoDao(Long autoincrementId, String calendar, int steps, int distance, int calories) {
        this.autoincrementId = autoincrementId;
        this.calendar = calendar;
        this.steps = steps;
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

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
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
