/*
 * Carries an ability code and an on/off flag, both fixed at construction; with getters and no
 * setters, an instance never changes after it is built.
 */
package com.yc.nadalsdk.bean;

/* 经期提醒开关 (menstrual reminder switch) */
public class MenstrualNotify {
    /* 提醒能力 */
    private int notifyAbility;
    /* 开关 */
    private boolean enable;

    public MenstrualNotify(int notifyAbility, boolean enable) {
        this.notifyAbility = notifyAbility;
        this.enable = enable;
    }

    public int getNotifyAbility() {
        return notifyAbility;
    }

    public boolean getEnable() {
        return enable;
    }
}
