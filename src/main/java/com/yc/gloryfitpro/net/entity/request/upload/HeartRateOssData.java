/*
 * Models one day's heart-rate file as a list of ValueBean readings, and renders it as JSON with
 * Gson so that the string can be written out as the file's content. Gson reads the fields
 * directly, so every field of ValueBean is part of that content, whether or not it has a getter.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

import java.util.List;

/* A day's heart-rate file for the object store; its text is its JSON, the file's content */
public class HeartRateOssData {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Gives {"value":[...]} with one object per reading. When the list was never set, Gson
        // drops the value key and the result is "{}".
        return new Gson().toJson(this);
    }

    /**
     * One reading of the day. heartTime and heartDate are plain strings in the formats noted on
     * them, and nothing here checks them.
     */
    public static class ValueBean {
        private int heartCount;
        /* HH:mm */
        private String heartTime;
        /* yyyy-MM-dd */
        private String heartDate;
        /**
         * These int fields default to 0, and Gson writes 0 out, so a reading where none of them
         * was set still carries all five as 0.
         */
        private int dynamicHeartRate;
        private int restingHeartRate;
        private int heartRateAvg;
        private int heartRateMax;
        private int heartRateMin;

        public int getHeartCount() {
            return heartCount;
        }

        public void setHeartCount(int heartCount) {
            this.heartCount = heartCount;
        }

        public String getHeartTime() {
            return heartTime;
        }

        public void setHeartTime(String heartTime) {
            this.heartTime = heartTime;
        }

        public String getHeartDate() {
            return heartDate;
        }

        public void setHeartDate(String heartDate) {
            this.heartDate = heartDate;
        }

        /**
         * The dynamic and resting rates have setters but no getters. They are still written into
         * the JSON, because Gson works on fields.
         */
        public void setDynamicHeartRate(int dynamicHeartRate) {
            this.dynamicHeartRate = dynamicHeartRate;
        }

        public void setRestingHeartRate(int restingHeartRate) {
            this.restingHeartRate = restingHeartRate;
        }

        public int getHeartRateAvg() {
            return heartRateAvg;
        }

        public void setHeartRateAvg(int heartRateAvg) {
            this.heartRateAvg = heartRateAvg;
        }

        public int getHeartRateMax() {
            return heartRateMax;
        }

        public void setHeartRateMax(int heartRateMax) {
            this.heartRateMax = heartRateMax;
        }

        public int getHeartRateMin() {
            return heartRateMin;
        }

        public void setHeartRateMin(int heartRateMin) {
            this.heartRateMin = heartRateMin;
        }
    }
}
