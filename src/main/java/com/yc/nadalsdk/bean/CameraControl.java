package com.yc.nadalsdk.bean;

/* 拍照控制 (camera control from the watch) */
public class CameraControl {
    /* 拍照指令 */
    private int instruction;

    public CameraControl() {
    }

    public int getInstruction() {
        return instruction;
    }

    public void setInstruction(int instruction) {
        this.instruction = instruction;
    }
}
