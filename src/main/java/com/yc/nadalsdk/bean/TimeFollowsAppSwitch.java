package com.yc.nadalsdk.bean;

/* 时间跟随App开关 (time follows app switch) */
public class TimeFollowsAppSwitch {
    /* 开关状态 */
    private int state;

    public TimeFollowsAppSwitch(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
