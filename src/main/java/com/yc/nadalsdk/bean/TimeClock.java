/*
 * Stores a time value as three ints (timeSeconds, timeZone and minuteOffset) with plain accessors
 * and no conversion between them.
 */
package com.yc.nadalsdk.bean;

/**
 * the class of save the time of device value
 */

public class TimeClock {
    public int getMinuteOffset() {
        return minuteOffset;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setMinuteOffset(int minuteOffset) {
        this.minuteOffset = minuteOffset;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Public fields declared after the methods that use them, which Java allows. All three default
     * to 0 until set.
     */
    public int timeSeconds;
    public int timeZone;
    public int minuteOffset;
}
