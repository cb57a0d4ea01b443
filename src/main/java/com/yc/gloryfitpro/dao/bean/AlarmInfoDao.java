package com.yc.gloryfitpro.dao.bean;

/**
 * One alarm of the watch, a row of ALARM_INFO_DAO (see AlarmInfoDaoDao). Field order is the DAO's
 * column order.
 */
public class AlarmInfoDao {
    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /* the watch's slot, 1..5 */
    private int alarmIndex;
    private int hour;
    private int minute;
    /* the days it rings: bit 0 Sunday .. bit 6 Saturday; 0 rings once */
    private int cycle;
    private boolean enable;

    public AlarmInfoDao() {
    }

    public AlarmInfoDao(Long autoincrementId, int alarmIndex, int hour, int minute, int cycle, boolean enable) {
        this.autoincrementId = autoincrementId;
        this.alarmIndex = alarmIndex;
        this.hour = hour;
        this.minute = minute;
        this.cycle = cycle;
        this.enable = enable;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public int getAlarmIndex() {
        return alarmIndex;
    }

    public void setAlarmIndex(int alarmIndex) {
        this.alarmIndex = alarmIndex;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
