/*
 * Holds a user's body details and birthday as public int fields, with getters, setters and one
 * setter that writes three fields together. age and the birthday fields are set independently, so
 * nothing keeps age in step with year, month and day. gender is meant to take GENDER_MALE or
 * GENDER_FEMALE, but a new object has gender 0, which matches neither.
 */
package com.yc.nadalsdk.bean;

/*
* user physical class
* */
public class UserPhysicalInfo {
    public int gender;
    public int age;
    public int weight;
    public int height;
    /**
     * year, month and day have getters but no single setters. setBirthday is the only method that
     * writes them, although as public fields they can also be assigned directly.
     */
    public int year;
    public int month;
    public int day;
    /**
     * runStepLength and walkStepLength are stored separately, and neither is derived from height.
     */
    public int runStepLength;
    public int walkStepLength;

    public int maximalOxygenUptake;
    /**
     * Separate from maximalOxygenUptake; setting one leaves the other unchanged.
     */
    public int maximalOxygenUptakeTime;

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public int getAge() {
        return age;
    }

    public int getDay() {
        return day;
    }

    public int getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public int getMaximalOxygenUptake() {
        return maximalOxygenUptake;
    }

    public int getMaximalOxygenUptakeTime() {
        return maximalOxygenUptakeTime;
    }

    public int getMonth() {
        return month;
    }

    public int getRunStepLength() {
        return runStepLength;
    }

    public int getWalkStepLength() {
        return walkStepLength;
    }

    public int getWeight() {
        return weight;
    }

    public int getYear() {
        return year;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Writes all three parts at once with no calendar check, so setBirthday(2001, 2, 30) is stored
     * as given.
     */
    public void setBirthday(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Accepts any int, not only the two GENDER constants.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaximalOxygenUptake(int maximalOxygenUptake) {
        this.maximalOxygenUptake = maximalOxygenUptake;
    }

    public void setMaximalOxygenUptakeTime(int maximalOxygenUptakeTime) {
        this.maximalOxygenUptakeTime = maximalOxygenUptakeTime;
    }

    public void setRunStepLength(int runStepLength) {
        this.runStepLength = runStepLength;
    }

    public void setWalkStepLength(int walkStepLength) {
        this.walkStepLength = walkStepLength;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
