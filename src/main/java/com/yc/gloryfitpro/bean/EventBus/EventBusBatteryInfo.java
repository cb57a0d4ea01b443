package com.yc.gloryfitpro.bean.EventBus;

/* The watch's battery level was stored again */
public class EventBusBatteryInfo {
    private final int eventType;

    public EventBusBatteryInfo(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
