package com.yc.nadalsdk.bean;

/* Whether the watch's AI face is on. */
public class AIWatchStatus {
    private final boolean open;

    public AIWatchStatus(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
