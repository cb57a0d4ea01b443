/*
 * Keeps seventeen private int flags, one per setting, each with its own getter and setter. No flag
 * affects another, and the class computes nothing. Every flag starts at 0, so an unset flag reads
 * 0. The class declares no constants for flag values and returns whatever int was stored,
 * unchanged.
 */
package com.yc.nadalsdk.bean;

public class TwoWaySettingConfig {
    /**
     * Several measurements have more than one flag: heart has four (auto testing, interval,
     * highest remind and lowest remind) and blood oxygen has three. Each one is still stored and
     * read on its own, so setting one never changes its neighbours.
     */
    private int twoWayNotDisturbSettingFlag;
    private int twoWayDisplayTimeSettingFlag;
    /**
     * The emotion flags are kept apart from the pressure flags further down, even though both
     * follow the same auto-testing and interval pattern.
     */
    private int twoWayEmotionAutoTestingFlag;
    private int twoWayEmotionIntervalFlag;
    private int twoWayBloodOxygenAutoTestingFlag;
    private int twoWayBloodOxygenIntervalFlag;
    private int twoWayBloodOxygenLowestRemindFlag;
    /**
     * Blood pressure has only auto-testing and interval flags, with no remind flag beside them.
     */
    private int twoWayBloodPressureAutoTestingFlag;
    private int twoWayBloodPressureIntervalFlag;
    private int twoWayHeartAutoTestingFlag;
    private int twoWayHeartIntervalFlag;
    /**
     * Highest and lowest remind are two separate fields, and nothing ties one to the other.
     */
    private int twoWayHeartHighestRemindFlag;
    private int twoWayHeartLowestRemindFlag;
    private int twoWayPressureAutoTestingFlag;
    private int twoWayPressureIntervalFlag;
    /**
     * A single flag with no companion interval or auto-testing field.
     */
    private int twoWayLanguageSettingFlag;
    /**
     * The last field. A new setting needs a field plus its getter and setter, placed by name
     * within the alphabetical method blocks.
     */
    private int twoWayRaiseTheWristSwitchFlag;

    /**
     * Getters are ordered alphabetically by name rather than by field order. Each returns its
     * field with no conversion.
     */
    public int getTwoWayBloodOxygenAutoTestingFlag() {
        return twoWayBloodOxygenAutoTestingFlag;
    }

    public int getTwoWayBloodOxygenIntervalFlag() {
        return twoWayBloodOxygenIntervalFlag;
    }

    public int getTwoWayBloodOxygenLowestRemindFlag() {
        return twoWayBloodOxygenLowestRemindFlag;
    }

    public int getTwoWayBloodPressureAutoTestingFlag() {
        return twoWayBloodPressureAutoTestingFlag;
    }

    public int getTwoWayBloodPressureIntervalFlag() {
        return twoWayBloodPressureIntervalFlag;
    }

    /**
     * Sits between the blood pressure and emotion getters because of the alphabetical order, not
     * next to the other display settings.
     */
    public int getTwoWayDisplayTimeSettingFlag() {
        return twoWayDisplayTimeSettingFlag;
    }

    public int getTwoWayEmotionAutoTestingFlag() {
        return twoWayEmotionAutoTestingFlag;
    }

    public int getTwoWayEmotionIntervalFlag() {
        return twoWayEmotionIntervalFlag;
    }

    public int getTwoWayHeartAutoTestingFlag() {
        return twoWayHeartAutoTestingFlag;
    }

    /**
     * Returned without reference to the heart lowest remind flag.
     */
    public int getTwoWayHeartHighestRemindFlag() {
        return twoWayHeartHighestRemindFlag;
    }

    public int getTwoWayHeartIntervalFlag() {
        return twoWayHeartIntervalFlag;
    }

    public int getTwoWayHeartLowestRemindFlag() {
        return twoWayHeartLowestRemindFlag;
    }

    public int getTwoWayLanguageSettingFlag() {
        return twoWayLanguageSettingFlag;
    }

    /**
     * Located near the end because of the alphabetical order, although its field is declared
     * first.
     */
    public int getTwoWayNotDisturbSettingFlag() {
        return twoWayNotDisturbSettingFlag;
    }

    public int getTwoWayPressureAutoTestingFlag() {
        return twoWayPressureAutoTestingFlag;
    }

    public int getTwoWayPressureIntervalFlag() {
        return twoWayPressureIntervalFlag;
    }

    public int getTwoWayRaiseTheWristSwitchFlag() {
        return twoWayRaiseTheWristSwitchFlag;
    }

    /**
     * Setters follow the same alphabetical order, and each stores its argument without range or
     * value checks.
     */
    public void setTwoWayBloodOxygenAutoTestingFlag(int twoWayBloodOxygenAutoTestingFlag) {
        this.twoWayBloodOxygenAutoTestingFlag = twoWayBloodOxygenAutoTestingFlag;
    }

    public void setTwoWayBloodOxygenIntervalFlag(int twoWayBloodOxygenIntervalFlag) {
        this.twoWayBloodOxygenIntervalFlag = twoWayBloodOxygenIntervalFlag;
    }

    /**
     * Stores only this flag; the auto-testing and interval flags for blood oxygen keep their own
     * values.
     */
    public void setTwoWayBloodOxygenLowestRemindFlag(int twoWayBloodOxygenLowestRemindFlag) {
        this.twoWayBloodOxygenLowestRemindFlag = twoWayBloodOxygenLowestRemindFlag;
    }

    public void setTwoWayBloodPressureAutoTestingFlag(int twoWayBloodPressureAutoTestingFlag) {
        this.twoWayBloodPressureAutoTestingFlag = twoWayBloodPressureAutoTestingFlag;
    }

    public void setTwoWayBloodPressureIntervalFlag(int twoWayBloodPressureIntervalFlag) {
        this.twoWayBloodPressureIntervalFlag = twoWayBloodPressureIntervalFlag;
    }

    public void setTwoWayDisplayTimeSettingFlag(int twoWayDisplayTimeSettingFlag) {
        this.twoWayDisplayTimeSettingFlag = twoWayDisplayTimeSettingFlag;
    }

    public void setTwoWayEmotionAutoTestingFlag(int twoWayEmotionAutoTestingFlag) {
        this.twoWayEmotionAutoTestingFlag = twoWayEmotionAutoTestingFlag;
    }

    public void setTwoWayEmotionIntervalFlag(int twoWayEmotionIntervalFlag) {
        this.twoWayEmotionIntervalFlag = twoWayEmotionIntervalFlag;
    }

    /**
     * Turning this flag on or off does not touch the heart interval or remind flags.
     */
    public void setTwoWayHeartAutoTestingFlag(int twoWayHeartAutoTestingFlag) {
        this.twoWayHeartAutoTestingFlag = twoWayHeartAutoTestingFlag;
    }

    public void setTwoWayHeartHighestRemindFlag(int twoWayHeartHighestRemindFlag) {
        this.twoWayHeartHighestRemindFlag = twoWayHeartHighestRemindFlag;
    }

    public void setTwoWayHeartIntervalFlag(int twoWayHeartIntervalFlag) {
        this.twoWayHeartIntervalFlag = twoWayHeartIntervalFlag;
    }

    /**
     * Accepts any int, independent of the highest remind flag set by
     * setTwoWayHeartHighestRemindFlag.
     */
    public void setTwoWayHeartLowestRemindFlag(int twoWayHeartLowestRemindFlag) {
        this.twoWayHeartLowestRemindFlag = twoWayHeartLowestRemindFlag;
    }

    public void setTwoWayLanguageSettingFlag(int twoWayLanguageSettingFlag) {
        this.twoWayLanguageSettingFlag = twoWayLanguageSettingFlag;
    }

    public void setTwoWayNotDisturbSettingFlag(int twoWayNotDisturbSettingFlag) {
        this.twoWayNotDisturbSettingFlag = twoWayNotDisturbSettingFlag;
    }

    public void setTwoWayPressureAutoTestingFlag(int twoWayPressureAutoTestingFlag) {
        this.twoWayPressureAutoTestingFlag = twoWayPressureAutoTestingFlag;
    }

    public void setTwoWayPressureIntervalFlag(int twoWayPressureIntervalFlag) {
        this.twoWayPressureIntervalFlag = twoWayPressureIntervalFlag;
    }

    /**
     * Overwrites only the wrist flag; repeated calls keep the last value.
     */
    public void setTwoWayRaiseTheWristSwitchFlag(int twoWayRaiseTheWristSwitchFlag) {
        this.twoWayRaiseTheWristSwitchFlag = twoWayRaiseTheWristSwitchFlag;
    }
}
