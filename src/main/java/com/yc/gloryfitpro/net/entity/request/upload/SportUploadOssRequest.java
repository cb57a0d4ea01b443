package com.yc.gloryfitpro.net.entity.request.upload;

/* A day's workout file waiting for the object store, with the day's totals */
public class SportUploadOssRequest extends UploadOssRequest {
    private int steps;
    private float distance;
    private float calories;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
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
}
