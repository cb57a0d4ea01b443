package com.yc.gloryfitpro.bean.EventBus;

/* Sport data changed: 1 the workouts (Mine's summary), 2 the selection of sports (Sport tab's pages) */
public class EventBusWorkout {
    private final int eventType;

    public EventBusWorkout(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
