/*
 * Groups a run of motion readings. A frame has a start time, an index and a list of FrameItem
 * entries, and each entry wraps one Content reading together with a date string and an offset.
 * Data is reached from frame to items to content through getters. Nothing links the levels beyond
 * these references, and no method computes anything.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class MotionFrame {

    /**
     * startTime and index are stored as given; the class does not use them to order or number the
     * items in frameItemList.
     */
    private int startTime;
    private int index;
    /**
     * Stored and returned by reference, and null until set. Code that walks the list must also
     * allow for items whose content was never set and so is null.
     */
    private List<FrameItem> frameItemList;

    public List<FrameItem> getFrameItemList() {
        return frameItemList;
    }

    public int getIndex() {
        return index;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setFrameItemList(List<FrameItem> frameItemList) {
        this.frameItemList = frameItemList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * Content matches MotionCurrentMinute field for field except that it has no timestamp; its
     * time comes from the FrameItem that holds it.
     */
    public static class Content {
        private int step;
        private int calorie;
        private int distance;
        private int dynamicHeartRate;
        private int heartRateMax;
        private int heartRateMin;
        /**
         * All Content fields are plain ints that read 0 until set, so a reading of 0 cannot be
         * told apart from one that was never filled in.
         */
        private int restingHeartRate;

        private int restingHeartRateV2;
        private int systolicPressure;
        private int diastolicPressure;
        private int bloodOxygen;
        private int emotionStatus;
        private int height;
        private int restingHeartRateV3;
        /**
         * heartRateAvg is stored, not computed, so nothing keeps it between heartRateMin and
         * heartRateMax.
         */
        private int heartRateAvg;

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public int getCalorie() {
            return calorie;
        }

        public int getDiastolicPressure() {
            return diastolicPressure;
        }

        public int getDistance() {
            return distance;
        }

        public int getDynamicHeartRate() {
            return dynamicHeartRate;
        }

        public int getEmotionStatus() {
            return emotionStatus;
        }

        public int getHeartRateAvg() {
            return heartRateAvg;
        }

        public int getHeartRateMax() {
            return heartRateMax;
        }

        public int getHeartRateMin() {
            return heartRateMin;
        }

        public int getHeight() {
            return height;
        }

        public int getRestingHeartRate() {
            return restingHeartRate;
        }

        public int getRestingHeartRateV2() {
            return restingHeartRateV2;
        }

        public int getRestingHeartRateV3() {
            return restingHeartRateV3;
        }

        public int getStep() {
            return step;
        }

        public int getSystolicPressure() {
            return systolicPressure;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setDiastolicPressure(int diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setDynamicHeartRate(int dynamicHeartRate) {
            this.dynamicHeartRate = dynamicHeartRate;
        }

        public void setEmotionStatus(int emotionStatus) {
            this.emotionStatus = emotionStatus;
        }

        public void setHeartRateAvg(int heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public void setHeartRateMax(int heartRateMax) {
            this.heartRateMax = heartRateMax;
        }

        public void setHeartRateMin(int heartRateMin) {
            this.heartRateMin = heartRateMin;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setRestingHeartRate(int restingHeartRate) {
            this.restingHeartRate = restingHeartRate;
        }

        public void setRestingHeartRateV2(int restingHeartRateV2) {
            this.restingHeartRateV2 = restingHeartRateV2;
        }

        public void setRestingHeartRateV3(int restingHeartRateV3) {
            this.restingHeartRateV3 = restingHeartRateV3;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setSystolicPressure(int systolicPressure) {
            this.systolicPressure = systolicPressure;
        }
    }

    /**
     * One entry in a frame: it pairs a Content reading with an acurDate string and an integer
     * offset, all kept exactly as given.
     */
    public static class FrameItem {
        private Content content;
        /**
         * acurDate is free text; no format is parsed or checked here, and it stays null until set.
         */
        private String acurDate;
        /**
         * offset has no range check, so negative values are stored as they are; nothing here adds
         * it to the frame's startTime.
         */
        private int offset;

        public String getAcurDate() {
            return acurDate;
        }

        public Content getContent() {
            return content;
        }

        public int getOffset() {
            return offset;
        }

        public void setAcurDate(String acurDate) {
            this.acurDate = acurDate;
        }

        /**
         * The Content is stored by reference, so changes made to it after setContent are visible
         * through getContent.
         */
        public void setContent(Content content) {
            this.content = content;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
