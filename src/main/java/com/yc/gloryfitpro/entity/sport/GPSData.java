/*
 * Mutable holder for one track point; each field has a getter and a setter.
 */
package com.yc.gloryfitpro.entity.sport;

/* One accepted point of a phone-recorded track: speed in 0.1 m/s, altitude in metres, time yyyyMMddHHmmss */
public class GPSData {
    private float bearing;
    private float gpsLatitude;
    /**
     * Stored as float: near a longitude of 113, adjacent float values are about 7.6e-6 degrees
     * apart, under a metre.
     */
    private float gpsLongitude;
    private int altitude;
    /**
     * With the 0.1 m/s unit, a value of 25 means 2.5 m/s, that is 9 km/h.
     */
    private int speed;
    /**
     * A String, so times sort in order as text only while all keep the fixed 14-digit form.
     */
    private String startTime;

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(float gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public float getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(float gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
