package com.yc.nadalsdk.bean;

/**
 * One phone GPS fix for the watch: times in epoch seconds, speed in 0.1 m/s, altitude in metres,
 * bearing in degrees, accuracy in metres, distance of this leg and total before it in 0.1 m.
 */
public class GpsParamsConfig {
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

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public int getDistance() {
        return distance;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }
}
