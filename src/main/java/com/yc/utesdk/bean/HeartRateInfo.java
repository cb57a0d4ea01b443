package com.yc.utesdk.bean;

/* A heart rate the watch reports as it measures: bpm and the minute of the day */
public class HeartRateInfo {
    private final int heartRate;
    private final int time;

    public HeartRateInfo(int heartRate, int time) {
        this.heartRate = heartRate;
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getTime() {
        return time;
    }
}
