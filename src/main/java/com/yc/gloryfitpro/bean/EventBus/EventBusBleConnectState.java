package com.yc.gloryfitpro.bean.EventBus;

/* The watch's connection changed: the new GlobalVariable.CONNECTION_STATUS (0 unconnected,
 * 1 connecting, 2 connected, 3 bluetooth off), which MainActivity hands to the tabs */
public class EventBusBleConnectState {
    private final int state;

    public EventBusBleConnectState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
