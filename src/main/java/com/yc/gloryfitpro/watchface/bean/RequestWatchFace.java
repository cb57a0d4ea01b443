package com.yc.gloryfitpro.watchface.bean;

/* One page of a class's faces, start and end counted from 0 and both included; the model adds the watch's platform and the language */
public class RequestWatchFace {
    private int platform;
    private String language;
    private String classId;
    private int start;
    private int end;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
