/*
 * Holds a reminder window with its interval and a lunch-break quiet window. Each constructor sets
 * only its own group and leaves the other at false and 0. With no setters, the values stay as
 * constructed.
 */
package com.yc.nadalsdk.bean;

/**
 * 喝水提醒 (drink water reminder). The 6-argument constructor fills the reminder fields, the
 * 5-argument constructor fills the lunch-break fields.
 */
public class DrinkWaterRemindInfo {
    /* 提醒开关 */
    private boolean remindSwitch;
    /* 提醒开始时间 小时 */
    private int fromTimeHour;
    /* 提醒开始时间 分钟 */
    private int fromTimeMinute;
    /* 提醒结束时间 小时 */
    private int toTimeHour;
    /* 提醒结束时间 分钟 */
    private int toTimeMinute;
    /* 提醒间隔 */
    private int remindInterval;
    /* 午休免打扰开关 */
    private boolean lunchBreakSwitch;
    /* 午休开始时间 小时 */
    private int noRemindFromTimeHour;
    /* 午休开始时间 分钟 */
    private int noRemindFromTimeMinute;
    /* 午休结束时间 小时 */
    private int noRemindToTimeHour;
    /* 午休结束时间 分钟 */
    private int noRemindToTimeMinute;

    /**
     * Leaves every field false or 0, and with no setters they stay so.
     */
    public DrinkWaterRemindInfo() {
    }

    /* 提醒设置 */
    public DrinkWaterRemindInfo(boolean remindSwitch, int fromTimeHour, int fromTimeMinute,
                                int toTimeHour, int toTimeMinute, int remindInterval) {
        // Example: new DrinkWaterRemindInfo(true, 8, 0, 22, 0, 60) stores 8:00 to 22:00 with
        // interval 60. The lunch-break fields keep false and 0.
        this.remindSwitch = remindSwitch;
        this.fromTimeHour = fromTimeHour;
        this.fromTimeMinute = fromTimeMinute;
        this.toTimeHour = toTimeHour;
        this.toTimeMinute = toTimeMinute;
        this.remindInterval = remindInterval;
    }

    /* 午休设置 (lunch break) */
    public DrinkWaterRemindInfo(boolean lunchBreakSwitch, int noRemindFromTimeHour,
                                int noRemindFromTimeMinute, int noRemindToTimeHour,
                                int noRemindToTimeMinute) {
        // The argument count alone picks this constructor; it leaves remindSwitch false and the
        // interval 0.
        this.lunchBreakSwitch = lunchBreakSwitch;
        this.noRemindFromTimeHour = noRemindFromTimeHour;
        this.noRemindFromTimeMinute = noRemindFromTimeMinute;
        this.noRemindToTimeHour = noRemindToTimeHour;
        this.noRemindToTimeMinute = noRemindToTimeMinute;
    }

    public boolean getRemindSwitch() {
        return remindSwitch;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    /**
     * Returns the interval exactly as passed to the constructor; no unit is applied here.
     */
    public int getRemindInterval() {
        return remindInterval;
    }

    /**
     * Stays false for any object built with the six-argument or no-argument constructor.
     */
    public boolean getLunchBreakSwitch() {
        return lunchBreakSwitch;
    }

    public int getNoRemindFromTimeHour() {
        return noRemindFromTimeHour;
    }

    public int getNoRemindFromTimeMinute() {
        return noRemindFromTimeMinute;
    }

    public int getNoRemindToTimeHour() {
        return noRemindToTimeHour;
    }

    public int getNoRemindToTimeMinute() {
        return noRemindToTimeMinute;
    }
}
