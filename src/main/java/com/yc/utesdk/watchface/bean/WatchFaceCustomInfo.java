package com.yc.utesdk.watchface.bean;

/* A custom face kept on the server: its id, preview and file. */
public class WatchFaceCustomInfo {
    private String id;
    private String preview;
    private String file;

    public String getId() {
        return id;
    }

    public String getPreview() {
        return preview;
    }

    public String getFile() {
        return file;
    }
}
