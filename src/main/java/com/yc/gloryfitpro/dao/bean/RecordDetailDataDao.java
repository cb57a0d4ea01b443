package com.yc.gloryfitpro.dao.bean;

/**
 * One sample of a workout's detail (heart rate, pace, cadence, stroke rate, speed), a row of RECORD_DETAIL_DATA_DAO.
 */
public class RecordDetailDataDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* the workout's startDate */
    private String startDate;
    /* yyyyMMddHHmmss of the sample */
    private String time;
    /* bpm */
    private int heartRate;
    /* seconds per km */
    private float pace;
    /* steps per minute */
    private int stepFrequency;
    /* swim strokes per minute */
    private int trashFrequency;
    /* 0.1 km/h */
    private int speed;

    public RecordDetailDataDao() {
    }

    public RecordDetailDataDao(Long autoincrementId, String startDate, String time, int heartRate, float pace, int stepFrequency, int trashFrequency, int speed) {
        this.autoincrementId = autoincrementId;
        this.startDate = startDate;
        this.time = time;
        this.heartRate = heartRate;
        this.pace = pace;
        this.stepFrequency = stepFrequency;
        this.trashFrequency = trashFrequency;
        this.speed = speed;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public int getTrashFrequency() {
        return trashFrequency;
    }

    public void setTrashFrequency(int trashFrequency) {
        this.trashFrequency = trashFrequency;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

}
