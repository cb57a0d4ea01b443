/*
 * Holds three fitness age readings, the latest one and last month's highest and lowest, each
 * paired with the time it was taken. The class is abstract yet declares no abstract method, so it
 * cannot be created with new directly. Code needs a subclass or an anonymous subclass, which then
 * inherits these public fields with their plain getters and setters.
 */
package com.yc.nadalsdk.bean;

/**
 * Each age and its time are separate ints, so setting one leaves its partner unchanged; update
 * both together to keep a pair consistent.
 */
public abstract class FitnessAgeConfig {
    /* 最新一次健康年龄 */
    public int lastFitnessAge;
    /* 最新一次健康年龄时间 */
    public int lastFitnessAgeTime;
    /* 上月最大的健康年龄 */
    public int lastMonthMaxFitnessAge;
    /* 上月最大的健康年龄时间 */
    public int lastMonthMaxFitnessAgeTime;
    /* 上月最小的健康年龄 */
    public int lastMonthMinFitnessAge;
    /* 上月最小的健康年龄时间 */
    public int lastMonthMinFitnessAgeTime;

    /* 最新一次健康年龄 */
    public int getLastFitnessAge() {
        return lastFitnessAge;
    }

    /* 最新一次健康年龄时间 */
    public int getLastFitnessAgeTime() {
        return lastFitnessAgeTime;
    }

    /* 上月最大的健康年龄 */
    public int getLastMonthMaxFitnessAge() {
        return lastMonthMaxFitnessAge;
    }

    /* 上月最大的健康年龄时间 */
    public int getLastMonthMaxFitnessAgeTime() {
        return lastMonthMaxFitnessAgeTime;
    }

    /* 上月最小的健康年龄 */
    public int getLastMonthMinFitnessAge() {
        return lastMonthMinFitnessAge;
    }

    /* 上月最小的健康年龄时间 */
    public int getLastMonthMinFitnessAgeTime() {
        return lastMonthMinFitnessAgeTime;
    }

    /* 最新一次健康年龄 */
    public void setLastFitnessAge(int lastFitnessAge) {
        this.lastFitnessAge = lastFitnessAge;
    }

    /* 最新一次健康年龄时间 */
    public void setLastFitnessAgeTime(int lastFitnessAgeTime) {
        this.lastFitnessAgeTime = lastFitnessAgeTime;
    }

    /* 上月最大的健康年龄 */
    public void setLastMonthMaxFitnessAge(int lastMonthMaxFitnessAge) {
        this.lastMonthMaxFitnessAge = lastMonthMaxFitnessAge;
    }

    /* 上月最大的健康年龄时间 */
    public void setLastMonthMaxFitnessAgeTime(int lastMonthMaxFitnessAgeTime) {
        this.lastMonthMaxFitnessAgeTime = lastMonthMaxFitnessAgeTime;
    }

    /* 上月最小的健康年龄 */
    public void setLastMonthMinFitnessAge(int lastMonthMinFitnessAge) {
        this.lastMonthMinFitnessAge = lastMonthMinFitnessAge;
    }

    /* 上月最小的健康年龄时间 */
    public void setLastMonthMinFitnessAgeTime(int lastMonthMinFitnessAgeTime) {
        this.lastMonthMinFitnessAgeTime = lastMonthMinFitnessAgeTime;
    }
}
