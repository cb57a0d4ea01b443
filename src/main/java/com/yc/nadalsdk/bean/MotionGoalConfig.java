/*
 * Describes one exercise goal: a goal type chosen from three constants, targets for steps,
 * calorie, distance and duration, and a motion mode. All fields are public ints with matching
 * accessors and no validation.
 */
package com.yc.nadalsdk.bean;

public class MotionGoalConfig {
    /**
     * 今日目标
     */
    public static final int GOAL_DAY = 1;
    /**
     * 周目标
     */
    public static final int GOAL_WEEK = 2;
    /**
     * 运动次数
     */
    public static final int GOAL_WORKOUT = 3;
    /**
     * 目标类型  1：今日目标  2：周目标
     */
    public int goalType;
    /**
     * 目标步数  GOAL_DAY：目标步数  GOAL_WEEK：达标的天数  GOAL_WORKOUT：当天运动达成次数
     */
    public int goalStep;
    /**
     * 目标卡路里
     */
    public int goalCalorie;
    /**
     * 目标距离
     */
    public int goalDistance;
    /**
     * 目标时长
     */
    public int goalDuration;
    /**
     * 运动模式
     */
    public int motionType;


    public int getGoalCalorie() {
        return goalCalorie;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public int getGoalType() {
        return goalType;
    }

    public int getMotionType() {
        return motionType;
    }

    public void setGoalCalorie(int goalCalorie) {
        this.goalCalorie = goalCalorie;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }
}
