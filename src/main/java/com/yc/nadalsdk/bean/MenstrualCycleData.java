/*
 * Describes a menstrual cycle setup: counts of future and history cycles, manually set cycle and
 * period lengths, a modify time and a list of per-cycle entries. The outer class uses void
 * setters. The nested entry type uses setters that return the entry itself so calls can be
 * chained, e.g. new MenstrualData().setCycleDays(28).setIsManual(true).
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * 月经周期数据
 */
public class MenstrualCycleData {

    private int futureCycleSize;

    private int historyCycleSize;
    private int manualCycleDays;
    private int manualMenstrualDays;
    private int modifyTime;
    /**
     * The list is stored and returned by reference and is null until set. Its size is not checked
     * against futureCycleSize or historyCycleSize.
     */
    private List<MenstrualData> menstrualDataList;

    public int getFutureCycleSize() {
        return futureCycleSize;
    }

    public int getHistoryCycleSize() {
        return historyCycleSize;
    }

    public int getManualCycleDays() {
        return manualCycleDays;
    }

    public int getManualMenstrualDays() {
        return manualMenstrualDays;
    }

    public List<MenstrualData> getMenstrualDataList() {
        return menstrualDataList;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public void setFutureCycleSize(int futureCycleSize) {
        this.futureCycleSize = futureCycleSize;
    }

    public void setHistoryCycleSize(int historyCycleSize) {
        this.historyCycleSize = historyCycleSize;
    }

    public void setManualCycleDays(int manualCycleDays) {
        this.manualCycleDays = manualCycleDays;
    }

    public void setManualMenstrualDays(int manualMenstrualDays) {
        this.manualMenstrualDays = manualMenstrualDays;
    }

    public void setMenstrualDataList(List<MenstrualData> menstrualDataList) {
        this.menstrualDataList = menstrualDataList;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * One cycle entry, with start and end times for the period and for the fertile window; nothing
     * checks that a start comes before its end.
     */
    public static class MenstrualData {
        private int mCycleDays;
        private int mEasyToPregnantEndTime;
        private int mEasyToPregnantStartTime;
        /**
         * Kept as an int flag, although the accessors expose it as a boolean.
         */
        private int mIsManual;
        private int mMenstrualEndTime;
        private int mMenstrualStartTime;

        public int getCycleDays() {
            return mCycleDays;
        }

        public int getEasyToPregnantEndTime() {
            return mEasyToPregnantEndTime;
        }

        public int getEasyToPregnantStartTime() {
            return mEasyToPregnantStartTime;
        }

        public boolean getIsManual() {
            // The int field is boxed and compared by value, so only a stored 1 reads as true; 0 or
            // any other number, such as 2, reads as false.
            return (Integer.valueOf(1).equals(mIsManual));
        }

        public int getMenstrualEndTime() {
            return mMenstrualEndTime;
        }

        public int getMenstrualStartTime() {
            return mMenstrualStartTime;
        }

        public MenstrualData setCycleDays(int cycleDays) {
            mCycleDays = cycleDays;
            return this;
        }

        public MenstrualData setEasyToPregnantEndTime(int easyToPregnantEndTime) {
            mEasyToPregnantEndTime = easyToPregnantEndTime;
            return this;
        }

        public MenstrualData setEasyToPregnantStartTime(int easyToPregnantStartTime) {
            mEasyToPregnantStartTime = easyToPregnantStartTime;
            return this;
        }

        public MenstrualData setIsManual(boolean isManual) {
            // Maps true to 1 and false to 0, which are the two values the getter above
            // understands.
            mIsManual = isManual ? 1 : 0;
            return this;
        }

        public MenstrualData setMenstrualEndTime(int menstrualEndTime) {
            mMenstrualEndTime = menstrualEndTime;
            return this;
        }

        public MenstrualData setMenstrualStartTime(int menstrualStartTime) {
            mMenstrualStartTime = menstrualStartTime;
            return this;
        }
    }
}
