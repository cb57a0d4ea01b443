package com.yc.gloryfitpro.watchface.bean;

/* The catalogue's classes, each with its first faces; the model adds the watch's platform and the language */
public class RequestWatchFaceByClass {
    private int platform;
    private String language;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
