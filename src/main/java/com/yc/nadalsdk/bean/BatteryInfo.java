/*
 * Carries one battery report: the charge percentage, the charging state and the times of the last
 * charges. Each field is a plain int that is set and read on its own, with nothing checked or
 * derived. A fresh object reads 0 everywhere, which for status equals IDLE.
 */
package com.yc.nadalsdk.bean;

/*
 * 获取手环的电池电量,查看手环电池电量信息对象 *
 */
public class BatteryInfo {
    /* 当前手环处于空闲状态 */
    public static final int IDLE = 0;
    /* 当前手环处于充电状态 */
    public static final int CHARGING = 1;
    /* 当前手环处于充满状态 */
    public static final int FULL = 2;
    /* 上一次充电时长 */
    private int lastChargedDurationTime;
    /* 上次充电时间，由手环发来 */
    private int lastChargedTime;
    /* 上次充满电的时间，由手环发来 */
    private int lastFullChargedTime;
    private int otherPercents;
    /* 当前充电百分比，由手环发来 */
    private int percents;
    /* 电池状态，由手环发来，用BatteryInfo.* 的常量 */
    private int status;

    /* 上一次充电时长 */
    public int getLastChargedDurationTime() {
        return lastChargedDurationTime;
    }

    /* 上次充电时间，由手环发来 */
    public int getLastChargedTime() {
        return lastChargedTime;
    }

    /* 上次充满电的时间，由手环发来 */
    public int getLastFullChargedTime() {
        return lastFullChargedTime;
    }

    public int getOtherPercents() {
        return otherPercents;
    }

    /* 当前充电百分比，由手环发来 */
    public int getPercents() {
        return percents;
    }

    /* 电池状态，由手环发来，用BatteryInfo.* 的常量 */
    public int getStatus() {
        // Returns the stored int unchecked; setStatus accepts any value, so codes other than 0, 1
        // and 2 pass through unchanged.
        return status;
    }

    /* 上一次充电时长 */
    public void setLastChargedDurationTime(int lastChargedDurationTime) {
        this.lastChargedDurationTime = lastChargedDurationTime;
    }

    /* 上一次充电时间，由手环发来 */
    public void setLastChargedTime(int lastChargedTime) {
        this.lastChargedTime = lastChargedTime;
    }

    /* 上次充满电的时间，由手环发来 */
    public void setLastFullChargedTime(int lastFullChargedTime) {
        this.lastFullChargedTime = lastFullChargedTime;
    }

    public void setOtherPercents(int otherPercents) {
        this.otherPercents = otherPercents;
    }

    /* 当前充电百分比，由手环发来 */
    public void setPercents(int percents) {
        this.percents = percents;
    }

    /* 当前电池状态，由手环发来，用BatteryInfo.* 的常量 */
    public void setStatus(int status) {
        this.status = status;
    }
}
