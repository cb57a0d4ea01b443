/*
 * Holds one day's step totals as plain fields. HealthDataCommand.queryFitnessData fills it from
 * the watch's 12-byte steps answer and stamps it with the phone's current date.
 */
package com.yc.nadalsdk.bean;

/* 计步数据 (step data): a day's steps, distance and calories */
public class FitnessStepData {
    /**
     * Stays null until setCalendar runs; nothing here checks that the text has the yyyyMMdd shape.
     */
    private String calendar;// yyyyMMdd
    private int steps;
    private int distance;// metres
    private int calories;// kcal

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
