/*
 * Stores the app's settings and cached state as key-value pairs in one private SharedPreferences
 * file, reached through the lazy singleton from getInstance. Each accessor fetches that file
 * through sp(), so SPDao keeps no copy of any value and all callers share the same stored data.
 * Setters save with apply(), which updates the in-memory values at once and writes to disk later,
 * so a read right after a write sees the new value. Objects are stored as Gson JSON text and
 * parsed on each read, and some values are derived, such as login state from the user id.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.ui.fragment.device.DialUiBean;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;

/* The app's preferences */
public class SPDao {
    /**
     * This is the preference file's name; if it is renamed, every getter returns its default,
     * because the saved values stay in the old file.
     */
    private static final String SP_NAME = "app_preferences";
    /**
     * Each constant is a stored key: changing its text loses whatever was saved under the old
     * text, and two constants with the same text would share one value.
     */
    private static final String LAST_CONNECT_BLE_MAC = "last_connect_ble_mac";
    private static final String SMS_REPLY_SWITCH = "sms_reply_switch";
    private static final String TEMPERATURE_UNIT = "temperature_unit";
    private static final String KM_TYPE = "km_type";
    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String TIME_FORMAT_DISPLAY = "time_format_display";
    private static final String WEEK_START_DATE = "week_start_date";
    private static final String DO_NOT_DISTURB_SWITCH = "do_not_disturb_switch";
    private static final String DO_NOT_DISTURB_ALL_DAY = "do_not_disturb_all_day";
    private static final String DO_NOT_DISTURB_FROM = "do_not_disturb_from";
    private static final String DO_NOT_DISTURB_TO = "do_not_disturb_to";
    private static final String OFF_SCREEN_TIME = "off_screen_time";
    private static final String RAISE_HAND_BRIGHT_SWITCH = "raise_hand_bright_switch";
    private static final String FIND_PHONE_SWITCH = "find_phone_switch";
    private static final String REMOTE_CAMERA_SWITCH = "remote_camera_switch";
    private static final String OPEN_ID = "open_id";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String BACKGROUND_LOCATION_PERMISSION = "background_location_permission";
    private static final String ELBP_TOKEN = "elbp_token";
    private static final String USER_ID = "user_id";
    private static final String USER_ACCOUNT = "user_account";
    private static final String PERSONAGE_NICKS = "personage_nicks";
    private static final String APP_HAD_NEW_VERSION = "app_had_new_version";
    private static final String TRAINING_SETTING = "training_setting";
    private static final String LOGIN_STATUS = "login_status";
    private static final String STRAVA_TOKEN = "strava_token";
    private static final String STRAVA_REFRESH_TOKEN = "strava_refresh_token";
    private static final String PERSONAGE_SEX = "personage_sex";
    private static final String PERSONAGE_HEIGHT = "personage_height";
    private static final String PERSONAGE_WEIGHT = "personage_weight";
    private static final String PERSONAGE_HEAD_PORTRAIT = "personage_head_portrait";
    private static final String RATE_24_HOUR_SWITCH = "rate_24_hour_switch";
    private static final String RATE_TEST_CYCLE = "rate_test_cycle";
    private static final String HIGHEST_RATE_SWITCH = "highest_rate_switch";
    private static final String HIGHEST_RATE_VALUE = "highest_rate_value";
    private static final String LOWEST_RATE_SWITCH = "lowest_rate_switch";
    private static final String LOWEST_RATE_VALUE = "lowest_rate_value";
    private static final String HEART_WARNING_SWITCH = "heart_warning_switch";
    private static final String TEMPERATURE_AUTO_SWITCH = "temperature_auto_switch";
    private static final String TEMPERATURE_TEST_CYCLE = "temperature_test_cycle";
    private static final String TEMPERATURE_FROM = "temperature_from";
    private static final String TEMPERATURE_TO = "temperature_to";
    private static final String TEMPERATURE_HIGH_SWITCH = "temperature_high_switch";
    private static final String TEMPERATURE_HIGH_VALUE = "temperature_high_value";
    private static final String SMS_REMIND_SWITCH = "sms_remind_switch";
    private static final String CALL_REMIND_SWITCH = "call_remind_switch";
    /**
     * This is a prefix, not a whole key; getAppRemindSwitch and setAppRemindSwitch append a
     * package name to it.
     */
    private static final String APP_REMIND_SWITCH = "app_remind_switch_";
    private static final String OTHER_REMIND_APPS = "other_remind_apps";
    private static final String SELECTED_SPORT = "selected_sport";
    private static final String USER_IN_CHINA = "user_in_china";
    private static final String PERSONAGE_AGE = "personage_age";
    private static final String GPS_EPHEMERIS_PARAMS = "gps_ephemeris_params";
    private static final String BIND_DEVICE_STATUS = "bind_device_status";
    private static final String DEVICE_PLATFORM = "device_platform";
    private static final String JL_WATCH_FACE_CONNECTED_PASS = "jl_watch_face_connected_pass";
    private static final String LAST_CONNECT_BLE_NAME = "last_connect_ble_name";
    private static final String SEARCH_CONNECT_BLE_MAC = "search_connect_ble_mac";
    private static final String SEARCH_CONNECT_BLE = "search_connect_ble";
    private static final String SEARCH_CONNECT_RECONNECT_BLE = "search_connect_reconnect_ble";
    private static final String IS_BLE_HAD_NEW_VERSION = "is_ble_had_new_version";
    private static final String ONLY_JL_OTA_UUID = "only_jl_ota_uuid";
    private static final String DEVICE_DIAL_UI = "device_dial_ui";
    private static final String ACTUAL_WATCH_PICTURE_RESULT = "actual_watch_picture_result";
    private static final String SUP_SPORT = "sup_sport";
    private static final String DOWNLOADED_DATA = "downloaded_data";
    private static final String STRAVA_UPDATE_SPORT_TIME = "strava_update_sport_time";
    private static final String TWO_WAY_SETTING_CONFIG = "two_way_setting_config";
    private static final String WORKOUT_ABILITY = "workout_ability";
    private static final String ACCOUNT_ID = "account_id";
    private static final String BATTERY_INFO = "battery_info";
    private static final String MENSTRUATION_START_TIME = "menstruation_start_time";
    private static final String FIRST_OPEN_MENSTRUAL = "first_open_menstrual";
    private static final String MENSTRUAL_LIST = "menstrual_list";
    private static final String OVULATION_LIST = "ovulation_list";
    private static final String UPLOAD_STEP_CALENDAR = "upload_step_calendar";
    private static final String UPLOAD_STEP_DATA = "upload_step_data";
    private static final String UPLOAD_SLEEP_CALENDAR = "upload_sleep_calendar";
    private static final String UPLOAD_SLEEP_DATA = "upload_sleep_data";
    private static final String UPLOAD_HEART_RATE_CALENDAR = "upload_heart_rate_calendar";
    private static final String UPLOAD_HEART_RATE_DATA = "upload_heart_rate_data";
    private static final String UPLOAD_OXYGEN_CALENDAR = "upload_oxygen_calendar";
    private static final String UPLOAD_OXYGEN_DATA = "upload_oxygen_data";
    private static final String UPLOAD_MOOD_CALENDAR = "upload_mood_calendar";
    private static final String UPLOAD_MOOD_DATA = "upload_mood_data";
    private static final String UPLOAD_MULTIPLE_SPORTS_CALENDAR = "upload_multiple_sports_calendar";
    private static final String UPLOAD_MULTIPLE_SPORTS_DATA = "upload_multiple_sports_data";
    private static final String TODAY_STEPS_TARGET = "today_steps_target";
    /**
     * Set once by getInstance; SPDao has no other instance fields, so one object serves every
     * caller.
     */
    private static SPDao instance;

    /**
     * synchronized stops two threads that call this for the first time at once from each creating
     * an instance.
     */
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
        // apply() makes the new address visible to the getter at once while the write to disk
        // happens in the background; the other setters save the same way.
        sp().edit().putString(LAST_CONNECT_BLE_MAC, mac).apply();
    }

    public boolean getSmsReplySwitch() {
        // Like most switches here, it is off until first set.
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
        // Defaults to true, so a fresh install shows metric units until this is changed.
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

    public boolean getDoNotDisturbSwitch() {
        return sp().getBoolean(DO_NOT_DISTURB_SWITCH, false);
    }

    public void setDoNotDisturbSwitch(boolean open) {
        sp().edit().putBoolean(DO_NOT_DISTURB_SWITCH, open).apply();
    }

    /* the watch's all-day do-not-disturb */
    public boolean getDoNotDisturbAllDay() {
        return sp().getBoolean(DO_NOT_DISTURB_ALL_DAY, false);
    }

    public void setDoNotDisturbAllDay(boolean open) {
        sp().edit().putBoolean(DO_NOT_DISTURB_ALL_DAY, open).apply();
    }

    /* minutes of the day, 22:00 until set */
    public int getDoNotDisturbFrom() {
        // The default is 1320 (22 × 60). Values count minutes after midnight, so 23:30 is stored
        // as 1410.
        return sp().getInt(DO_NOT_DISTURB_FROM, 22 * 60);
    }

    public void setDoNotDisturbFrom(int minutes) {
        sp().edit().putInt(DO_NOT_DISTURB_FROM, minutes).apply();
    }

    /* minutes of the day, 07:00 until set */
    public int getDoNotDisturbTo() {
        // The default is 420 (7 × 60). It is smaller than the default start of 1320, so the
        // default period begins later in the day than it ends.
        return sp().getInt(DO_NOT_DISTURB_TO, 7 * 60);
    }

    public void setDoNotDisturbTo(int minutes) {
        sp().edit().putInt(DO_NOT_DISTURB_TO, minutes).apply();
    }

    /* seconds; the watch's default is 5 */
    public int getOffScreenTime() {
        return sp().getInt(OFF_SCREEN_TIME, 5);
    }

    public void setOffScreenTime(int seconds) {
        sp().edit().putInt(OFF_SCREEN_TIME, seconds).apply();
    }

    public boolean getRaiseHandBrightSwitch() {
        // Unlike the find-phone and remote-camera switches below, this one defaults to true.
        return sp().getBoolean(RAISE_HAND_BRIGHT_SWITCH, true);
    }

    public void setRaiseHandBrightSwitch(boolean open) {
        sp().edit().putBoolean(RAISE_HAND_BRIGHT_SWITCH, open).apply();
    }

    public boolean getFindPhoneSwitch() {
        return sp().getBoolean(FIND_PHONE_SWITCH, false);
    }

    public void setFindPhoneSwitch(boolean open) {
        sp().edit().putBoolean(FIND_PHONE_SWITCH, open).apply();
    }

    public boolean getRemoteCameraSwitch() {
        return sp().getBoolean(REMOTE_CAMERA_SWITCH, false);
    }

    public void setRemoteCameraSwitch(boolean open) {
        sp().edit().putBoolean(REMOTE_CAMERA_SWITCH, open).apply();
    }

    /* the id of the signed-in account: at another platform, or the e-mail */
    public String getOpenID() {
        return sp().getString(OPEN_ID, "");
    }

    public void setOpenID(String openId) {
        // Passing null to putString removes the key, after which the getter returns "" again; this
        // holds for each String setter here.
        sp().edit().putString(OPEN_ID, openId).apply();
    }

    public String getAccessToken() {
        return sp().getString(ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        sp().edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    /* the user's key at the app's server, "" when logged out */
    public String getUserId() {
        return sp().getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        sp().edit().putString(USER_ID, userId).apply();
    }

    /* true when the app may use location in the background too (stored on each start of the main screen) */
    public boolean getBackgroundLocationPermissionStatus() {
        return sp().getBoolean(BACKGROUND_LOCATION_PERMISSION, false);
    }

    public void setBackgroundLocationPermissionStatus(boolean granted) {
        sp().edit().putBoolean(BACKGROUND_LOCATION_PERMISSION, granted).apply();
    }

    /* the blood-pressure algorithm's token from the app's server, "" before the first refresh */
    public String getElbpToken() {
        return sp().getString(ELBP_TOKEN, "");
    }

    public void setElbpToken(String token) {
        sp().edit().putString(ELBP_TOKEN, token).apply();
    }

    /**
     * This value is derived, not stored: the user counts as logged in whenever USER_ID holds a
     * non-empty string. Setting the user id to "", or to null, which removes the key, makes this
     * false.
     */
    public boolean isLogin() {
        return !getUserId().isEmpty();
    }

    public String getUserAccount() {
        return sp().getString(USER_ACCOUNT, "");
    }

    public void setUserAccount(String account) {
        sp().edit().putString(USER_ACCOUNT, account).apply();
    }

    /* the sports that have a page in the Sport tab, ids joined by "-" (see SportUtil) */
    public String getSelectedSport() {
        // The default "1-2" selects the two sport ids 1 and 2.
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

    public void setPersonageHeadPortrait(String url) {
        sp().edit().putString(PERSONAGE_HEAD_PORTRAIT, url).apply();
    }

    public boolean getRate24HourSwitch() {
        return sp().getBoolean(RATE_24_HOUR_SWITCH, false);
    }

    public void setRate24HourSwitch(boolean value) {
        sp().edit().putBoolean(RATE_24_HOUR_SWITCH, value).apply();
    }

    /* minutes between two measurements */
    public int getRateTestCycle() {
        return sp().getInt(RATE_TEST_CYCLE, 30);
    }

    public void setRateTestCycle(int value) {
        sp().edit().putInt(RATE_TEST_CYCLE, value).apply();
    }

    public boolean getHighestRateSwitch() {
        return sp().getBoolean(HIGHEST_RATE_SWITCH, false);
    }

    public void setHighestRateSwitch(boolean value) {
        sp().edit().putBoolean(HIGHEST_RATE_SWITCH, value).apply();
    }

    /* beats per minute */
    public int getHighestRateValue() {
        // The default high threshold is 120; getLowestRateValue below defaults to 50.
        return sp().getInt(HIGHEST_RATE_VALUE, 120);
    }

    public void setHighestRateValue(int value) {
        sp().edit().putInt(HIGHEST_RATE_VALUE, value).apply();
    }

    public boolean getLowestRateSwitch() {
        return sp().getBoolean(LOWEST_RATE_SWITCH, false);
    }

    public void setLowestRateSwitch(boolean value) {
        sp().edit().putBoolean(LOWEST_RATE_SWITCH, value).apply();
    }

    /* beats per minute */
    public int getLowestRateValue() {
        return sp().getInt(LOWEST_RATE_VALUE, 50);
    }

    public void setLowestRateValue(int value) {
        sp().edit().putInt(LOWEST_RATE_VALUE, value).apply();
    }

    public boolean getHeartWarningSwitch() {
        return sp().getBoolean(HEART_WARNING_SWITCH, false);
    }

    public void setHeartWarningSwitch(boolean value) {
        sp().edit().putBoolean(HEART_WARNING_SWITCH, value).apply();
    }

    public boolean getTemperatureAutoSwitch() {
        return sp().getBoolean(TEMPERATURE_AUTO_SWITCH, false);
    }

    public void setTemperatureAutoSwitch(boolean value) {
        sp().edit().putBoolean(TEMPERATURE_AUTO_SWITCH, value).apply();
    }

    /* minutes between two measurements */
    public int getTemperatureTestCycle() {
        return sp().getInt(TEMPERATURE_TEST_CYCLE, 30);
    }

    public void setTemperatureTestCycle(int value) {
        sp().edit().putInt(TEMPERATURE_TEST_CYCLE, value).apply();
    }

    /* minutes of the day */
    public int getTemperatureFrom() {
        // With the defaults of 0 here and 1439 (23 × 60 + 59) for getTemperatureTo, the window
        // runs from 00:00 through 23:59, the whole day.
        return sp().getInt(TEMPERATURE_FROM, 0);
    }

    public void setTemperatureFrom(int value) {
        sp().edit().putInt(TEMPERATURE_FROM, value).apply();
    }

    /* minutes of the day */
    public int getTemperatureTo() {
        return sp().getInt(TEMPERATURE_TO, 23 * 60 + 59);
    }

    public void setTemperatureTo(int value) {
        sp().edit().putInt(TEMPERATURE_TO, value).apply();
    }

    public boolean getTemperatureHighSwitch() {
        return sp().getBoolean(TEMPERATURE_HIGH_SWITCH, false);
    }

    public void setTemperatureHighSwitch(boolean value) {
        sp().edit().putBoolean(TEMPERATURE_HIGH_SWITCH, value).apply();
    }

    /* tenths of a degree Celsius */
    public int getTemperatureHighValue() {
        // The default of 373 stands for 37.3 °C; a threshold of 38.5 °C would be stored as 385.
        return sp().getInt(TEMPERATURE_HIGH_VALUE, 373);
    }

    public void setTemperatureHighValue(int value) {
        sp().edit().putInt(TEMPERATURE_HIGH_VALUE, value).apply();
    }

    public boolean getSmsRemindSwitch() {
        return sp().getBoolean(SMS_REMIND_SWITCH, false);
    }

    public void setSmsRemindSwitch(boolean open) {
        sp().edit().putBoolean(SMS_REMIND_SWITCH, open).apply();
    }

    public boolean getCallRemindSwitch() {
        return sp().getBoolean(CALL_REMIND_SWITCH, false);
    }

    public void setCallRemindSwitch(boolean open) {
        sp().edit().putBoolean(CALL_REMIND_SWITCH, open).apply();
    }

    /* 应用提醒: one switch per package of the apps the reminder screen lists */
    public boolean getAppRemindSwitch(String packageName) {
        // The key is the prefix plus the package name, so the package com.example.chat is stored
        // under app_remind_switch_com.example.chat. Every package starts switched off.
        return sp().getBoolean(APP_REMIND_SWITCH + packageName, false);
    }

    public void setAppRemindSwitch(String packageName, boolean open) {
        sp().edit().putBoolean(APP_REMIND_SWITCH + packageName, open).apply();
    }

    /**
     * Each fixed getter from here down calls getAppRemindSwitch with one package name. This class
     * has no per-app setters, so each value is written through setAppRemindSwitch with the same
     * package text.
     */
    public boolean getQQRemindSwitch() {
        return getAppRemindSwitch("com.tencent.mobileqq");
    }

    public boolean getWechatRemindSwitch() {
        return getAppRemindSwitch("com.tencent.mm");
    }

    public boolean getWhatsappRemindSwitch() {
        return getAppRemindSwitch("com.whatsapp");
    }

    public boolean getFacebookRemindSwitch() {
        return getAppRemindSwitch("com.facebook.katana");
    }

    public boolean getTwitterRemindSwitch() {
        return getAppRemindSwitch("com.twitter.android");
    }

    public boolean getFacebookMessengerRemindSwitch() {
        return getAppRemindSwitch("com.facebook.orca");
    }

    public boolean getHangoutsRemindSwitch() {
        return getAppRemindSwitch("com.google.android.talk");
    }

    public boolean getLineRemindSwitch() {
        return getAppRemindSwitch("jp.naver.line.android");
    }

    public boolean getLinkedinRemindSwitch() {
        return getAppRemindSwitch("com.linkedin.android");
    }

    public boolean getInstagramRemindSwitch() {
        return getAppRemindSwitch("com.instagram.android");
    }

    public boolean getViberRemindSwitch() {
        return getAppRemindSwitch("com.viber.voip");
    }

    public boolean getKakaoTalkRemindSwitch() {
        return getAppRemindSwitch("com.kakao.talk");
    }

    public boolean getVkontakteRemindSwitch() {
        return getAppRemindSwitch("com.vkontakte.android");
    }

    public boolean getSnapchatRemindSwitch() {
        return getAppRemindSwitch("com.snapchat.android");
    }

    public boolean getPinterestRemindSwitch() {
        return getAppRemindSwitch("com.pinterest");
    }

    public boolean getYoutubeRemindSwitch() {
        return getAppRemindSwitch("com.google.android.youtube");
    }

    public boolean getGmailRemindSwitch() {
        return getAppRemindSwitch("com.google.android.gm");
    }

    public boolean getTumblrRemindSwitch() {
        return getAppRemindSwitch("com.tumblr");
    }

    public boolean getFlickrRemindSwitch() {
        return getAppRemindSwitch("com.yahoo.mobile.client.android.flickr");
    }

    public boolean getZaloRemindSwitch() {
        return getAppRemindSwitch("com.zing.zalo");
    }

    public boolean getPaytmRemindSwitch() {
        return getAppRemindSwitch("net.one97.paytm");
    }

    public boolean getTruecallerRemindSwitch() {
        return getAppRemindSwitch("com.truecaller");
    }

    public boolean getTelegramRemindSwitch() {
        return getAppRemindSwitch("org.telegram.messenger");
    }

    public boolean getImoRemindSwitch() {
        return getAppRemindSwitch("com.imo.android.imoim");
    }

    public boolean getMicrosoftTeamsRemindSwitch() {
        return getAppRemindSwitch("com.microsoft.teams");
    }

    public boolean getSkypeRemindSwitch() {
        return getAppRemindSwitch("com.skype.raider");
    }

    /* the packages of the other apps whose notifications reach the watch */
    public Set<String> getOtherRemindApps() {
        // The result is copied into a new HashSet because the set that SharedPreferences returns
        // must not be modified; callers may change the copy freely. When nothing is stored, an
        // empty set comes back.
        return new HashSet<>(sp().getStringSet(OTHER_REMIND_APPS, new HashSet<>()));
    }

    public void setOtherRemindApps(Set<String> packageNames) {
        // To change the list, edit the copy returned by getOtherRemindApps and pass it back here.
        sp().edit().putStringSet(OTHER_REMIND_APPS, packageNames).apply();
    }

    public int getPersonageAge() {
        // Profile defaults apply until the user enters values: age 30 here, and sex 1, height 170
        // and weight 65 below.
        return sp().getInt(PERSONAGE_AGE, 30);
    }

    public void setPersonageAge(int age) {
        sp().edit().putInt(PERSONAGE_AGE, age).apply();
    }

    /* UserPhysicalInfo.GENDER_MALE or GENDER_FEMALE */
    public int getPersonageSex() {
        return sp().getInt(PERSONAGE_SEX, 1);
    }

    public void setPersonageSex(int sex) {
        sp().edit().putInt(PERSONAGE_SEX, sex).apply();
    }

    /* centimetres */
    public int getPersonageHeight() {
        return sp().getInt(PERSONAGE_HEIGHT, 170);
    }

    public void setPersonageHeight(int height) {
        sp().edit().putInt(PERSONAGE_HEIGHT, height).apply();
    }

    /* kilograms */
    public float getPersonageWeight() {
        // Stored as a float, so a weight such as 65.5 keeps its fraction, unlike the int height.
        return sp().getFloat(PERSONAGE_WEIGHT, 65f);
    }

    public void setPersonageWeight(float weight) {
        sp().edit().putFloat(PERSONAGE_WEIGHT, weight).apply();
    }

    /* the watch's last GPS ephemeris parameters, null before any */
    public EphemerisParams getGPSEphemerisParams() {
        // Gson.fromJson returns null for a null string, which is how a missing key comes back as
        // null.
        return new Gson().fromJson(sp().getString(GPS_EPHEMERIS_PARAMS, null), EphemerisParams.class);
    }

    public void setGPSEphemerisParams(EphemerisParams params) {
        // The whole object is stored as JSON; if EphemerisParams later renames a field, old saved
        // data gives that field its Java default when read back.
        sp().edit().putString(GPS_EPHEMERIS_PARAMS, new Gson().toJson(params)).apply();
    }

    /* 1 while a watch is bound */
    public int getBindDeviceStatus() {
        return sp().getInt(BIND_DEVICE_STATUS, 0);
    }

    /* the bound watch's chip: DevicePlatform.PLATFORM_* */
    public int getDevicePlatform() {
        // This key has no setter of its own; setSearchConnectDevicePlatform writes the same
        // DEVICE_PLATFORM key.
        return sp().getInt(DEVICE_PLATFORM, 0);
    }

    /* true once a JieLi watch has passed the watch-face RCSP authentication */
    public boolean getJlWatchFaceConnectedPass() {
        return sp().getBoolean(JL_WATCH_FACE_CONNECTED_PASS, false);
    }

    public void setJlWatchFaceConnectedPass(boolean pass) {
        sp().edit().putBoolean(JL_WATCH_FACE_CONNECTED_PASS, pass).apply();
    }

    /* true when the server has a newer app than this one */
    public boolean getIsAppHadNewVersion() {
        return sp().getBoolean(APP_HAD_NEW_VERSION, false);
    }

    /* true once the user has set a training goal */
    public boolean hasSetTrainingSetting() {
        // This tests only whether the key exists, so any stored value of any type counts as set.
        return sp().contains(TRAINING_SETTING);
    }

    /* how the user signed in: the platform number of the login request, 0 for e-mail */
    public int getLoginStatus() {
        return sp().getInt(LOGIN_STATUS, 0);
    }

    /* the Strava access token, "" while not connected */
    public String getStravaToken() {
        return sp().getString(STRAVA_TOKEN, "");
    }

    public void setStravaToken(String token) {
        // Passing "" makes getStravaToken look not connected again; passing null removes the key,
        // and the getter then returns "" as well.
        sp().edit().putString(STRAVA_TOKEN, token).apply();
    }

    public String getStravaRefreshToken() {
        return sp().getString(STRAVA_REFRESH_TOKEN, "");
    }

    public void setStravaRefreshToken(String token) {
        sp().edit().putString(STRAVA_REFRESH_TOKEN, token).apply();
    }

    public void setBindDeviceStatus(int status) {
        sp().edit().putInt(BIND_DEVICE_STATUS, status).apply();
    }

    public String getLastConnectBleName() {
        return sp().getString(LAST_CONNECT_BLE_NAME, "");
    }

    public void setLastConnectBleName(String name) {
        sp().edit().putString(LAST_CONNECT_BLE_NAME, name).apply();
    }

    /* the watch a bind by search or QR code is connecting to */
    public String getSearchConnectBleMac() {
        return sp().getString(SEARCH_CONNECT_BLE_MAC, "");
    }

    public void setSearchConnectBleMac(String mac) {
        sp().edit().putString(SEARCH_CONNECT_BLE_MAC, mac).apply();
    }

    /* true while such a bind is under way */
    public boolean getSearchConnectBle() {
        return sp().getBoolean(SEARCH_CONNECT_BLE, false);
    }

    public void setSearchConnectBle(boolean connecting) {
        sp().edit().putBoolean(SEARCH_CONNECT_BLE, connecting).apply();
    }

    /* true: a bind retries the connect after each disconnect */
    public boolean getSearchConnectReConnectBle() {
        return sp().getBoolean(SEARCH_CONNECT_RECONNECT_BLE, false);
    }

    /* the chip read from the advertisement of the watch being bound; it becomes the bound watch's chip */
    public void setSearchConnectDevicePlatform(int platform) {
        // Writes DEVICE_PLATFORM, the key that getDevicePlatform reads; the watch being bound has
        // no separate key.
        sp().edit().putInt(DEVICE_PLATFORM, platform).apply();
    }

    public boolean getIsBleHadNewVersion() {
        // Defaults to false until a check stores true.
        return sp().getBoolean(IS_BLE_HAD_NEW_VERSION, false);
    }

    public void setIsBleHadNewVersion(boolean hadNewVersion) {
        sp().edit().putBoolean(IS_BLE_HAD_NEW_VERSION, hadNewVersion).apply();
    }

    /* true when a JL watch is in the second stage of its update */
    public boolean getOnlyJLoTAUuid() {
        return sp().getBoolean(ONLY_JL_OTA_UUID, false);
    }

    /* the Device tab's three watch-face previews, null before the first list */
    public DialUiBean getDeviceDialUi() {
        // A missing key gives a null string, which parses to null.
        return new Gson().fromJson(sp().getString(DEVICE_DIAL_UI, null), DialUiBean.class);
    }

    public void setDeviceDialUi(DialUiBean dialUiBean) {
        // A null bean passes null to putString, which removes the key, so getDeviceDialUi returns
        // null again.
        sp().edit().putString(DEVICE_DIAL_UI, dialUiBean == null ? null : new Gson().toJson(dialUiBean)).apply();
    }

    public GetActualWatchPictureResult getActualWatchPictureResult() {
        return new Gson().fromJson(sp().getString(ACTUAL_WATCH_PICTURE_RESULT, null), GetActualWatchPictureResult.class);
    }

    public void setActualWatchPictureResult(GetActualWatchPictureResult result) {
        // Unlike setDeviceDialUi, a null result goes to Gson, which writes the text null; reading
        // that back also gives null.
        sp().edit().putString(ACTUAL_WATCH_PICTURE_RESULT, new Gson().toJson(result)).apply();
    }

    /* the sports the bound watch supports */
    public void setSupSport(String supSport) {
        sp().edit().putString(SUP_SPORT, supSport).apply();
    }

    public void setDownloadedData(boolean downloaded) {
        sp().edit().putBoolean(DOWNLOADED_DATA, downloaded).apply();
    }

    public void setStravaUpdateSportTime(String time) {
        sp().edit().putString(STRAVA_UPDATE_SPORT_TIME, time).apply();
    }

    public void setTwoWaySettingConfig(TwoWaySettingConfig config) {
        // A null config removes the key; otherwise the config's JSON text is stored.
        sp().edit().putString(TWO_WAY_SETTING_CONFIG, config == null ? null : new Gson().toJson(config)).apply();
    }

    public void setWorkoutAbility(String workoutAbility) {
        sp().edit().putString(WORKOUT_ABILITY, workoutAbility).apply();
    }

    public void setAccountID(int accountId) {
        sp().edit().putInt(ACCOUNT_ID, accountId).apply();
    }

    /* the bound watch's battery as last reported, 0 % before the first report */
    public BatteryInfo getBatteryInfo() {
        BatteryInfo info = new Gson().fromJson(sp().getString(BATTERY_INFO, null), BatteryInfo.class);
        // This never returns null: when the key is missing or was removed, a new BatteryInfo is
        // returned, so callers need no null check.
        return info == null ? new BatteryInfo() : info;
    }

    public void setBatteryInfo(BatteryInfo info) {
        // A null argument removes the key, so the next getBatteryInfo falls back to a new
        // BatteryInfo.
        sp().edit().putString(BATTERY_INFO, info == null ? null : new Gson().toJson(info)).apply();
    }

    private SharedPreferences sp() {
        // The file is fetched from the application context on each call rather than kept in a
        // field; Android keeps one SharedPreferences object per file name in the process, so every
        // call sees the same in-memory data. MODE_PRIVATE restricts the file to this app.
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /* true once the menstrual cycle's start day has been set */
    public boolean containsMenstruationStartTime() {
        // Only the key's presence is checked; the stored start day itself is not read here.
        return sp().contains(MENSTRUATION_START_TIME);
    }

    /* true until the menstrual cycle screen has been opened once */
    public boolean getFirstOpenMenstrual() {
        // Defaults to true, so the first visit is detected before anything has been written.
        return sp().getBoolean(FIRST_OPEN_MENSTRUAL, true);
    }

    /* JSON list of the menstruation days (yyyyMMdd); null when none */
    public String getMenstrualList() {
        // Returns the raw JSON text; callers parse it themselves and must handle the null case
        // first.
        return sp().getString(MENSTRUAL_LIST, null);
    }

    /* JSON list of the ovulation days (yyyyMMdd); null when none */
    public String getOvulationList() {
        return sp().getString(OVULATION_LIST, null);
    }

    /* the bound watch's model, as the backup names it: its Bluetooth name */
    public String getLastConnectBleProductName() {
        // Delegates to getLastConnectBleName, so both return the same stored name, and "" when
        // none is saved.
        return getLastConnectBleName();
    }

    /* the day's step goal */
    public int getTodayStepsTarget() {
        // Defaults to 10000 steps when no goal is stored.
        return sp().getInt(TODAY_STEPS_TARGET, 10000);
    }

    /* the backup of each kind of record: the server's last day (yyyyMMdd, "" before the first backup) and the request it last accepted */
    public String getUploadStepCalendar() {
        return sp().getString(UPLOAD_STEP_CALENDAR, "");
    }

    public void setUploadStepCalendar(String value) {
        // Like every setter in this block, this overwrites the previous value under its single
        // key.
        sp().edit().putString(UPLOAD_STEP_CALENDAR, value).apply();
    }

    public String getUploadStepData() {
        // Pairs with the calendar getter above to form the step backup record. The same pair of
        // keys repeats for sleep, heart rate, oxygen, mood and multiple sports, each kind under
        // its own two keys.
        return sp().getString(UPLOAD_STEP_DATA, "");
    }

    public void setUploadStepData(String value) {
        sp().edit().putString(UPLOAD_STEP_DATA, value).apply();
    }

    public String getUploadSleepCalendar() {
        return sp().getString(UPLOAD_SLEEP_CALENDAR, "");
    }

    public void setUploadSleepCalendar(String value) {
        sp().edit().putString(UPLOAD_SLEEP_CALENDAR, value).apply();
    }

    public String getUploadSleepData() {
        return sp().getString(UPLOAD_SLEEP_DATA, "");
    }

    public void setUploadSleepData(String value) {
        sp().edit().putString(UPLOAD_SLEEP_DATA, value).apply();
    }

    public String getUploadHeartRateCalendar() {
        return sp().getString(UPLOAD_HEART_RATE_CALENDAR, "");
    }

    public void setUploadHeartRateCalendar(String value) {
        sp().edit().putString(UPLOAD_HEART_RATE_CALENDAR, value).apply();
    }

    public String getUploadHeartRateData() {
        return sp().getString(UPLOAD_HEART_RATE_DATA, "");
    }

    public void setUploadHeartRateData(String value) {
        sp().edit().putString(UPLOAD_HEART_RATE_DATA, value).apply();
    }

    public String getUploadOxygenCalendar() {
        return sp().getString(UPLOAD_OXYGEN_CALENDAR, "");
    }

    public void setUploadOxygenCalendar(String value) {
        sp().edit().putString(UPLOAD_OXYGEN_CALENDAR, value).apply();
    }

    public String getUploadOxygenData() {
        return sp().getString(UPLOAD_OXYGEN_DATA, "");
    }

    public void setUploadOxygenData(String value) {
        sp().edit().putString(UPLOAD_OXYGEN_DATA, value).apply();
    }

    public String getUploadMoodCalendar() {
        return sp().getString(UPLOAD_MOOD_CALENDAR, "");
    }

    public void setUploadMoodCalendar(String value) {
        sp().edit().putString(UPLOAD_MOOD_CALENDAR, value).apply();
    }

    public String getUploadMoodData() {
        return sp().getString(UPLOAD_MOOD_DATA, "");
    }

    public void setUploadMoodData(String value) {
        sp().edit().putString(UPLOAD_MOOD_DATA, value).apply();
    }

    public String getUploadMultipleSportsCalendar() {
        return sp().getString(UPLOAD_MULTIPLE_SPORTS_CALENDAR, "");
    }

    public void setUploadMultipleSportsCalendar(String value) {
        sp().edit().putString(UPLOAD_MULTIPLE_SPORTS_CALENDAR, value).apply();
    }

    public String getUploadMultipleSportsData() {
        // This is the last backup pair; like the others, it returns "" until something is stored.
        return sp().getString(UPLOAD_MULTIPLE_SPORTS_DATA, "");
    }

    public void setUploadMultipleSportsData(String value) {
        sp().edit().putString(UPLOAD_MULTIPLE_SPORTS_DATA, value).apply();
    }
}
