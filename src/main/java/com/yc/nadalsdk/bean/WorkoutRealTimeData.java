package com.yc.nadalsdk.bean;

/* A phone-recorded workout as it goes, for the watch to show: seconds, metres, kcal, seconds per km */
public class WorkoutRealTimeData {
    public int sportType;
    public int duration;
    public int distance;
    public int calories;
    public int pace;
}
