package com.yc.gloryfitpro.bean.EventBus;

/* The watch's classic-Bluetooth headset: 4 unbound, 5 and 7 not connected, 8 connected */
public class EventBusDeviceBt3 {
    private final int eventType;

    public EventBusDeviceBt3(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
