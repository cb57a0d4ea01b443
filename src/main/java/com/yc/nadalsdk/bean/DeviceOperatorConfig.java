/*
 * Describes one workout operation exchanged with the device: what was done, when, the totals so
 * far and what kind of workout it was. All fields are public ints except the boolean forbidPause,
 * and each has plain accessors that neither check nor convert. Named constants list codes for
 * sport types, operator types and versions. A fresh object holds 0 in every int field, which
 * matches none of the OPERATOR_* or SPORT_TYPE_* codes.
 */
package com.yc.nadalsdk.bean;

/*操作信息 */
@SuppressWarnings("ALL")
public class DeviceOperatorConfig {

    /*目前设备实时领取的版本*/
    public static final int COURSE_VERSION_SUPPORT_RUN_COURSE = 1;

    /**
     * Sport type codes run from 1 to 4; the sportType field comment lists only the first three,
     * and 4 is the run-course linkage code.
     */
    public static final int SPORT_TYPE_WORKOUT = 0x01;
    public static final int SPORT_TYPE_RUN_PLAN = 0x02;
    public static final int SPORT_TYPE_INDOOR_RUN_DEMO = 0x03;
    public static final int SPORT_TYPE_RUN_COURSE_LINKAGE = 0x04;//跑课跟练内容的联动运动

    public static final int VERSION_NEW_LINKAGE = 0x01;

    /* values for operatorType: the phone starts, pauses, continues or stops the watch's workout */
    public static final int OPERATOR_START = 1;
    public static final int OPERATOR_PAUSE = 2;
    public static final int OPERATOR_CONTINUE = 3;
    public static final int OPERATOR_STOP = 4;

    /* 操作的时间，由手环发来 */
    public int operationTime;
    /* 操作的类型，由手环发来 */
    public int operatorType;
    /* 训练时间，由手环发来 */
    public int duration;
    /* 训练距离，由手环发来 */
    public int distance;
    /* 训练卡路里，由手环发来 */
    public int calorie;
    /* 开始时间，由手环发来 */
    public int startTime;
    /* 当前操作类型，0x01:手环自主运动 0x02:跑步计划 0x03:体测demo演示*/
    public int sportType;
    /* 训练类型 */
    public int workoutType;
    /* 领取的运动课程版本 */
    public int runCourseVersion;
    /* 若是锻炼计划，则表示计划开始日期 */
    public int planStartDate;
    /* 版本 */
    public int version;
    /* 监测状态 */
    public int monitorState;
    /* 是否禁止暂停 */
    public boolean forbidPause;

    /* 训练时间，由手环发来 */
    public int getDuration() {
        return duration;
    }

    /* 开始时间，由手环发来 */
    public int getStartTime() {
        return startTime;
    }

    /* 领取的运动课程版本 */
    public int getRunCourseVersion() {
        return runCourseVersion;
    }

    /* 版本 */
    public int getVersion() {
        return version;
    }

    /* 监测状态 */
    public int getMonitorState() {
        return monitorState;
    }

    /**
     * A boolean getter named with get rather than is; it returns false until setForbidPause stores
     * true.
     */
    public boolean getForbidPause() {
        return forbidPause;
    }

    /* 训练卡路里，由手环发来 */
    public int getCalorie() {
        return calorie;
    }

    /* 训练距离，由手环发来 */
    public int getDistance() {
        return distance;
    }

    /* 操作的时间，由手环发来 */
    public int getOperationTime() {
        return operationTime;
    }


    /* 操作的类型，由手环发来 */
    public int getOperatorType() {
        // Returns the stored code unchecked, so values outside OPERATOR_START to OPERATOR_STOP
        // pass through.
        return operatorType;
    }

/* 当前操作类型，0x01:手环自主运动 0x02:跑步计划 0x03:体测demo演示*/

    public int getSportType() {
        return sportType;
    }

/* 训练类型 */

    public int getWorkoutType() {
        return workoutType;
    }


    public int getPlanStartDate() {
        return planStartDate;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setForbidPause(boolean forbidPause) {
        this.forbidPause = forbidPause;
    }

    public void setMonitorState(int monitorState) {
        this.monitorState = monitorState;
    }

    public void setOperationTime(int operationTime) {
        this.operationTime = operationTime;
    }

    /* 操作的类型，由手环发来 */
    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setRunCourseVersion(int runCourseVersion) {
        this.runCourseVersion = runCourseVersion;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWorkoutType(int workoutType) {
        this.workoutType = workoutType;
    }
}
