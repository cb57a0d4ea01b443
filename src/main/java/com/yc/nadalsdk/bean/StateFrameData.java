/*
 * Groups a list of StateDataItem entries under a frameIndex, and each item pairs a motionType with
 * a startTime and an endTime. The outer object keeps the very list reference it is given, so later
 * changes to that list show through getStateDataList.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class StateFrameData {
    public int frameIndex;
    /**
     * Null until setStateDataList is called or the field is assigned, so code that iterates it
     * must handle that case.
     */
    public List<StateDataItem> stateDataList;

    public int getFrameIndex() {
        return frameIndex;
    }

    public List<StateDataItem> getStateDataList() {
        return stateDataList;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setStateDataList(List<StateDataItem> stateDataList) {
        this.stateDataList = stateDataList;
    }

    /**
     * Static nested class, so items can be built without an enclosing StateFrameData. Nothing
     * checks that endTime is not before startTime.
     */
    public static class StateDataItem {
        public int motionType;
        public int startTime;
        public int endTime;

        public int getEndTime() {
            return endTime;
        }

        public int getMotionType() {
            return motionType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setMotionType(int motionType) {
            this.motionType = motionType;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }
    }

}
