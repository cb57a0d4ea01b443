/*
 * Answers whether the connected watch offers a feature by looking up the feature's
 * FunctionListCommand code in the function list that SPUtil holds. Every public check is a
 * one-line call to the private lookup with a different code, so supporting a new feature needs
 * only one more wrapper.
 */
package com.yc.gloryfitpro.config;

import com.yc.nadalsdk.command.FunctionListCommand;
import com.yc.utesdk.utils.open.SPUtil;

/* Which functions the connected watch has, from the function list the SDK learnt of it (empty before and after a bind) */
public class RkSupportUtils {

    /**
     * getFunctionList is called afresh on each check, so answers follow the latest list the SDK
     * stored; with an empty list every check returns false.
     */
    private static boolean isSupport(int function) {
        return SPUtil.getInstance().getFunctionList().contains(function);
    }

    public static boolean isSupPressureSetting() {
        return isSupport(FunctionListCommand.PRESSURE);
    }

    public static boolean isSupOxygenSetting() {
        return isSupport(FunctionListCommand.OXYGEN);
    }

    public static boolean isSupJxBp() {
        return isSupport(FunctionListCommand.BLOOD_PRESSURE);
    }

    public static boolean isSupMoodFun() {
        return isSupport(FunctionListCommand.MOOD);
    }

    public static boolean isSupTemperatureFun() {
        return isSupport(FunctionListCommand.TEMPERATURE);
    }

    public static boolean isSupContacts() {
        return isSupport(FunctionListCommand.CONTACTS);
    }

    public static boolean isSupWorldClock() {
        return isSupport(FunctionListCommand.WORLD_CLOCK);
    }

    public static boolean isSupSmSReply() {
        return isSupport(FunctionListCommand.SMS_REPLY);
    }

    public static boolean isSupSos() {
        return isSupport(FunctionListCommand.SOS);
    }

    public static boolean isSupBtCall() {
        return isSupport(FunctionListCommand.BT_CALL);
    }

    public static boolean isSupAlarmClock() {
        return isSupport(FunctionListCommand.ALARM_CLOCK);
    }

    public static boolean isSupJxSmGame() {
        return isSupport(FunctionListCommand.MOTION_GAME);
    }

    public static boolean isSupJxAIWatch() {
        return isSupport(FunctionListCommand.AI_WATCH);
    }

    public static boolean isSupJxOffLineVoice() {
        return isSupport(FunctionListCommand.OFFLINE_VOICE);
    }
}
