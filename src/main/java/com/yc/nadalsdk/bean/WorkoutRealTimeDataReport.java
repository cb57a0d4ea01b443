/*
 * Carries one snapshot of live workout values in private int fields behind plain getters and
 * setters, plus two public int constants. Every measure is an int, calorie included, and no field
 * is computed from another. So pairs such as avgPace and pace, or totalRise and totalDescend, are
 * only as consistent as the code that fills them. There is only the implicit constructor, so every
 * field starts at 0.
 */
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {

    /**
     * The constants are 1 and 2. Nothing in this class ties them to heartRateZone or checks that
     * field against them, so its setter accepts any int. A report whose zone is never set reads 0,
     * which matches neither constant.
     */
    public static final int HEART_RATE_ZONE_MAX = 1;
    public static final int HEART_RATE_ZONE_RESERVE = 2;

    private int aerobicEffect;
    private int anaerobicEffect;
    private int avgPace;
    private int cadence;
    private int calorie;
    private int distance;
    private int duration;
    private int eteType;
    private int fatBurnRate;
    private int fatCalorie;
    private int fatGlycogen;
    private int fatPercent;
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int heartRate;
    private int heartRateZone;
    private int maxRopeCombo;
    /**
     * operatorType and eteType have no named values in this class, and any int is stored.
     */
    private int operatorType;
    private int oxygenUptake;
    private int pace;
    private int performanceCondition;
    private int pullTime;
    private int recoveryTime;
    private int jumpRopeFrequency;
    /**
     * currRopeCombo and maxRopeCombo are set separately, so nothing keeps the current count at or
     * below the maximum.
     */
    private int currRopeCombo;
    private int step;
    private int stride;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimSwolf;
    private int swimType;
    /**
     * timeInfo is a single int and is not unpacked here, so any splitting of it into parts happens
     * in the code that reads it.
     */
    private int timeInfo;
    private int totalAltitude;
    private int totalDescend;
    private int totalRise;
    /**
     * tripTimes and tripped share their names with fields in WorkoutData, but this class never
     * copies values to or from that class.
     */
    private int tripTimes;
    private int tripped;

    public int getAerobicEffect() {
        return aerobicEffect;
    }

    public int getAnaerobicEffect() {
        return anaerobicEffect;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public int getCadence() {
        return cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getCurrRopeCombo() {
        return currRopeCombo;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getEteType() {
        return eteType;
    }

    public int getFatBurnRate() {
        return fatBurnRate;
    }

    public int getFatCalorie() {
        return fatCalorie;
    }

    public int getFatGlycogen() {
        return fatGlycogen;
    }

    public int getFatPercent() {
        return fatPercent;
    }

    public int getFloorsDown() {
        return floorsDown;
    }

    public int getFloorsUp() {
        return floorsUp;
    }

    public int getFreeTime() {
        return freeTime;
    }

    /**
     * Every getter returns the stored int directly, so a report that never received a heart rate
     * returns 0 rather than signalling that none arrived.
     */
    public int getHeartRate() {
        return heartRate;
    }

    public int getHeartRateZone() {
        return heartRateZone;
    }

    public int getJumpRopeFrequency() {
        return jumpRopeFrequency;
    }

    public int getMaxRopeCombo() {
        return maxRopeCombo;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public int getOxygenUptake() {
        return oxygenUptake;
    }

    public int getPace() {
        return pace;
    }

    public int getPerformanceCondition() {
        return performanceCondition;
    }

    public int getPullTime() {
        return pullTime;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public int getStep() {
        return step;
    }

    public int getStride() {
        return stride;
    }

    public int getSwimPullRate() {
        return swimPullRate;
    }

    public int getSwimPullTimes() {
        return swimPullTimes;
    }

    public int getSwimSwolf() {
        return swimSwolf;
    }

    public int getSwimType() {
        return swimType;
    }

    public int getTimeInfo() {
        return timeInfo;
    }

    public int getTotalAltitude() {
        return totalAltitude;
    }

    public int getTotalDescend() {
        return totalDescend;
    }

    public int getTotalRise() {
        return totalRise;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public int getTripped() {
        return tripped;
    }

    /**
     * Setters only assign, and there is no reset or copy method. If one instance is reused across
     * snapshots, any field not set again keeps its value from the earlier snapshot.
     */
    public void setAerobicEffect(int aerobicEffect) {
        this.aerobicEffect = aerobicEffect;
    }

    public void setAnaerobicEffect(int anaerobicEffect) {
        this.anaerobicEffect = anaerobicEffect;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCurrRopeCombo(int currRopeCombo) {
        this.currRopeCombo = currRopeCombo;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEteType(int eteType) {
        this.eteType = eteType;
    }

    public void setFatBurnRate(int fatBurnRate) {
        this.fatBurnRate = fatBurnRate;
    }

    public void setFatCalorie(int fatCalorie) {
        this.fatCalorie = fatCalorie;
    }

    public void setFatGlycogen(int fatGlycogen) {
        this.fatGlycogen = fatGlycogen;
    }

    public void setFatPercent(int fatPercent) {
        this.fatPercent = fatPercent;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeartRateZone(int heartRateZone) {
        this.heartRateZone = heartRateZone;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public void setMaxRopeCombo(int maxRopeCombo) {
        this.maxRopeCombo = maxRopeCombo;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setOxygenUptake(int oxygenUptake) {
        this.oxygenUptake = oxygenUptake;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPerformanceCondition(int performanceCondition) {
        this.performanceCondition = performanceCondition;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public void setSwimSwolf(int swimSwolf) {
        this.swimSwolf = swimSwolf;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTimeInfo(int timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setTotalAltitude(int totalAltitude) {
        this.totalAltitude = totalAltitude;
    }

    public void setTotalDescend(int totalDescend) {
        this.totalDescend = totalDescend;
    }

    public void setTotalRise(int totalRise) {
        this.totalRise = totalRise;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    /**
     * Like every setter here, it takes any int, negatives included, without a check.
     */
    public void setTripped(int tripped) {
        this.tripped = tripped;
    }
}
