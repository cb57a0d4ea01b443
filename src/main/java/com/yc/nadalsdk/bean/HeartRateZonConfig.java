package com.yc.nadalsdk.bean;

/* The watch's heart-rate zones: the maximum heart rate and the lower bound (bpm) of each of the five zones */
public class HeartRateZonConfig {
    public int maxHeartRate;
    public int[] zoneLowerLimits = new int[5];
}
