package com.yc.gloryfitpro.bean.EventBus;

/* A setting changed on the watch: its type (16384 = time format) and its new switch state */
public class EventBusShortcut {
    private int shortcutType;
    private boolean shortcutSwitch;

    public EventBusShortcut(int shortcutType, boolean shortcutSwitch) {
        this.shortcutType = shortcutType;
        this.shortcutSwitch = shortcutSwitch;
    }

    public int getShortcutType() {
        return shortcutType;
    }

    public boolean getShortcutSwitch() {
        return shortcutSwitch;
    }
}
