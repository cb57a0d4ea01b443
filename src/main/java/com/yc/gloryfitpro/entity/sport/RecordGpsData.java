package com.yc.gloryfitpro.entity.sport;

/**
 * One phone GPS fix for the watch. The field names are GpsParamsConfig's, which is made from this
 * by a JSON copy: times in epoch seconds, speed in 0.1 m/s, distances in 0.1 m, altitude in metres.
 */
public class RecordGpsData {
    private int startTime;
    private int endTime;
    private int speed;
    private int altitude;
    private float bearing;
    private float accuracy;
    private int distance;
    private int totalDistance;
    private double gpsLatitude;
    private double gpsLongitude;

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }
}
