package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.nadalsdk.bean.EphemerisParams;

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
    private static final String SELECTED_SPORT = "selected_sport";
    private static final String USER_IN_CHINA = "user_in_china";
    private static final String PERSONAGE_NICKS = "personage_nicks";
    private static final String PERSONAGE_HEAD_PORTRAIT = "personage_head_portrait";
    private static final String PERSONAGE_AGE = "personage_age";
    private static final String GPS_EPHEMERIS_PARAMS = "gps_ephemeris_params";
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

    /* the sports that have a page in the Sport tab, ids joined by "-" (see SportUtil) */
    public String getSelectedSport() {
        return sp().getString(SELECTED_SPORT, "1-2");
    }

    public void setSelectedSport(String selectedSport) {
        sp().edit().putString(SELECTED_SPORT, selectedSport).apply();
    }

    /* true: maps and location from the China-side SDK */
    public boolean getUserInChina() {
        return sp().getBoolean(USER_IN_CHINA, false);
    }

    public void setUserInChina(boolean inChina) {
        sp().edit().putBoolean(USER_IN_CHINA, inChina).apply();
    }

    public String getPersonageNicks() {
        return sp().getString(PERSONAGE_NICKS, "");
    }

    public void setPersonageNicks(String nicks) {
        sp().edit().putString(PERSONAGE_NICKS, nicks).apply();
    }

    /* the avatar's local file, "" when none */
    public String getPersonageHeadPortrait() {
        return sp().getString(PERSONAGE_HEAD_PORTRAIT, "");
    }

    public int getPersonageAge() {
        return sp().getInt(PERSONAGE_AGE, 30);
    }

    public void setPersonageAge(int age) {
        sp().edit().putInt(PERSONAGE_AGE, age).apply();
    }

    /* the watch's last GPS ephemeris parameters, null before any */
    public EphemerisParams getGPSEphemerisParams() {
        return new Gson().fromJson(sp().getString(GPS_EPHEMERIS_PARAMS, null), EphemerisParams.class);
    }

    public void setGPSEphemerisParams(EphemerisParams params) {
        sp().edit().putString(GPS_EPHEMERIS_PARAMS, new Gson().toJson(params)).apply();
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
