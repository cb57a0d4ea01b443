package com.yc.nadalsdk.watchface.bean;

/* A face to make current (operate 1); the watch answers whether it lacks the face's file. */
public class ApplyWatchFace {
    private String id;
    private int operate;
    private boolean needReceiveFile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public boolean getNeedReceiveFile() {
        return needReceiveFile;
    }

    public void setNeedReceiveFile(boolean needReceiveFile) {
        this.needReceiveFile = needReceiveFile;
    }
}
