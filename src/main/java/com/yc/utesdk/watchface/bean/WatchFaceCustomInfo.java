package com.yc.utesdk.watchface.bean;

/* A custom face kept on the server: its id, preview and file (read by Gson). */
public class WatchFaceCustomInfo {
    private String id;
    private String preview;
    private String file;
}
