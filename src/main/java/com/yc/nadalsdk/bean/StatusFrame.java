/*
 * Stores one numbered frame of status entries. index identifies the frame, and frameItems lists
 * FrameItem records, each with a status, a startTime and a duration. The list passed to
 * setFrameItems is kept by reference, and both fields are public, so they can also be set
 * directly.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class StatusFrame {
    public int index;
    /**
     * Null until assigned, since StatusFrame has no constructor that creates a list.
     */
    public List<FrameItem> frameItems;

    public List<FrameItem> getFrameItems() {
        return frameItems;
    }

    public int getIndex() {
        return index;
    }

    public void setFrameItems(List<FrameItem> frameItems) {
        this.frameItems = frameItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static class FrameItem {
        public int status;
        public int startTime;
        /**
         * An item keeps a start and a length rather than an end. If an end is needed the caller
         * computes startTime + duration, for example 300 + 60 = 360.
         */
        public int duration;

        public FrameItem() {
        }

        /**
         * Sets all three fields in one call. The no-argument form leaves each at 0 for the setters
         * to fill.
         */
        public FrameItem(int status, int startTime, int duration) {
            this.status = status;
            this.startTime = startTime;
            this.duration = duration;
        }


        public int getDuration() {
            return duration;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
