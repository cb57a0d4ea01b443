package com.yc.nadalsdk.bean;

/* 经期修改时间 (menstrual modify time); sent empty in notify 12802 */
public class MenstrualModifyTime {

    public MenstrualModifyTime() {
    }
}
