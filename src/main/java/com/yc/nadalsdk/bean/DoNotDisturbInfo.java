/*
 * Holds switches for all-day and timed quiet, a from and to time split into hours and minutes, and
 * two mute options. No field is checked or derived here.
 */
package com.yc.nadalsdk.bean;

/* 勿扰模式设置 (do not disturb settings) */
public class DoNotDisturbInfo {
    /* 全天勿扰开关 */
    private boolean allDayEnable;
    /* 定时勿扰开关 */
    private boolean timingEnable;
    /* 开始时间 小时 */
    private int fromTimeHour;
    /* 开始时间 分钟 */
    private int fromTimeMinute;
    /* 结束时间 小时 */
    private int toTimeHour;
    /* 结束时间 分钟 */
    private int toTimeMinute;
    /* 关闭振动 */
    private boolean closeVibration;
    /* 关闭消息提醒 */
    private boolean closeMessageRemind;

    /**
     * All switches start false and all times 0 until their setters run.
     */
    public DoNotDisturbInfo() {
    }

    /**
     * The all-day and timed switches are independent; this class does not stop both being true.
     */
    public boolean getAllDayEnable() {
        return allDayEnable;
    }

    public void setAllDayEnable(boolean allDayEnable) {
        this.allDayEnable = allDayEnable;
    }

    public boolean getTimingEnable() {
        return timingEnable;
    }

    public void setTimingEnable(boolean timingEnable) {
        this.timingEnable = timingEnable;
    }

    /**
     * Hours and minutes are stored as given; no range check, and nothing requires the end to
     * follow the start. Example: 22:30 to 7:00 is stored as 22, 30, 7, 0.
     */
    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public void setFromTimeHour(int fromTimeHour) {
        this.fromTimeHour = fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public void setFromTimeMinute(int fromTimeMinute) {
        this.fromTimeMinute = fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public void setToTimeHour(int toTimeHour) {
        this.toTimeHour = toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }

    public void setToTimeMinute(int toTimeMinute) {
        this.toTimeMinute = toTimeMinute;
    }

    /**
     * Both mute options are kept apart from the switches, so they can be set while both switches
     * are off.
     */
    public boolean getCloseVibration() {
        return closeVibration;
    }

    public void setCloseVibration(boolean closeVibration) {
        this.closeVibration = closeVibration;
    }

    public boolean getCloseMessageRemind() {
        return closeMessageRemind;
    }

    public void setCloseMessageRemind(boolean closeMessageRemind) {
        this.closeMessageRemind = closeMessageRemind;
    }
}
