/*
 * Plain holder for one GPS fix, with an all-fields constructor and a getter and setter per field.
 * The boxed key and trainingId can be null, while every other number defaults to 0 when the
 * no-argument constructor is used. The scaled units noted on the fields apply to both reading and
 * writing; for example, speed 25 means 2.5 m/s and totalDistance 12345 means 1234.5 m.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One GPS point of a workout, a row of GPS_DATA_DAO (see GPSDataDaoDao), in the order recorded.
 */
public class GPSDataDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* the workout's startDate (yyyyMMddHHmmss) as a number */
    private Long trainingId;
    /* yyyyMMddHHmmss of the fix */
    private String startTime;
    /**
     * Latitude and longitude are doubles rather than floats, keeping the precision a coordinate
     * needs.
     */
    private double gpsLatitude;
    private double gpsLongitude;
    /* 0.1 m/s */
    private int speed;
    /* metres */
    private int altitude;
    /* 0.1 m from the start of the workout */
    private int totalDistance;
    /**
     * bearing is a float with no unit given here; callers set its meaning.
     */
    private float bearing;
    /* metres */
    private float accuracy;

    /**
     * Leaves autoincrementId and trainingId null, startTime null and all numeric fields 0.
     */
    public GPSDataDao() {
    }

    /**
     * Parameters follow field order. speed, altitude and totalDistance are all int, and bearing
     * and accuracy are both float, so a call that swaps two of them still compiles.
     */
    public GPSDataDao(Long autoincrementId, Long trainingId, String startTime, double gpsLatitude, double gpsLongitude, int speed, int altitude, int totalDistance, float bearing, float accuracy) {
        this.autoincrementId = autoincrementId;
        this.trainingId = trainingId;
        this.startTime = startTime;
        this.gpsLatitude = gpsLatitude;
        this.gpsLongitude = gpsLongitude;
        this.speed = speed;
        this.altitude = altitude;
        this.totalDistance = totalDistance;
        this.bearing = bearing;
        this.accuracy = accuracy;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public Long getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(Long trainingId) {
        this.trainingId = trainingId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

}
