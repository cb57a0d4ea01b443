package com.yc.gloryfitpro.bean.EventBus;

/* Firmware update: 1 start the update at once with the last version check */
public class EventBusOta {
    private final int eventType;

    public EventBusOta(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
