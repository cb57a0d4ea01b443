/*
 * Carries one minute of live readings: steps, calorie, distance, several heart-rate figures, blood
 * pressure, blood oxygen, emotion status, height and a timestamp. It has the same fields as
 * MotionFrame.Content plus timesStamp, so it holds its own time, whereas a Content relies on the
 * FrameItem that holds it for acurDate and offset. Every field is a private int with a getter and
 * setter that accept any value.
 */
package com.yc.nadalsdk.bean;

public class MotionCurrentMinute {
    /*步数*/
    private int step;
    /*实时卡路里*/
    private int calorie;
    /*实时距离*/
    private int distance;
    /*心率*/
    private int dynamicHeartRate;
    /*最大心率*/
    private int heartRateMax;
    /*最小心率*/
    private int heartRateMin;
    /*静息心率*/
    private int restingHeartRate;
    /*静息心率 v2*/
    private int restingHeartRateV2;
    /*血压*/
    private int systolicPressure;
    /**
     * Pairs with systolicPressure; the two are set independently, and no relation between them is
     * checked.
     */
    private int diastolicPressure;
    /*血氧*/
    private int bloodOxygen;
    /*时间戳*/
    private int timesStamp;

    /**
     * Like every field here, these stay 0 until set, so a real reading of 0 cannot be told apart
     * from one that was never supplied.
     */
    private int emotionStatus;

    private int height;

    /**
     * restingHeartRateV3 and heartRateAvg are independent stored values; neither is computed from
     * restingHeartRate, heartRateMax or heartRateMin.
     */
    private int restingHeartRateV3;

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

    public int getTimesStamp() {
        return timesStamp;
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

    public void setTimesStamp(int timesStamp) {
        this.timesStamp = timesStamp;
    }
}
