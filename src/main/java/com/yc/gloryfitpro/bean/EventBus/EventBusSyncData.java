package com.yc.gloryfitpro.bean.EventBus;

/* The watch's health records were synced: 1000 done (the value AppCommonViewModel.syncDataState
 * takes), 1001 failed */
public class EventBusSyncData {
    public static final int SYNC_FINISHED = 1000;
    public static final int SYNC_FAILED = 1001;
    private final int state;

    public EventBusSyncData(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
