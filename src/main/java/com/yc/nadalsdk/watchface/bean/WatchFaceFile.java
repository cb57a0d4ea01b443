package com.yc.nadalsdk.watchface.bean;

import java.io.File;

/* A face file to send to the watch; replaceId names the face it takes the place of when the watch is full. */
public class WatchFaceFile {
    private String id;
    private File file;
    private String replaceId;

    public WatchFaceFile(String id, File file, String replaceId) {
        this.id = id;
        this.file = file;
        this.replaceId = replaceId;
    }

    public String getId() {
        return id;
    }

    public File getFile() {
        return file;
    }

    public String getReplaceId() {
        return replaceId;
    }
}
