/*
 * Holds one workout as plain fields, each with a getter and a setter and no derived values. A
 * workout's per-sample detail is kept in RecordDetailDataDao rows, which point back to the workout
 * through its startDate string. Fields for several kinds of sport sit side by side here: step and
 * distance, heart rate, speed, jump rope, swimming, altitude and floors. When a row is built with
 * the no-arg constructor and setters, any field left unset reads as 0, or null for strings.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * One workout, a row of SPORT_DATA_DAO (see SportDataDaoDao). Field order is the DAO's column
 * order. Mirrors the SDK's WorkoutData.
 */
public class SportDataDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    /**
     * A plain string with no format checked here; null when never set.
     */
    private String account;
    /* yyyyMMddHHmmss, unique: the workout's id */
    private String startDate;
    /**
     * Kept as a string like startDate, but nothing here checks its format or that it falls after
     * startDate.
     */
    private String endDate;
    /**
     * Stored as given; this class neither parses it nor checks it against startDate.
     */
    private String calendar;
    private int step;
    /**
     * A float, while StepNormalDayDao keeps distance as an int, so copying between the two needs
     * an explicit cast that drops the fraction, e.g. 1234.7f becomes 1234.
     */
    private float distance;
    private float calories;
    private int heart;
    /**
     * Nothing here enforces minHeart <= heart <= maxHeart; each of the three is stored exactly as
     * passed in.
     */
    private int maxHeart;
    private int minHeart;
    private int count;
    private int duration;
    private int sportsType;
    /**
     * A float, like the per-sample pace in RecordDetailDataDao; the two are held separately and
     * are not computed from each other here.
     */
    private float pace;
    private float realSpeed;
    private float verSpeed;
    /**
     * maxSpeed and minSpeed are independent floats, and no check keeps minSpeed <= realSpeed <=
     * maxSpeed.
     */
    private float maxSpeed;
    private float minSpeed;
    private int frequency;
    private int stride;
    private int longestStreak;
    private int curConsecutiveTimes;
    private int tripped;
    private int jumpRopeFrequency;
    private int swimType;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    private int altitude;
    /**
     * The highest and lowest altitude are stored as given, with no check that lowestAltitude <=
     * altitude <= highestAltitude.
     */
    private int highestAltitude;
    private int lowestAltitude;
    private int totalRiseHeight;
    private int totalDropHeight;
    private int floorsUp;
    private int floorsDown;
    private int pullTime;
    private int freeTime;

    /**
     * Leaves autoincrementId null, which by the field's own rule marks a row not yet inserted. All
     * numbers start at 0 and all strings at null until a setter runs.
     */
    public SportDataDao() {
    }

    /**
     * Takes all 38 columns by position. Adjacent parameters of the same type, such as maxHeart and
     * minHeart, maxSpeed and minSpeed, or highestAltitude and lowestAltitude, can be swapped
     * without any compile error and would land in the wrong column. Adding a column means adding a
     * field, a parameter in the matching position and an assignment.
     */
    public SportDataDao(Long autoincrementId, String account, String startDate, String endDate,
                        String calendar, int step, float distance, float calories, int heart,
                        int maxHeart, int minHeart, int count, int duration, int sportsType,
                        float pace, float realSpeed, float verSpeed, float maxSpeed, float minSpeed,
                        int frequency, int stride, int longestStreak, int curConsecutiveTimes,
                        int tripped, int jumpRopeFrequency, int swimType, int swimPoolLength,
                        int tripTimes, int swimAverageSwolf, int altitude, int highestAltitude,
                        int lowestAltitude, int totalRiseHeight, int totalDropHeight, int floorsUp,
                        int floorsDown, int pullTime, int freeTime) {
        // Each assignment copies its parameter unchanged, so out-of-range input such as a negative
        // duration is stored as is.
        this.autoincrementId = autoincrementId;
        this.account = account;
        this.startDate = startDate;
        this.endDate = endDate;
        this.calendar = calendar;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.heart = heart;
        this.maxHeart = maxHeart;
        this.minHeart = minHeart;
        this.count = count;
        this.duration = duration;
        this.sportsType = sportsType;
        this.pace = pace;
        this.realSpeed = realSpeed;
        this.verSpeed = verSpeed;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.frequency = frequency;
        this.stride = stride;
        this.longestStreak = longestStreak;
        this.curConsecutiveTimes = curConsecutiveTimes;
        this.tripped = tripped;
        this.jumpRopeFrequency = jumpRopeFrequency;
        this.swimType = swimType;
        this.swimPoolLength = swimPoolLength;
        this.tripTimes = tripTimes;
        this.swimAverageSwolf = swimAverageSwolf;
        this.altitude = altitude;
        this.highestAltitude = highestAltitude;
        this.lowestAltitude = lowestAltitude;
        this.totalRiseHeight = totalRiseHeight;
        this.totalDropHeight = totalDropHeight;
        this.floorsUp = floorsUp;
        this.floorsDown = floorsDown;
        this.pullTime = pullTime;
        this.freeTime = freeTime;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * RecordDetailDataDao.startDate must hold this same string for its samples to belong to this
     * workout, so changing it on a stored row leaves those samples pointing at the old value.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSportsType() {
        return sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public float getRealSpeed() {
        return realSpeed;
    }

    public void setRealSpeed(float realSpeed) {
        this.realSpeed = realSpeed;
    }

    public float getVerSpeed() {
        return verSpeed;
    }

    public void setVerSpeed(float verSpeed) {
        this.verSpeed = verSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public int getCurConsecutiveTimes() {
        return curConsecutiveTimes;
    }

    public void setCurConsecutiveTimes(int curConsecutiveTimes) {
        this.curConsecutiveTimes = curConsecutiveTimes;
    }

    public int getTripped() {
        return tripped;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public int getJumpRopeFrequency() {
        return jumpRopeFrequency;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public int getSwimPoolLength() {
        return swimPoolLength;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public int getTotalRiseHeight() {
        return totalRiseHeight;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public int getFloorsUp() {
        return floorsUp;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public int getFloorsDown() {
        return floorsDown;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public int getPullTime() {
        return pullTime;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }
}
