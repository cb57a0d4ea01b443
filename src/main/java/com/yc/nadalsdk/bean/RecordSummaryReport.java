/*
 * Holds one summary of a recorded activity as forty-two independent int fields, each reached
 * through a plain getter and setter pair. Nothing is computed or checked: a setter stores its
 * argument as given and the matching getter returns it unchanged. Any value derived from others,
 * such as a duration from startTime and endTime, must be worked out by the code that fills the
 * object. A field that is never set reads as 0 because Java zero-initialises int fields, so a 0
 * cannot be told apart from a value that was never filled. There is no required call order.
 */
package com.yc.nadalsdk.bean;

/**
 * the class of save some record summary report
 */

public class RecordSummaryReport {
    /**
     * Kept as a raw int, and the class declares no constants for it, so its meaning comes only
     * from whoever sets it.
     */
    private int algType;
    private int avgPace;
    private int avgStride;
    private int calorie;
    private int climb;
    private int distance;
    /**
     * Kept apart from startTime, endTime and totalTime, and no method links them. Setting
     * startTime to 100 and endTime to 160 leaves duration at whatever was last set, or 0 if it was
     * never set.
     */
    private int duration;
    private int endTime;
    private int fatConsumption;
    private int fatPercentage;
    private int fatWeight;
    private int fitnessAge;
    /**
     * floorsDown and floorsUp are stored separately; no net or total floor count is kept or
     * derived.
     */
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    /**
     * highestAltitude and lowestAltitude are independent, and nothing keeps highest greater than
     * or equal to lowest.
     */
    private int highestAltitude;
    /**
     * hrAbsMaxPeak and hrAbsMinPeak are likewise unrelated in code, so a max below the min is
     * stored as given.
     */
    private int hrAbsMaxPeak;
    private int hrAbsMinPeak;
    private int loadPeak;
    private int longestStreak;
    private int lowestAltitude;
    private int oxygenConsumption;
    private int oxygenUptake;
    private int pullTime;
    /**
     * recordId is only a value. The class does not override equals or hashCode, so two reports
     * with the same recordId are still different keys in hash-based collections.
     */
    private int recordId;
    private int recoveryTime;
    private int speed;
    private int startTime;
    /**
     * Raw int with no named values in this class.
     */
    private int status;
    private int step;
    private int stepFrequency;
    /**
     * The swim fields are stored on every report whatever swimType holds, and nothing clears them
     * when the type changes.
     */
    private int swimAverageSwolf;
    private int swimPoolLength;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimType;
    private int totalDropHeight;
    private int totalTime;
    private int trainingEffect;
    /**
     * tripTimes and trippedCount are two separate counters, and neither is derived from the other.
     */
    private int tripTimes;
    private int trippedCount;
    private int workoutType;

    /**
     * Every getter returns its field directly. Because the fields are primitive ints, no getter
     * can return null.
     */
    public int getAlgType() {
        return algType;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getClimb() {
        return climb;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getFatConsumption() {
        return fatConsumption;
    }

    public int getFatPercentage() {
        return fatPercentage;
    }

    public int getFatWeight() {
        return fatWeight;
    }

    public int getFitnessAge() {
        return fitnessAge;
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

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public int getHrAbsMaxPeak() {
        return hrAbsMaxPeak;
    }

    public int getHrAbsMinPeak() {
        return hrAbsMinPeak;
    }

    public int getLoadPeak() {
        return loadPeak;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public int getOxygenConsumption() {
        return oxygenConsumption;
    }

    public int getOxygenUptake() {
        return oxygenUptake;
    }

    public int getPullTime() {
        return pullTime;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public int getSwimPoolLength() {
        return swimPoolLength;
    }

    public int getSwimPullRate() {
        return swimPullRate;
    }

    public int getSwimPullTimes() {
        return swimPullTimes;
    }

    public int getSwimType() {
        return swimType;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTrainingEffect() {
        return trainingEffect;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public int getTrippedCount() {
        return trippedCount;
    }

    public int getWorkoutType() {
        return workoutType;
    }

    /**
     * Every setter overwrites its field without range checks, so negative or out-of-range values
     * are kept. A later call replaces the earlier value.
     */
    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setClimb(int climb) {
        this.climb = climb;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Does not update endTime or totalTime.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Does not check the value against startTime. For example, startTime 200 with endTime 150 is
     * stored as is.
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFatConsumption(int fatConsumption) {
        this.fatConsumption = fatConsumption;
    }

    public void setFatPercentage(int fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public void setFatWeight(int fatWeight) {
        this.fatWeight = fatWeight;
    }

    public void setFitnessAge(int fitnessAge) {
        this.fitnessAge = fitnessAge;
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

    /**
     * Accepts a value lower than lowestAltitude.
     */
    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    /**
     * Accepts a value below hrAbsMinPeak.
     */
    public void setHrAbsMaxPeak(int hrAbsMaxPeak) {
        this.hrAbsMaxPeak = hrAbsMaxPeak;
    }

    public void setHrAbsMinPeak(int hrAbsMinPeak) {
        this.hrAbsMinPeak = hrAbsMinPeak;
    }

    public void setLoadPeak(int loadPeak) {
        this.loadPeak = loadPeak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setOxygenConsumption(int oxygenConsumption) {
        this.oxygenConsumption = oxygenConsumption;
    }

    public void setOxygenUptake(int oxygenUptake) {
        this.oxygenUptake = oxygenUptake;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Does not shift endTime or duration when the start changes.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    /**
     * A 0 or negative pool length is accepted unchanged.
     */
    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    /**
     * Changing the swim type leaves the other swim fields as they were.
     */
    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTrainingEffect(int trainingEffect) {
        this.trainingEffect = trainingEffect;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public void setTrippedCount(int trippedCount) {
        this.trippedCount = trippedCount;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
