package com.yc.gloryfitpro.bean.EventBus;

/* The watch's faces changed: 1 refresh the Device tab's previews, 3 the faces on the watch were read again */
public class EventBusWatchFace {
    private final int eventType;

    public EventBusWatchFace(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
