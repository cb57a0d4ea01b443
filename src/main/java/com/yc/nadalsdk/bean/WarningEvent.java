/*
 * Holds one warning event as plain mutable data, in three levels: an int event type, a list of
 * DetailSummary entries, and inside each summary a list of DetailItem pairs of heart rate and
 * timestamp. Every field is public, so callers can read and write the fields directly or through
 * the accessors, which only get or set.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class WarningEvent {

    public int eventType;
    /**
     * This is null until it is set. The setter keeps the caller's list reference, so later changes
     * to that list show through here.
     */
    public List<DetailSummary> summaryList;

    public int getEventType() {
        return eventType;
    }

    public List<DetailSummary> getSummaryList() {
        return summaryList;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSummaryList(List<DetailSummary> summaryList) {
        this.summaryList = summaryList;
    }

    public static class DetailItem {
        public int heartRate;
        public int timestamp;

        /**
         * The arguments take timestamp first and heart rate second, the reverse of the field
         * order, so two swapped ints still compile.
         */
        public DetailItem(int timestamp, int heartRate) {
            this.timestamp = timestamp;
            this.heartRate = heartRate;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * There is only the implicit no-arg constructor, so the ints start at 0 and itemList starts at
     * null. Nothing checks that startTime comes before endTime, or that minHeartRate is no more
     * than maxHeartRate.
     */
    public static class DetailSummary {
        public int endTime;
        public List<DetailItem> itemList;
        public int maxHeartRate;
        public int minHeartRate;
        public int startTime;
        public int warningLimit;

        public int getEndTime() {
            return endTime;
        }

        public List<DetailItem> getItemList() {
            return itemList;
        }

        public int getMaxHeartRate() {
            return maxHeartRate;
        }

        public int getMinHeartRate() {
            return minHeartRate;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getWarningLimit() {
            return warningLimit;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setItemList(List<DetailItem> itemList) {
            this.itemList = itemList;
        }

        public void setMaxHeartRate(int maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public void setMinHeartRate(int minHeartRate) {
            this.minHeartRate = minHeartRate;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setWarningLimit(int warningLimit) {
            this.warningLimit = warningLimit;
        }
    }
}
