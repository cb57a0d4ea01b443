package com.yc.nadalsdk.bean;

/* A message or notification of the phone for the watch */
public class MessageInfo {
    /* the app it came from, as the watch's icons are numbered (4: another app) */
    private int type;
    private boolean vibrate;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
