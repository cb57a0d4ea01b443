/*
 * Holds a list of ValueBean entries and turns the whole tree into JSON text with Gson in toString.
 * Each ValueBean carries summary numbers such as times, distance, calories and heart-rate figures,
 * plus two lists of point and detail rows. Callers fill the objects through the setters and then
 * call toString(). Nothing here validates, converts or derives a value, so each number reaches the
 * JSON exactly as set. GpsParamsBean and RecordDetailBean are nested plain holders with the same
 * getter/setter shape.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;

import java.util.List;

/**
 * @description : oss上传数据
 */
public class SportOssData {

    /**
     * Stays null until setValue is called; while it is null, toString leaves out the value key
     * entirely and writes {}.
     */
    private List<ValueBean> value;

    /**
     * Hands back the stored list itself, not a copy, so adding or removing entries through it
     * changes what toString will serialize.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * Keeps the caller's list reference as is. Later changes the caller makes to that list show up
     * in the JSON, and passing null drops the key again.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Gson serializes by reflection over fields, not through the getters, so each field appears
     * under its Java field name and renaming a field changes the JSON key. A fresh Gson with
     * default settings is built on each call, so null fields are left out while unset int and
     * float fields are written as 0. Example: a single ValueBean with only sportType set to 5
     * gives {"value":[{"sportType":5,"sportsTime":0,...}]}, with startTime, endTime and both lists
     * absent.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * One entry of the value list, holding plain storage with no checks and no field depending on
     * another. Ranges, units and meaning are all decided by the code that fills it. Strings and
     * lists default to null and are omitted from the JSON until set, while the numeric fields
     * default to 0 and are always written.
     */
    public static class ValueBean {
        /**
         * count : 0
         * hrmMin : 0
         * hrmMax : 0
         * hrmAve : 0
         * maxCadence : 0
         * avgCadence : 0
         * avgStride : 0
         * stepFrequency : 0
         * avgPace : 0
         * longestStreak : 0
         * trippedInteger : 0
         * swimType : 0
         * swimPullTimes : 0
         * swimPullRate : 0
         * swimPoolLength : 0
         * swimAverageSwolf : 0
         * totalDropHeight : 0
         * totalRiseHeight : 0
         * highestAltitude : 0
         * lowestAltitude : 0
         */

        private String startTime;
        /**
         * Kept as text like startTime. No format is parsed or checked here, so whatever string the
         * caller sets is written unchanged.
         */
        private String endTime;
        /**
         * A plain int code. Nothing here maps it to a name or limits the other fields by it.
         */
        private int sportType;
        /**
         * sportsTime and totalTime are independent ints. Nothing keeps one below the other or
         * derives either from startTime and endTime.
         */
        private int sportsTime;
        private int totalTime;
        /**
         * distance and calories are the only float fields in ValueBean, so they keep fractions:
         * 2.35f serializes as 2.35. Every other number here is an int and holds whole values only,
         * so a caller with fractional input must round or scale it first.
         */
        private float distance;
        private float calories;
        private int count;
        private int hrmMin;
        private int hrmMax;
        private int hrmAve;
        private int speed;
        private int steps;
        private int targetPercentType;
        private int targetPercent;
        private int maxCadence;
        private int avgCadence;
        private int avgStride;
        private int stepFrequency;
        private int avgPace;
        private int longestStreak;
        private int trippedInteger;
        private int swimType;
        private int swimPullTimes;
        private int swimPullRate;
        private int tripTimes;
        private int swimPoolLength;
        private int swimAverageSwolf;
        private int totalDropHeight;
        private int totalRiseHeight;
        private int highestAltitude;
        /**
         * altitude sits between highestAltitude and lowestAltitude, but nothing here enforces
         * lowestAltitude <= altitude <= highestAltitude.
         */
        private int altitude;
        private int lowestAltitude;
        private int floorsUp;
        private int floorsDown;
        private int pullTime;
        private int freeTime;
        /**
         * The element type is GPSDataDao, so the JSON for each point uses that class's field
         * names. The list is null until set and is then left out of the output.
         */
        private List<GPSDataDao> jsonGpsParams;
        /**
         * Detail rows are handled the same way, with RecordDetailDataDao as the element type. An
         * empty list is written as [], while null is left out.
         */
        private List<RecordDetailDataDao> jsonRecordDetail;//运动记录细节

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getSportsTime() {
            return sportsTime;
        }

        public void setSportsTime(int sportsTime) {
            this.sportsTime = sportsTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getHrmMin() {
            return hrmMin;
        }

        public void setHrmMin(int hrmMin) {
            this.hrmMin = hrmMin;
        }

        public int getHrmMax() {
            return hrmMax;
        }

        public void setHrmMax(int hrmMax) {
            this.hrmMax = hrmMax;
        }

        public int getHrmAve() {
            return hrmAve;
        }

        public void setHrmAve(int hrmAve) {
            this.hrmAve = hrmAve;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getTargetPercentType() {
            return targetPercentType;
        }

        public void setTargetPercentType(int targetPercentType) {
            this.targetPercentType = targetPercentType;
        }

        public int getTargetPercent() {
            return targetPercent;
        }

        public void setTargetPercent(int targetPercent) {
            this.targetPercent = targetPercent;
        }

        public int getMaxCadence() {
            return maxCadence;
        }

        public void setMaxCadence(int maxCadence) {
            this.maxCadence = maxCadence;
        }

        public int getAvgCadence() {
            return avgCadence;
        }

        public void setAvgCadence(int avgCadence) {
            this.avgCadence = avgCadence;
        }

        public int getAvgStride() {
            return avgStride;
        }

        public void setAvgStride(int avgStride) {
            this.avgStride = avgStride;
        }

        public int getStepFrequency() {
            return stepFrequency;
        }

        public void setStepFrequency(int stepFrequency) {
            this.stepFrequency = stepFrequency;
        }

        public int getAvgPace() {
            return avgPace;
        }

        public void setAvgPace(int avgPace) {
            this.avgPace = avgPace;
        }

        public int getLongestStreak() {
            return longestStreak;
        }

        public void setLongestStreak(int longestStreak) {
            this.longestStreak = longestStreak;
        }

        public int getTrippedInteger() {
            return trippedInteger;
        }

        public void setTrippedInteger(int trippedInteger) {
            this.trippedInteger = trippedInteger;
        }

        public int getSwimType() {
            return swimType;
        }

        public void setSwimType(int swimType) {
            this.swimType = swimType;
        }

        public int getSwimPullTimes() {
            return swimPullTimes;
        }

        public void setSwimPullTimes(int swimPullTimes) {
            this.swimPullTimes = swimPullTimes;
        }

        public int getSwimPullRate() {
            return swimPullRate;
        }

        public void setSwimPullRate(int swimPullRate) {
            this.swimPullRate = swimPullRate;
        }

        public int getTripTimes() {
            return tripTimes;
        }

        public void setTripTimes(int tripTimes) {
            this.tripTimes = tripTimes;
        }

        public int getSwimPoolLength() {
            return swimPoolLength;
        }

        public void setSwimPoolLength(int swimPoolLength) {
            this.swimPoolLength = swimPoolLength;
        }

        public int getSwimAverageSwolf() {
            return swimAverageSwolf;
        }

        public void setSwimAverageSwolf(int swimAverageSwolf) {
            this.swimAverageSwolf = swimAverageSwolf;
        }

        public int getTotalDropHeight() {
            return totalDropHeight;
        }

        public void setTotalDropHeight(int totalDropHeight) {
            this.totalDropHeight = totalDropHeight;
        }

        public int getTotalRiseHeight() {
            return totalRiseHeight;
        }

        public void setTotalRiseHeight(int totalRiseHeight) {
            this.totalRiseHeight = totalRiseHeight;
        }

        public int getHighestAltitude() {
            return highestAltitude;
        }

        public void setHighestAltitude(int highestAltitude) {
            this.highestAltitude = highestAltitude;
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public int getLowestAltitude() {
            return lowestAltitude;
        }

        public void setLowestAltitude(int lowestAltitude) {
            this.lowestAltitude = lowestAltitude;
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

        /**
         * Returns the stored reference, so points appended after setJsonGpsParams are still
         * serialized.
         */
        public List<GPSDataDao> getJsonGpsParams() {
            return jsonGpsParams;
        }

        public void setJsonGpsParams(List<GPSDataDao> jsonGpsParams) {
            this.jsonGpsParams = jsonGpsParams;
        }

        public List<RecordDetailDataDao> getJsonRecordDetail() {
            return jsonRecordDetail;
        }

        /**
         * Stores the list exactly as passed, with no copy and no filtering of its elements.
         */
        public void setJsonRecordDetail(List<RecordDetailDataDao> jsonRecordDetail) {
            this.jsonRecordDetail = jsonRecordDetail;
        }

        /**
         * Holder for one location sample. It stores a time string, int speed, altitude and
         * totalDistance, and double coordinates, bearing and accuracy.
         */
        public static class GpsParamsBean {
            /**
             * speed : 0
             * altitude : 0
             * totalDistance : 0
             * gpsLatitude : 0
             * gpsLongitude : 0
             * gcj02Latitude : 0
             * gcj02Longitude : 0
             * bearing : 0
             * accuracy : 0
             */

            private String startTime;
            /**
             * speed, altitude and totalDistance are ints, so fractional readings are lost unless
             * the caller scales them before setting.
             */
            private int speed;
            private int altitude;
            private int totalDistance;
            /**
             * Stored as double, so coordinates keep their full decimal precision in the JSON.
             */
            private double gpsLatitude;
            private double gpsLongitude;
            /**
             * The gcj02 pair is stored separately from gpsLatitude/gpsLongitude. Nothing here
             * converts one pair into the other, so each pair is written only as the caller set it,
             * and stays 0 otherwise.
             */
            private double gcj02Latitude;
            private double gcj02Longitude;
            private double bearing;
            private double accuracy;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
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

            public double getGcj02Latitude() {
                return gcj02Latitude;
            }

            public void setGcj02Latitude(double gcj02Latitude) {
                this.gcj02Latitude = gcj02Latitude;
            }

            public double getGcj02Longitude() {
                return gcj02Longitude;
            }

            public void setGcj02Longitude(double gcj02Longitude) {
                this.gcj02Longitude = gcj02Longitude;
            }

            public double getBearing() {
                return bearing;
            }

            public void setBearing(double bearing) {
                this.bearing = bearing;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public void setAccuracy(double accuracy) {
                this.accuracy = accuracy;
            }
        }

        /**
         * Holder for one detail row: a time string plus int readings. Every reading is whole, and
         * an unset reading is written as 0 rather than omitted.
         */
        public static class RecordDetailBean {
            /**
             * speed : 0
             * pace : 0
             * calorie : 0
             */

            private String time;
            /**
             * These are independent ints, each starting at 0; nothing relates speed to pace or
             * calorie here.
             */
            private int speed;
            private int pace;
            private int calorie;
            private int elevation;
            private int trashFrequency;
            private int stepFrequency;
            private int heartRate;
            private int swimEfficiency;
            private int jumpSpeed;
            private int fatBurnRate;
            private int sugarBurnRate;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }

            public int getPace() {
                return pace;
            }

            public void setPace(int pace) {
                this.pace = pace;
            }

            public int getCalorie() {
                return calorie;
            }

            public void setCalorie(int calorie) {
                this.calorie = calorie;
            }

            public int getElevation() {
                return elevation;
            }

            public void setElevation(int elevation) {
                this.elevation = elevation;
            }

            public int getTrashFrequency() {
                return trashFrequency;
            }

            public void setTrashFrequency(int trashFrequency) {
                this.trashFrequency = trashFrequency;
            }

            public int getStepFrequency() {
                return stepFrequency;
            }

            public void setStepFrequency(int stepFrequency) {
                this.stepFrequency = stepFrequency;
            }

            public int getHeartRate() {
                return heartRate;
            }

            public void setHeartRate(int heartRate) {
                this.heartRate = heartRate;
            }

            public int getSwimEfficiency() {
                return swimEfficiency;
            }

            public void setSwimEfficiency(int swimEfficiency) {
                this.swimEfficiency = swimEfficiency;
            }

            public int getJumpSpeed() {
                return jumpSpeed;
            }

            public void setJumpSpeed(int jumpSpeed) {
                this.jumpSpeed = jumpSpeed;
            }

            public int getFatBurnRate() {
                return fatBurnRate;
            }

            public void setFatBurnRate(int fatBurnRate) {
                this.fatBurnRate = fatBurnRate;
            }

            public int getSugarBurnRate() {
                return sugarBurnRate;
            }

            public void setSugarBurnRate(int sugarBurnRate) {
                this.sugarBurnRate = sugarBurnRate;
            }
        }
    }
}
