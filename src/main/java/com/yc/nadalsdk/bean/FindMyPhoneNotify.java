package com.yc.nadalsdk.bean;

/* 查找手机通知 (find my phone started or stopped on the watch) */
public class FindMyPhoneNotify {
    /* true 开始查找, false 停止 */
    private boolean isStart;

    public FindMyPhoneNotify(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isStart() {
        return isStart;
    }
}
