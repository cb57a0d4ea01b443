package com.yc.gloryfitpro.bean.EventBus;

/* A request to the main screen; type 1 asks for the Device tab */
public class EventBusWeekly {
    private final int eventType;

    public EventBusWeekly(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
