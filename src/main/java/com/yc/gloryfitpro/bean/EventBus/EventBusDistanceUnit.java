/*
 * Event posted on the bus when the distance unit changes; subscribers read only its int type code.
 */
package com.yc.gloryfitpro.bean.EventBus;

/* The distance unit changed (1) */
public class EventBusDistanceUnit {
    private int eventType;

    public EventBusDistanceUnit(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
