/*
 * Plain holder of seven independent feature flags. Nothing links one flag to another, so any
 * combination can be stored.
 */
package com.yc.nadalsdk.bean;

/* 设备默认配置 (device default configuration) */
public class DefaultConfiguration {
    /* 科学睡眠 */
    private boolean sciSleepEnable;
    /* 连续心率 */
    private boolean continuousHeartRateEnable;
    /* 跑步课程 */
    private boolean runningCourseEnable;
    /* 自动心率 */
    private boolean autoHeartRateEnable;
    /* 跳绳 */
    private boolean supportJumpRopeEnable;
    /* 科学减脂 */
    private boolean supportScientificFatLoss;
    /* 体能年龄 */
    private boolean supportFitnessAge;

    /**
     * Every flag starts false and changes only through its setter.
     */
    public DefaultConfiguration() {
    }

    /**
     * Each getter returns the stored flag as is; no default is applied beyond Java's false.
     */
    public boolean isSciSleepEnable() {
        return sciSleepEnable;
    }

    public void setSciSleepEnable(boolean sciSleepEnable) {
        this.sciSleepEnable = sciSleepEnable;
    }

    public boolean isContinuousHeartRateEnable() {
        return continuousHeartRateEnable;
    }

    public void setContinuousHeartRateEnable(boolean continuousHeartRateEnable) {
        this.continuousHeartRateEnable = continuousHeartRateEnable;
    }

    public boolean isRunningCourseEnable() {
        return runningCourseEnable;
    }

    public void setRunningCourseEnable(boolean runningCourseEnable) {
        this.runningCourseEnable = runningCourseEnable;
    }

    public boolean isAutoHeartRateEnable() {
        return autoHeartRateEnable;
    }

    public void setAutoHeartRateEnable(boolean autoHeartRateEnable) {
        this.autoHeartRateEnable = autoHeartRateEnable;
    }

    /**
     * This flag and the two after it are set and read like the others; no method reads several
     * flags together.
     */
    public boolean isSupportJumpRopeEnable() {
        return supportJumpRopeEnable;
    }

    public void setSupportJumpRopeEnable(boolean supportJumpRopeEnable) {
        this.supportJumpRopeEnable = supportJumpRopeEnable;
    }

    public boolean isSupportScientificFatLoss() {
        return supportScientificFatLoss;
    }

    public void setSupportScientificFatLoss(boolean supportScientificFatLoss) {
        this.supportScientificFatLoss = supportScientificFatLoss;
    }

    public boolean isSupportFitnessAge() {
        return supportFitnessAge;
    }

    public void setSupportFitnessAge(boolean supportFitnessAge) {
        this.supportFitnessAge = supportFitnessAge;
    }
}
