package com.yc.nadalsdk.bean;

/* 语言跟随App开关 (language follows app switch) */
public class LanguageFollowsAppSwitch {
    /* 开关状态 */
    private int state;

    public LanguageFollowsAppSwitch(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
