/*
 * Holds the summary of one exercise record as a single mutable bean of dozens of independent int
 * fields, plus a course id String and a list of WorkoutDetail segments, its single nested type.
 * Values go in through setters and come out unchanged through getters. The class computes nothing
 * and checks neither ranges nor relations between fields. The WorkoutDetail entries are separate
 * objects reached only through that list, and setters may be called in any order.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * Inherits equals and hashCode from Object, so equality means identity; with no synchronization on
 * any field, a summary written on one thread and read on another needs outside coordination.
 */
public class RecordSummary
{
    private int activeTime;             //运动后立即锻炼时间
    /**
     * Each int field here starts at 0 and accepts any value, so a getter returning 0 does not show
     * whether its setter was ever called.
     */
    private int algType;
    private int anaerobicSportsEffect;
    private int avgCadence;             //平均步频
    private int avgPace;                //平均配速
    private int avgStride;              //平均步幅
    private int calorie;                //消耗
    private int circleNumber;           //圈数
    /**
     * Initialised so that getCourseId returns a non-null String before any setter runs;
     * setCourseId still accepts null, after which the getter returns null.
     */
    private String courseId = "";         //课程ID
    private int distance;               //距离
    /**
     * Nothing ties endTime to startTime: the class neither checks that one follows the other nor
     * derives totalTime or sportsTime from their difference.
     */
    private int endTime;                //结束时间
    private int epoc;                   //运动后过量氧耗
    private int fatConsumption;         //脂肪消耗 Kcal
    /**
     * Stored as given with no bound check, and not related by any code here to fatConsumption or
     * fatWeight.
     */
    private int fatPercentage;          //脂肪消耗百分比
    private int fatWeight;              //存在体重中的脂肪量 g
    private int fitnessAge;             //健身年龄
    private int floorsDown;             //下爬楼层
    private int floorsUp;               //上爬楼层
    private int freeTime;               //有效运动时间
    /**
     * The golf values are independent ints: golfAvgSwingSpeed is not computed from the swing count
     * or times, and nothing keeps it at or below golfMaxSwingSpeed.
     */
    private int golfAvgBackSwingTime;
    private int golfAvgDownSwingTime;
    private int golfAvgSwingSpeed;
    private int golfMaxSwingSpeed;
    private int golfSwingCount;
    private int golfTempo;
    /**
     * halfMarathonTime is stored apart from totalMarathonTime, and nothing checks that it does not
     * exceed the total.
     */
    private int halfMarathonTime;
    /**
     * heartRateType is an int code with no defined values here, and it has no effect on how the
     * heart rate peak fields are stored.
     */
    private int heartRateType;
    /**
     * highestAltitude and lowestAltitude are set separately, and nothing keeps the highest at or
     * above the lowest; the same holds for the blood oxygen pair and for hrAbsMaxPeak and
     * hrAbsMinPeak.
     */
    private int highestAltitude;
    private int highestBloodOxygen;
    private int hrAbsMaxPeak;
    private int hrAbsMinPeak;
    /**
     * A plain int with no uniqueness check, so two summaries may carry the same id.
     */
    private int id;
    /**
     * The jump fields are independent: jumpTimes is a stored count rather than the length of any
     * list, and maxJumpTime is not derived from it.
     */
    private int jumpHeight;
    private int jumpScore;
    private int jumpTimes;
    private int longestStreak;
    private int lowerExtremityStrengthScore;
    private int lowestAltitude;          //最低海拔
    private int lowestBloodOxygen;
    private int maxAccelerationScore;
    private int maxCadence;
    private int maxJumpTime;
    private int maxMet;
    private int maxRunSpeed;
    /**
     * Null until setMotionRelationList is called; the WorkoutDetail entries keep their own
     * figures, and none of them are summed into this class's totals.
     */
    private List<WorkoutDetail> motionRelationList;
    private int moveScore;
    private int pullTime;
    /**
     * An int flag with no defined values in this class, so any value is kept as given.
     */
    private int recordFlag;
    private int recoveryTime;
    private int runScore;
    /**
     * skiMaxSlopeDegree and skiMaxSlopePercent are stored separately and not converted into each
     * other; skiTotalDistance and skiTotalTime likewise are not compared with distance or
     * totalTime.
     */
    private int skiMaxSlopeDegree;
    private int skiMaxSlopePercent;
    private int skiTotalDistance;
    private int skiTotalTime;
    /**
     * speed is stored apart from maxRunSpeed and avgPace: nothing here derives one from another or
     * checks speed against the maximum.
     */
    private int speed;
    private int sportsEffect;
    private int sportsLoad;
    private int sportsTime;     //运动时间
    private int startTime;      //开始时间
    /**
     * Stored as a bare int, and the class defines neither status values nor transitions between
     * them.
     */
    private int status;
    /**
     * A stored count, not derived from stepFrequency and the elapsed time.
     */
    private int step;           //步数
    /**
     * Independent of avgCadence and maxCadence; no setter updates any of the others.
     */
    private int stepFrequency;
    private int swimAverageSwolf;
    /**
     * swimPoolLength, swimPullTimes and circleNumber are not related by any code here, so each
     * must be set on its own.
     */
    private int swimPoolLength;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimType;
    /**
     * swolfBaseKilometer and swolfBaseMile are two stored values; no code here converts one into
     * the other, so both must be set separately.
     */
    private int swolfBaseKilometer;
    private int swolfBaseMile;
    /**
     * targetPercent and targetPercentType are stored side by side and never read together by this
     * class, so any meaning of the type code lies with its callers.
     */
    private int targetPercent;
    private int targetPercentType;
    /**
     * temperature and weather are plain ints, with no units or codes defined in this class.
     */
    private int temperature;
    /**
     * totalDropHeight and totalRiseHeight are independent of floorsUp, floorsDown and the altitude
     * pair.
     */
    private int totalDropHeight;
    private int totalMarathonTime;
    private int totalRiseHeight;
    /**
     * totalScore is not computed from moveScore, runScore, jumpScore or any other score field;
     * each score is stored as given.
     */
    private int totalScore;
    /**
     * totalTime is a stored value of its own, not the sum or difference of sportsTime, freeTime,
     * activeTime or the start and end times.
     */
    private int totalTime;
    /**
     * tripTimes and tripped are two separate ints; setting one does not change the other.
     */
    private int tripTimes;
    private int tripped;
    /**
     * A plain int with no list of allowed codes in this class, so any value, including an unknown
     * one, is stored and returned.
     */
    private int type;
    private int weather;

    public int getActiveTime() {
        return this.activeTime;
    }

    public int getAlgType() {
        return this.algType;
    }

    public int getAnaerobicSportsEffect() {
        return this.anaerobicSportsEffect;
    }

    public int getAvgCadence() {
        return this.avgCadence;
    }

    public int getAvgPace() {
        return this.avgPace;
    }

    public int getAvgStride() {
        return this.avgStride;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public int getCircleNumber() {
        return this.circleNumber;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public int getEpoc() {
        return this.epoc;
    }

    public int getFatConsumption() {
        return this.fatConsumption;
    }

    public int getFatPercentage() {
        return fatPercentage;
    }

    public int getFatWeight() {
        return this.fatWeight;
    }

    public int getFitnessAge() {
        return this.fitnessAge;
    }

    public int getFloorsDown() {
        return this.floorsDown;
    }

    public int getFloorsUp() {
        return this.floorsUp;
    }

    public int getFreeTime() {
        return this.freeTime;
    }

    public int getGolfAvgBackSwingTime() {
        return this.golfAvgBackSwingTime;
    }

    public int getGolfAvgDownSwingTime() {
        return this.golfAvgDownSwingTime;
    }

    public int getGolfAvgSwingSpeed() {
        return this.golfAvgSwingSpeed;
    }

    public int getGolfMaxSwingSpeed() {
        return this.golfMaxSwingSpeed;
    }

    public int getGolfSwingCount() {
        return this.golfSwingCount;
    }

    public int getGolfTempo() {
        return this.golfTempo;
    }

    public int getHalfMarathonTime() {
        return this.halfMarathonTime;
    }

    public int getHeartRateType() {
        return this.heartRateType;
    }

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public int getHighestBloodOxygen() {
        return highestBloodOxygen;
    }

    public int getHrAbsMaxPeak() {
        return this.hrAbsMaxPeak;
    }

    public int getHrAbsMinPeak() {
        return this.hrAbsMinPeak;
    }

    public int getId() {
        return this.id;
    }

    public int getJumpHeight() {
        return this.jumpHeight;
    }

    public int getJumpScore() {
        return this.jumpScore;
    }

    public int getJumpTimes() {
        return this.jumpTimes;
    }

    public int getLongestStreak() {
        return this.longestStreak;
    }

    public int getLowerExtremityStrengthScore() {
        return this.lowerExtremityStrengthScore;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public int getLowestBloodOxygen() {
        return lowestBloodOxygen;
    }

    public int getMaxAccelerationScore() {
        return this.maxAccelerationScore;
    }

    public int getMaxCadence() {
        return this.maxCadence;
    }

    public int getMaxJumpTime() {
        return this.maxJumpTime;
    }

    public int getMaxMet() {
        return this.maxMet;
    }

    public int getMaxRunSpeed() {
        return this.maxRunSpeed;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through the result change this
     * summary's segment list.
     */
    public List<WorkoutDetail> getMotionRelationList() {
        return this.motionRelationList;
    }

    public int getMoveScore() {
        return this.moveScore;
    }

    public int getPullTime() {
        return this.pullTime;
    }

    public int getRecordFlag() {
        return recordFlag;
    }

    public int getRecoveryTime() {
        return this.recoveryTime;
    }

    public int getRunScore() {
        return this.runScore;
    }

    public int getSkiMaxSlopeDegree() {
        return skiMaxSlopeDegree;
    }

    public int getSkiMaxSlopePercent() {
        return skiMaxSlopePercent;
    }

    public int getSkiTotalDistance() {
        return this.skiTotalDistance;
    }

    public int getSkiTotalTime() {
        return this.skiTotalTime;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getSportsEffect() {
        return this.sportsEffect;
    }

    public int getSportsLoad() {
        return this.sportsLoad;
    }

    public int getSportsTime() {
        return this.sportsTime;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public int getStep() {
        return this.step;
    }

    public int getStepFrequency() {
        return this.stepFrequency;
    }

    public int getSwimAverageSwolf() {
        return this.swimAverageSwolf;
    }

    public int getSwimPoolLength() {
        return this.swimPoolLength;
    }

    public int getSwimPullRate() {
        return this.swimPullRate;
    }

    public int getSwimPullTimes() {
        return this.swimPullTimes;
    }

    public int getSwimType() {
        return this.swimType;
    }

    public int getSwolfBaseKilometer() {
        return this.swolfBaseKilometer;
    }

    public int getSwolfBaseMile() {
        return this.swolfBaseMile;
    }

    public int getTargetPercent() {
        return targetPercent;
    }

    public int getTargetPercentType() {
        return targetPercentType;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public int getTotalMarathonTime() {
        return this.totalMarathonTime;
    }

    public int getTotalRiseHeight() {
        return totalRiseHeight;
    }

    public int getTotalScore() {
        return this.totalScore;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public int getTripped() {
        return this.tripped;
    }

    public int getType() {
        return this.type;
    }

    public int getWeather() {
        return this.weather;
    }

    /**
     * Setters here assign the value directly, with no check and no side effect on any other field,
     * so they may be called in any order.
     */
    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setAnaerobicSportsEffect(int anaerobicSportsEffect) {
        this.anaerobicSportsEffect = anaerobicSportsEffect;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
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

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    /**
     * Has no null or blank check, so whatever String is passed replaces the initial value,
     * including null.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEpoc(int epoc) {
        this.epoc = epoc;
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

    public void setGolfAvgBackSwingTime(int golfAvgBackSwingTime) {
        this.golfAvgBackSwingTime = golfAvgBackSwingTime;
    }

    public void setGolfAvgDownSwingTime(int golfAvgDownSwingTime) {
        this.golfAvgDownSwingTime = golfAvgDownSwingTime;
    }

    public void setGolfAvgSwingSpeed(int golfAvgSwingSpeed) {
        this.golfAvgSwingSpeed = golfAvgSwingSpeed;
    }

    public void setGolfMaxSwingSpeed(int golfMaxSwingSpeed) {
        this.golfMaxSwingSpeed = golfMaxSwingSpeed;
    }

    public void setGolfSwingCount(int golfSwingCount) {
        this.golfSwingCount = golfSwingCount;
    }

    public void setGolfTempo(int golfTempo) {
        this.golfTempo = golfTempo;
    }

    public void setHalfMarathonTime(int halfMarathonTime) {
        this.halfMarathonTime = halfMarathonTime;
    }

    public void setHeartRateType(int heartRateType) {
        this.heartRateType = heartRateType;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public void setHighestBloodOxygen(int highestBloodOxygen) {
        this.highestBloodOxygen = highestBloodOxygen;
    }

    public void setHrAbsMaxPeak(int hrAbsMaxPeak) {
        this.hrAbsMaxPeak = hrAbsMaxPeak;
    }

    public void setHrAbsMinPeak(int hrAbsMinPeak) {
        this.hrAbsMinPeak = hrAbsMinPeak;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpHeight(int jumpHeight) {
        this.jumpHeight = jumpHeight;
    }

    public void setJumpScore(int jumpScore) {
        this.jumpScore = jumpScore;
    }

    public void setJumpTimes(int jumpTimes) {
        this.jumpTimes = jumpTimes;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowerExtremityStrengthScore(int lowerExtremityStrengthScore) {
        this.lowerExtremityStrengthScore = lowerExtremityStrengthScore;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setLowestBloodOxygen(int lowestBloodOxygen) {
        this.lowestBloodOxygen = lowestBloodOxygen;
    }

    public void setMaxAccelerationScore(int maxAccelerationScore) {
        this.maxAccelerationScore = maxAccelerationScore;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxJumpTime(int maxJumpTime) {
        this.maxJumpTime = maxJumpTime;
    }

    public void setMaxMet(int maxMet) {
        this.maxMet = maxMet;
    }

    public void setMaxRunSpeed(int maxRunSpeed) {
        this.maxRunSpeed = maxRunSpeed;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getMotionRelationList; passing null returns the field to its unset state.
     */
    public void setMotionRelationList(List<WorkoutDetail> motionRelationList) {
        this.motionRelationList = motionRelationList;
    }

    public void setMoveScore(int moveScore) {
        this.moveScore = moveScore;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordFlag(int recordFlag) {
        this.recordFlag = recordFlag;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setRunScore(int runScore) {
        this.runScore = runScore;
    }

    public void setSkiMaxSlopeDegree(int skiMaxSlopeDegree) {
        this.skiMaxSlopeDegree = skiMaxSlopeDegree;
    }

    public void setSkiMaxSlopePercent(int skiMaxSlopePercent) {
        this.skiMaxSlopePercent = skiMaxSlopePercent;
    }

    public void setSkiTotalDistance(int skiTotalDistance) {
        this.skiTotalDistance = skiTotalDistance;
    }

    public void setSkiTotalTime(int skiTotalTime) {
        this.skiTotalTime = skiTotalTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportsEffect(int sportsEffect) {
        this.sportsEffect = sportsEffect;
    }

    public void setSportsLoad(int sportsLoad) {
        this.sportsLoad = sportsLoad;
    }

    public void setSportsTime(int sportsTime) {
        this.sportsTime = sportsTime;
    }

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

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setSwolfBaseKilometer(int swolfBaseKilometer) {
        this.swolfBaseKilometer = swolfBaseKilometer;
    }

    public void setSwolfBaseMile(int swolfBaseMile) {
        this.swolfBaseMile = swolfBaseMile;
    }

    public void setTargetPercent(int targetPercent) {
        this.targetPercent = targetPercent;
    }

    public void setTargetPercentType(int targetPercentType) {
        this.targetPercentType = targetPercentType;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public void setTotalMarathonTime(int totalMarathonTime) {
        this.totalMarathonTime = totalMarathonTime;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    /**
     * Static nested, so segments are built without a RecordSummary instance; each holds its own
     * start, end and total times, calorie and distance, and nothing checks them against the
     * enclosing summary or against neighbouring segments.
     */
    public static class WorkoutDetail
    {
        private int detailCalorie;
        private int detailDistance;
        private int detailEndTime;
        private int detailStartTime;
        /**
         * Stored separately from detailStartTime and detailEndTime, and not computed from them by
         * this class.
         */
        private int detailTotalTime;
        /**
         * detailType and workoutType are two separate codes; both are stored as given and not
         * checked against each other.
         */
        private int detailType;
        /**
         * Defaults to false until setHasDetail(true) is called.
         */
        private boolean hasDetail;
        private int transitionTime;
        private int workoutType;

        public int getDetailCalorie() {
            return this.detailCalorie;
        }

        public int getDetailDistance() {
            return this.detailDistance;
        }

        public int getDetailEndTime() {
            return this.detailEndTime;
        }

        public int getDetailStartTime() {
            return this.detailStartTime;
        }

        public int getDetailTotalTime() {
            return this.detailTotalTime;
        }

        public int getDetailType() {
            return this.detailType;
        }

        /**
         * Uses the get prefix rather than is for this boolean, so code that looks for an
         * isHasDetail accessor by name will not find one.
         */
        public boolean getHasDetail() {
            return this.hasDetail;
        }

        public int getTransitionTime() {
            return this.transitionTime;
        }

        public int getWorkoutType() {
            return this.workoutType;
        }

        /**
         * As in the outer class, setters store the value as given, so negative or out-of-order
         * segment times are kept unchanged.
         */
        public void setDetailCalorie(int detailCalorie) {
            this.detailCalorie = detailCalorie;
        }

        public void setDetailDistance(int detailDistance) {
            this.detailDistance = detailDistance;
        }

        public void setDetailEndTime(int detailEndTime) {
            this.detailEndTime = detailEndTime;
        }

        public void setDetailStartTime(int detailStartTime) {
            this.detailStartTime = detailStartTime;
        }

        public void setDetailTotalTime(int detailTotalTime) {
            this.detailTotalTime = detailTotalTime;
        }

        public void setDetailType(int detailType) {
            this.detailType = detailType;
        }

        public void setHasDetail(boolean hasDetail) {
            this.hasDetail = hasDetail;
        }

        public void setTransitionTime(int transitionTime) {
            this.transitionTime = transitionTime;
        }

        public void setWorkoutType(int workoutType) {
            this.workoutType = workoutType;
        }
    }

}
