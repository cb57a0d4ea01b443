package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.gloryfitpro.MyApplication;

/* The app's preferences */
public class SPDao {
    private static final String SP_NAME = "app_preferences";
    private static final String LAST_CONNECT_BLE_MAC = "last_connect_ble_mac";
    private static final String SMS_REPLY_SWITCH = "sms_reply_switch";
    private static final String TEMPERATURE_UNIT = "temperature_unit";
    private static final String KM_TYPE = "km_type";
    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String TIME_FORMAT_DISPLAY = "time_format_display";
    private static final String WEEK_START_DATE = "week_start_date";
    private static final String BIND_DEVICE_STATUS = "bind_device_status";
    private static final String DEVICE_PLATFORM = "device_platform";
    private static final String JL_WATCH_FACE_CONNECTED_PASS = "jl_watch_face_connected_pass";
    private static SPDao instance;

    public static synchronized SPDao getInstance() {
        if (instance == null) {
            instance = new SPDao();
        }
        return instance;
    }

    /* the bound watch's address, "" when none is bound */
    public String getLastConnectBleMac() {
        return sp().getString(LAST_CONNECT_BLE_MAC, "");
    }

    public void setLastConnectBleMac(String mac) {
        sp().edit().putString(LAST_CONNECT_BLE_MAC, mac).apply();
    }

    public boolean getSmsReplySwitch() {
        return sp().getBoolean(SMS_REPLY_SWITCH, false);
    }

    public void setSmsReplySwitch(boolean enable) {
        sp().edit().putBoolean(SMS_REPLY_SWITCH, enable).apply();
    }

    /* 0 Celsius, 1 Fahrenheit */
    public int getTemperatureUnitStatus() {
        return sp().getInt(TEMPERATURE_UNIT, 0);
    }

    public void setTemperatureUnitStatus(int unit) {
        sp().edit().putInt(TEMPERATURE_UNIT, unit).apply();
    }

    /* true metric, false imperial */
    public boolean isKmType() {
        return sp().getBoolean(KM_TYPE, true);
    }

    public void setKmType(boolean isKmType) {
        sp().edit().putBoolean(KM_TYPE, isKmType).apply();
    }

    /* 0 kilograms, 1 pounds */
    public int getWeightUnitType() {
        return sp().getInt(WEIGHT_UNIT, 0);
    }

    public void setWeightUnitType(int unit) {
        sp().edit().putInt(WEIGHT_UNIT, unit).apply();
    }

    /* TimeDisplay.TIME_HOUR_SYSTEM, TIME_HOUR_12 or TIME_HOUR_24 */
    public int getTimeFormatDisplaySp() {
        return sp().getInt(TIME_FORMAT_DISPLAY, 0);
    }

    public void setTimeFormatDisplaySp(int timeFormat) {
        sp().edit().putInt(TIME_FORMAT_DISPLAY, timeFormat).apply();
    }

    /* 0 Sunday, 1 Saturday, 2 Monday */
    public int getWeekStartDate() {
        return sp().getInt(WEEK_START_DATE, 0);
    }

    public void setWeekStartDate(int weekStart) {
        sp().edit().putInt(WEEK_START_DATE, weekStart).apply();
    }

    /* 1 while a watch is bound */
    public int getBindDeviceStatus() {
        return sp().getInt(BIND_DEVICE_STATUS, 0);
    }

    /* the bound watch's chip: DevicePlatform.PLATFORM_* */
    public int getDevicePlatform() {
        return sp().getInt(DEVICE_PLATFORM, 0);
    }

    /* true once a JieLi watch has passed the watch-face RCSP authentication */
    public boolean getJlWatchFaceConnectedPass() {
        return sp().getBoolean(JL_WATCH_FACE_CONNECTED_PASS, false);
    }

    public void setJlWatchFaceConnectedPass(boolean pass) {
        sp().edit().putBoolean(JL_WATCH_FACE_CONNECTED_PASS, pass).apply();
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
