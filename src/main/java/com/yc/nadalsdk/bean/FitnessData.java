/*
 * Bundles five lists of measurement records (blood pressure, heart rate, mood, oxygen, steps) into
 * one holder. Each setter stores the list reference as given, and each getter returns that same
 * reference. A caller's changes to a returned list therefore show up in this object, and a list
 * that was never set reads as null.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * 健身数据
 */
public class FitnessData {
    /**
     * The five lists are independent: any of them can be null, empty or of any length, and no
     * ordering or size link between them is enforced.
     */
    private List<FitnessBpInfoData> bpData;// 血压数据
    private List<FitnessHeartRateData> heartRateData;// 心率数据
    private List<FitnessMoodInfoData> moodData;// 情绪数据
    private List<FitnessOxygenData> oxygenData;// 血氧数据
    private List<FitnessStepData> stepData;// 计步数据

    public List<FitnessBpInfoData> getBpData() {
        return bpData;
    }

    public List<FitnessHeartRateData> getHeartRateData() {
        return heartRateData;
    }

    public List<FitnessMoodInfoData> getMoodData() {
        return moodData;
    }

    public List<FitnessOxygenData> getOxygenData() {
        return oxygenData;
    }

    public List<FitnessStepData> getStepData() {
        return stepData;
    }

    public void setBpData(List<FitnessBpInfoData> bpData) {
        this.bpData = bpData;
    }

    public void setHeartRateData(List<FitnessHeartRateData> heartRateData) {
        this.heartRateData = heartRateData;
    }

    public void setMoodData(List<FitnessMoodInfoData> moodData) {
        this.moodData = moodData;
    }

    public void setOxygenData(List<FitnessOxygenData> oxygenData) {
        this.oxygenData = oxygenData;
    }

    public void setStepData(List<FitnessStepData> stepData) {
        this.stepData = stepData;
    }
}
