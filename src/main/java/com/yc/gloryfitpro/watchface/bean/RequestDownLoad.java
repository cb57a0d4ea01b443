package com.yc.gloryfitpro.watchface.bean;

import java.io.File;

/* A file to fetch from the server into a local file, with how far it has come (0 to 100) */
public class RequestDownLoad {
    private final String url;
    private final File file;
    private int progress;

    public RequestDownLoad(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
