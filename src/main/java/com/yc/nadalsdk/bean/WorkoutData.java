/*
 * Holds one finished workout record in private fields reached only through plain getters and
 * setters, with no validation and no derived values. The start time, end time and calendar are
 * kept as Strings, and the GPS and record-detail series are each kept as a single String rather
 * than a parsed list, so any parsing happens outside this class. Every other measure is an int
 * except calories, which is a float.
 */
package com.yc.nadalsdk.bean;

/**
 * There is only the implicit no-arg constructor, so a new instance reads 0 for every int, 0.0f for
 * calories and null for each String. A getter therefore cannot tell a field that was never set
 * from one set to zero.
 */
public class WorkoutData {

    private String calendar;
    private String endTime;
    /**
     * This is a float, unlike the other measures, so it keeps fractions. Moving it into an int
     * field such as WorkoutRealTimeDataReport's calorie needs a cast that drops the fraction:
     * (int) 12.7f is 12.
     */
    private float calories;
    private int curConsecutiveTimes;
    private int distance;
    private int duration;
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int frequency;
    private int heart;
    /**
     * No relation is enforced between highestAltitude, lowestAltitude and altitude.
     * totalRiseHeight and totalDropHeight are also stored on their own and are not summed from
     * altitude values.
     */
    private int highestAltitude;
    private int jumpRopeFrequency;
    private int longestStreak;
    private int lowestAltitude;
    /**
     * Nothing links minHeart, heart and maxHeart, and their setters take any int, so a minimum
     * above the maximum, or a negative value, is stored as given.
     */
    private int maxHeart;
    private int minHeart;
    private int pace;
    private int pullTime;
    private int sportsType;
    private int step;
    private int stride;
    private int swimAverageSwolf;
    private int swimPoolLength;
    private int swimType;
    private int totalDropHeight;
    private int totalRiseHeight;
    private int tripTimes;
    private int tripped;
    private int altitude;
    private int count;
    private int verSpeed;
    /**
     * Both series are raw Strings. Their setters store whatever String is passed, null or empty
     * included, and the getters return it unchanged, so any format checks belong to the code that
     * builds or reads them.
     */
    private String gpsDataList;
    private String recordDetailDataList;
    /**
     * startTime and endTime are Strings that are never compared or converted here, so duration is
     * not derived from them and can disagree with them.
     */
    private String startTime;


    public int getAltitude() {
        return altitude;
    }

    public String getCalendar() {
        return calendar;
    }

    public float getCalories() {
        return calories;
    }

    public int getCount() {
        return count;
    }

    public int getCurConsecutiveTimes() {
        return curConsecutiveTimes;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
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

    public int getFrequency() {
        return frequency;
    }

    public String getGpsDataList() {
        return gpsDataList;
    }

    public int getHeart() {
        return heart;
    }

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public int getJumpRopeFrequency() {
        return jumpRopeFrequency;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public int getPace() {
        return pace;
    }

    public int getPullTime() {
        return pullTime;
    }

    public String getRecordDetailDataList() {
        return recordDetailDataList;
    }

    public int getSportsType() {
        return sportsType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStep() {
        return step;
    }

    public int getStride() {
        return stride;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public int getSwimPoolLength() {
        return swimPoolLength;
    }

    public int getSwimType() {
        return swimType;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public int getTotalRiseHeight() {
        return totalRiseHeight;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public int getTripped() {
        return tripped;
    }

    public int getVerSpeed() {
        return verSpeed;
    }

    /**
     * Each setter only assigns, with no side effects, so the order of setter calls does not matter
     * and the last call for a field wins.
     */
    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurConsecutiveTimes(int curConsecutiveTimes) {
        this.curConsecutiveTimes = curConsecutiveTimes;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGpsDataList(String gpsDataList) {
        this.gpsDataList = gpsDataList;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordDetailDataList(String recordDetailDataList) {
        this.recordDetailDataList = recordDetailDataList;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    /**
     * Like every setter in this class, it applies no bounds, so verSpeed is stored as given, sign
     * included.
     */
    public void setVerSpeed(int verSpeed) {
        this.verSpeed = verSpeed;
    }
}
