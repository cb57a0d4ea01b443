/*
 * Holds one alarm's index, name, on/off state, time of day and repeat days. The repeat days exist
 * in two forms, a list and a combined int. setCycleList keeps the two in step by recomputing the
 * int from the list.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/* 公版手环闹钟信息 */
public class Alarm {

    /* 闹钟下标索引 */
    private int index;
    /* 闹钟名称 */
    private String name;
    /* 开启关闭状态 */
    private boolean enable;
    /* 小时(24小时制) */
    private int hour;
    /* 分钟 */
    private int minute;
    /* 周期重复 (位与) */
    private int cycle;
    /* 周期重复 */
    private List<Integer> cycleList;
    /* 周期重复 */
    public int getCycle() {
        return cycle;
    }

    public List<Integer> getCycleList() {
        return cycleList;
    }

    /* 开启关闭状态 */
    public boolean getEnable() {
        return enable;
    }

    /* 小时(24小时制) */
    public int getHour() {
        return hour;
    }

    /* 闹钟下标索引 */
    public int getIndex() {
        return index;
    }

    /* 分钟 */
    public int getMinute() {
        return minute;
    }

    /* 闹钟名称 */
    public String getName() {
        return name;
    }

    /* 周期重复 (位与) */
    public void setCycle(int Cycle) {
        this.cycle = Cycle;
    }

    /**
     * cycle becomes the sum of the list's values: [1, 2, 4] gives 7 and an empty list gives 0.
     * setCycle, by contrast, changes only the int, so after calling it the list and cycle can
     * disagree.
     */
    public void setCycleList(List<Integer> cycleList) {
        this.cycleList = cycleList;

        int totalCycle = 0;
        for (int i = 0; i < cycleList.size(); i++) {
            totalCycle += cycleList.get(i);
        }
        this.cycle = totalCycle;
    }

    /* 开启关闭状态 */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /* 小时(24小时制) */
    public void setHour(int hour) {
        this.hour = hour;
    }

    /* 闹钟下标索引 */
    public void setIndex(int index) {
        this.index = index;
    }

    /* 分钟 */
    public void setMinute(int minute) {
        this.minute = minute;
    }

    /* 闹钟名称 */
    public void setName(String name) {
        this.name = name;
    }
}
