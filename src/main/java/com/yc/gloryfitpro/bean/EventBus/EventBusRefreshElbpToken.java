package com.yc.gloryfitpro.bean.EventBus;

/* A request to refresh the blood-pressure algorithm's token or to activate the algorithm */
public class EventBusRefreshElbpToken {
    public static final int ELBP_EVENT_TYPE_REFRESH = 1;
    public static final int ELBP_EVENT_TYPE_ACTIVE = 2;

    public int type;

    public EventBusRefreshElbpToken(int type) {
        this.type = type;
    }
}
