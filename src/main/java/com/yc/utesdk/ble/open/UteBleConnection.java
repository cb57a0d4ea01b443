/*
 * Singleton facade the app calls for every watch feature. Scanning runs on its own thread, which
 * polls the radio given to setRadio every 100 ms and keeps each advertised name by address so
 * getDeviceName can answer after connect. connect and disconnect give the radio to
 * uteint.quanelix_2.utedo() or take it back. The remaining methods delegate to a command object or
 * to UteListenerManager, and UteBleReceiver routes the watch's frames back to the same command
 * singletons by command id. setRadio must come first, since startScan and connect return false
 * without a radio.
 */
package com.yc.utesdk.ble.open;

import android.graphics.Bitmap;

import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DrinkWaterRemindInfo;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualNotify;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.SosContact;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.command.BatteryCommand;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.command.DeviceSettingCommand;
import com.yc.nadalsdk.command.FirmwareUpdateCommand;
import com.yc.nadalsdk.command.FunctionListCommand;
import com.yc.utesdk.utils.open.SPUtil;
import com.yc.nadalsdk.command.HeartRateSettingCommand;
import com.yc.nadalsdk.command.AIWatchCommand;
import com.yc.nadalsdk.command.ImageWatchFaceCommand;
import com.yc.nadalsdk.command.MessageCommand;
import com.yc.nadalsdk.command.PhoneCommand;
import com.yc.nadalsdk.command.SmsReplyCommand;
import com.yc.nadalsdk.command.SosCallCommand;
import com.yc.nadalsdk.command.TemperatureSettingCommand;
import com.yc.nadalsdk.command.SportGpsCommand;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.listener.FileServiceListener;
import com.yc.nadalsdk.command.UnitFormatCommand;
import com.yc.nadalsdk.command.UserPhysicalInfoCommand;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.command.WatchFaceCommand;
import com.yc.nadalsdk.command.HealthDataCommand;
import com.yc.nadalsdk.command.WorldClockCommand;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.FirmwareUpdateListener;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import android.os.SystemClock;

import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import java.util.List;
import java.util.concurrent.Future;

import quanelix.AlarmManager;
import quanelix.DoNotDisturbCommand;
import quanelix.DrinkWaterCommand;
import quanelix.MenstrualCommand;
import quanelix.uteint;
import quanelix.utetry;

/**
 * The SDK's connection to the watch. Each call sends its frame and blocks until the watch answers
 * or the wait times out (408), so callers run it off the main thread.
 */
public class UteBleConnection {
    /**
     * Created lazily by getInstance under the class lock, so all callers share one scan and
     * connection state.
     */
    private static UteBleConnection instance;
    /**
     * The command objects are looked up once in the constructor and reused for every call rather
     * than fetched per call.
     */
    private final AlarmManager alarmManager;
    private final DoNotDisturbCommand doNotDisturbCommand;
    private final DrinkWaterCommand drinkWaterCommand;
    private final MenstrualCommand menstrualCommand;
    /**
     * UteBleReceiver hands frames of command 0x01A5 to the same utetry.quanelix() object stored
     * here.
     */
    private final utetry generalCommand;
    /**
     * Null until setRadio; startScan and connect both treat null as failure rather than throwing.
     */
    private UteBleRadio radio;
    /**
     * Volatile because connect and disconnect may run on worker threads while isConnected is read
     * elsewhere; only those two methods write it, so it shows the last call's outcome.
     */
    private volatile boolean connected;
    /**
     * Set only by a successful connect and used as the key into scannedNames; a failed connect
     * resets it to null.
     */
    private volatile String connectedMac;
    /* the names the watches advertised, by address */
    private final Map<String, String> scannedNames = new HashMap<>();
    /**
     * Identity token of the live scan: the scan thread keeps looping only while this still points
     * to itself, so stopScan or a new startScan ends it by replacing the value, without
     * interrupting the thread.
     */
    private volatile Thread scanThread;
    /**
     * Pause between radio polls; a 10000 ms scan therefore polls at most about 100 times, fewer
     * when scan() itself takes time.
     */
    private static final long SCAN_INTERVAL_MS = 100;

    private UteBleConnection() {
        alarmManager = AlarmManager.getInstance();
        doNotDisturbCommand = DoNotDisturbCommand.getInstance();
        drinkWaterCommand = DrinkWaterCommand.getInstance();
        menstrualCommand = MenstrualCommand.getInstance();
        generalCommand = utetry.quanelix();
    }

    /**
     * Synchronized so two threads calling at once for the first time cannot build two instances
     * with separate scan and connection state.
     */
    public static synchronized UteBleConnection getInstance() {
        if (instance == null) {
            instance = new UteBleConnection();
        }
        return instance;
    }

    /* the phone's radio */
    public void setRadio(UteBleRadio radio) {
        // A scan already running keeps the radio it captured at start, and the handoff to the
        // downstream holder only changes on the next connect or disconnect.
        this.radio = radio;
    }

    /**
     * Lists the watches in range until timeOut ms have passed or stopScan is called: each watch
     * goes to onScanning once, when first seen, and all of them to onScanComplete at the end
     * (not after stopScan). False when there is no radio.
     */
    public boolean startScan(UteScanCallback callback, long timeOut) {
        // Without a radio no thread starts and no callback ever fires.
        if (radio == null) {
            return false;
        }
        // Ends any earlier scan first; that scan's thread then sees a different scanThread and
        // exits without calling its onScanComplete.
        stopScan();
        // Captured into a local so the thread polls the same radio even if setRadio replaces the
        // field mid-scan.
        UteBleRadio scanRadio = radio;
        Thread thread = new Thread(() -> {
            // Per-scan record keyed by address: a watch seen on many polls is reported once, and
            // the first UteScanDevice object for it is what onScanComplete receives.
            Map<String, UteScanDevice> seen = new HashMap<>();
            // Deadline on the uptime clock; a timeOut of 0 or less skips the loop and reports an
            // empty list at once.
            long end = SystemClock.uptimeMillis() + timeOut;
            while (scanThread == Thread.currentThread() && SystemClock.uptimeMillis() < end) {
                // Callbacks run on this scan thread, not on the caller's, so a callback that
                // touches views has to switch threads itself.
                for (UteScanDevice device : scanRadio.scan()) {
                    if (!seen.containsKey(device.getAddress())) {
                        seen.put(device.getAddress(), device);
                        // scannedNames is read by getDeviceName on other threads, hence the lock;
                        // unlike seen it is never cleared, so a later scan overwrites the stored
                        // name of an address it sees again.
                        synchronized (scannedNames) {
                            scannedNames.put(device.getAddress(), device.getName());
                        }
                        callback.onScanning(device);
                    }
                }
                try {
                    Thread.sleep(SCAN_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt ends the scan quietly: onScanComplete is skipped and scanThread
                    // is left as it was.
                    return;
                }
            }
            // Only the scan that is still current reports completion; a stopped or superseded scan
            // ends here without a callback.
            if (scanThread == Thread.currentThread()) {
                scanThread = null;
                // A copy of the values, so the callback gets a list apart from the thread's map.
                callback.onScanComplete(new ArrayList<>(seen.values()));
            }
        }, "ute scan");
        // Set before start so the new thread's first loop check already sees itself as current.
        scanThread = thread;
        thread.start();
        return true;
    }

    public void stopScan() {
        // Only clears the token; the thread notices at its next loop check, after at most one poll
        // and one 100 ms sleep, and then returns without onScanComplete.
        scanThread = null;
    }

    /* the name the connected watch advertised, "" when unknown */
    public String getDeviceName() {
        synchronized (scannedNames) {
            // Names come only from scans in this process: with no connection, or after connecting
            // to an address never scanned, the result is empty.
            String name = connectedMac == null ? null : scannedNames.get(connectedMac);
            return name == null ? "" : name;
        }
    }

    /* links to the watch of this address; blocks until it answers */
    public boolean connect(String mac) {
        // With no radio the connect is skipped and the result is false, so connected is never true
        // without a radio.
        connected = radio != null && radio.connect(mac);
        connectedMac = connected ? mac : null;
        // The downstream holder gets the radio only on success and null on failure, which also
        // clears a radio left from an earlier link.
        uteint.quanelix_2.utedo().setRadio(connected ? radio : null);
        return connected;
    }

    /* the functions the watch has (FunctionListCommand ids), kept in SPUtil for the app to read */
    public Response<List<Integer>> queryFunctionList() {
        // Blocks like the other calls; the list is stored only on success, so a failed or
        // timed-out query leaves the earlier list in SPUtil and DeviceMode keeps answering from
        // it.
        Response<List<Integer>> response = FunctionListCommand.getInstance().queryFunctionList();
        if (response.isSuccess()) {
            SPUtil.getInstance().setFunctionList(response.getData());
        }
        return response;
    }

    public Response<BatteryInfo> queryBattery() {
        return BatteryCommand.getInstance().queryBattery();
    }

    public void disconnect() {
        // Clears the flag and takes back the radio handoff; the radio itself is not called here,
        // and connectedMac keeps its value.
        connected = false;
        uteint.quanelix_2.utedo().setRadio(null);
    }

    public boolean isConnected() {
        return connected;
    }

    public void addDeviceNotifyListener(DeviceNotifyListener listener) {
        // Registration goes straight to the shared UteListenerManager singleton; this class keeps
        // no listener list of its own.
        UteListenerManager.getInstance().addDeviceNotifyListener(listener);
    }

    public void removeDeviceNotifyListener(DeviceNotifyListener listener) {
        UteListenerManager.getInstance().removeDeviceNotifyListener(listener);
    }

    /* 闹钟 */
    public Response<List<? extends Alarm>> getAlarmList() {
        return alarmManager.getAlarmList();
    }

    public Response<?> setAlarmList(List<Alarm> list) {
        return alarmManager.setAlarmList(list);
    }

    /* 勿扰模式 */
    public Response<DoNotDisturbInfo> queryDoNotDisturb() {
        return doNotDisturbCommand.queryDoNotDisturb();
    }

    public Response<?> setDoNotDisturb(DoNotDisturbInfo info) {
        return doNotDisturbCommand.setDoNotDisturb(info);
    }

    /* 喝水提醒与午休 */
    public Response<DrinkWaterRemindInfo> queryDrinkWaterRemind() {
        return drinkWaterCommand.queryRemind();
    }

    public Response<?> setDrinkWaterRemind(DrinkWaterRemindInfo info) {
        return drinkWaterCommand.setRemind(info);
    }

    public Response<DrinkWaterRemindInfo> queryLunchBreak() {
        return drinkWaterCommand.queryLunchBreak();
    }

    public Response<?> setLunchBreak(DrinkWaterRemindInfo info) {
        return drinkWaterCommand.setLunchBreak(info);
    }

    public Response<?> queryDrinkWater(DrinkWaterRemindInfo info) {
        return drinkWaterCommand.queryDrinkWater(info);
    }

    /* 生理周期 */
    public Response<?> setMenstrualNotify(List<MenstrualNotify> list) {
        return menstrualCommand.setMenstrualNotify(list);
    }

    public Response<?> queryMenstrualNotify(int notifyAbility) {
        return menstrualCommand.queryMenstrualNotify(notifyAbility);
    }

    public Response<?> setMenstrualCycleData(MenstrualCycleData data) {
        return menstrualCommand.setMenstrualCycleData(data);
    }

    public Response<?> queryMenstrualCapability(int commandId) {
        return menstrualCommand.queryMenstrualCapability(commandId);
    }

    public Response<?> queryMenstrualModifyTime(MenstrualCapability capability) {
        return menstrualCommand.queryMenstrualModifyTime(capability);
    }

    /* 通用设置 (command 0x01A5); calls of unknown purpose are named by their sub-function */
    public Response<List<Integer>> querySupportLanguageList() {
        // Each call below maps to a method of generalCommand whose name does not follow the query
        // or set pair, for example queryFindWearState uses uteif() while setFindWearState uses
        // uteif(int).
        return generalCommand.utebyte();
    }

    public Response<DefaultConfiguration> queryDefaultConfiguration() {
        return generalCommand.utedo();
    }

    public Response<SupportAbilitySet> querySupportAbilitySet() {
        return generalCommand.utegoto();
    }

    public Response<FindWearState> queryFindWearState() {
        return generalCommand.uteif();
    }

    public Response<?> setFindWearState(int state) {
        return generalCommand.uteif(state);
    }

    public Response<ScreenAutoLightSwitch> queryScreenAutoLightSwitch() {
        return generalCommand.uteint();
    }

    /**
     * utedo is overloaded by argument count and type (one int, two ints, three ints, a boolean or
     * an AppPermissionSet), so the arguments alone decide which request runs.
     */
    public Response<?> setDeviceLanguage(int language) {
        return generalCommand.utedo(language);
    }

    public Response<?> setPhoneTypeAndVersion(int phoneType, int version) {
        return generalCommand.utedo(phoneType, version);
    }

    /* a one-byte setting of sub-function 1 to 5 */
    public Response<?> setDeviceSetting(int type, int length, int data) {
        // type, length and data go through unchanged; nothing here checks that type lies within 1
        // to 5.
        return generalCommand.utedo(type, length, data);
    }

    public Response<?> setAppPermission(AppPermissionSet appPermissionSet) {
        return generalCommand.utedo(appPermissionSet);
    }

    /**
     * uteif(boolean) here and uteif(int) in setFindWearState are different overloads; passing the
     * switch as an int would call the find-wear setter instead.
     */
    public Response<?> setSwitch0A(boolean open) {
        return generalCommand.uteif(open);
    }

    public Response<?> setSwitch0B(boolean open) {
        return generalCommand.utedo(open);
    }

    public Response<Integer> queryMode08() {
        return generalCommand.utetry();
    }

    public Response<?> setMode08(int mode) {
        return generalCommand.quanelix(mode);
    }

    public Response<Integer> queryValue09() {
        return generalCommand.utechar();
    }

    public Response<?> setValue09(int value) {
        return generalCommand.uteint(value);
    }

    public Response<List<Integer>> queryValueList0B() {
        return generalCommand.uteelse();
    }

    public Response<Integer> queryValue0D() {
        return generalCommand.utecase();
    }

    /* 单位与格式: 0 Celsius, 1 Fahrenheit */
    public Response<?> setTemperatureUnit(int unit) {
        // All four unit setters share UnitFormatCommand.set(item, value) and differ only by the
        // item number, 0x01 to 0x04.
        return UnitFormatCommand.getInstance().set(0x01, unit);
    }

    /* true metric, false imperial */
    public Response<?> setUnitDisplay(boolean isKm) {
        // Example: setUnitDisplay(true) sends item 0x02 with value 1, and false sends value 0.
        return UnitFormatCommand.getInstance().set(0x02, isKm ? 1 : 0);
    }

    /* 0 kilograms, 1 pounds */
    public Response<?> setWeightUnit(int unit) {
        return UnitFormatCommand.getInstance().set(0x03, unit);
    }

    /* TimeDisplay.TIME_HOUR_SYSTEM, TIME_HOUR_12 or TIME_HOUR_24 */
    public Response<?> setTimeFormatDisplay(int timeFormat) {
        // The format value is passed through unchanged, with no check that it is one of the named
        // TimeDisplay constants.
        return UnitFormatCommand.getInstance().set(0x04, timeFormat);
    }

    /* 用户信息: gender, age, height (cm) and weight (kg) */
    public Response<?> setUserPhysicalInfo(UserPhysicalInfo info) {
        return UserPhysicalInfoCommand.getInstance().set(info);
    }

    /* 健康数据: today's steps and the recorded heart rate, oxygen, blood pressure, mood, stress and sleep */
    public Response<FitnessData> queryFitnessData() {
        return HealthDataCommand.getInstance().queryFitnessData();
    }

    public Response<List<StressData>> queryStressData() {
        return HealthDataCommand.getInstance().queryStressData();
    }

    public Response<List<SleepData>> querySleepData() {
        return HealthDataCommand.getInstance().querySleepData();
    }

    /* the watch measures the heart rate now (1 static, 2 dynamic) and reports it */
    public Response<?> startHeartRateTest(int mode) {
        return HealthDataCommand.getInstance().startHeartRateTest(mode);
    }

    /* 世界时钟 */
    public Response<Integer> querySupportWorldClockCount() {
        return WorldClockCommand.getInstance().querySupportCount();
    }

    public Response<List<WorldClockInfo>> queryWorldClock() {
        return WorldClockCommand.getInstance().queryWorldClock();
    }

    public Response<?> setWorldClock(List<WorldClockInfo> list) {
        return WorldClockCommand.getInstance().setWorldClock(list);
    }

    /* 快捷回复 */
    public Response<?> setSmsReplyEnable(boolean enable) {
        return SmsReplyCommand.getInstance().setSmsReplyEnable(enable);
    }

    public Response<?> syncSmsReplyContent(List<String> replies, SmsReplySyncListener listener) {
        return SmsReplyCommand.getInstance().syncSmsReplyContent(replies, listener);
    }

    /* 消息提醒: a notification of the phone shown on the watch */
    public Response<?> sendMessage(MessageInfo info) {
        return MessageCommand.getInstance().sendMessage(info);
    }

    /* 来电与手机状态: the caller's text as the watch shows it */
    public Response<?> notifyIncomingCall(String phoneInfo) {
        // Incoming and missed calls carry text through sendText, while the other phone notices
        // send only an item and at most one number through set.
        return PhoneCommand.getInstance().sendText(PhoneCommand.INCOMING_CALL, phoneInfo);
    }

    public Response<?> notifyAnswerCall() {
        return PhoneCommand.getInstance().set(PhoneCommand.ANSWER_CALL);
    }

    public Response<?> notifyHangup() {
        return PhoneCommand.getInstance().set(PhoneCommand.HANG_UP);
    }

    public Response<?> notifyMissedCall(String phoneNumber) {
        return PhoneCommand.getInstance().sendText(PhoneCommand.MISSED_CALL, phoneNumber);
    }

    public Response<?> notifyDeviceReplySmsResult(boolean isSuccess) {
        // Booleans go out as 1 or 0, as with the switches sent through DeviceSettingCommand and
        // the heart rate and temperature setters.
        return PhoneCommand.getInstance().set(PhoneCommand.REPLY_SMS_RESULT, isSuccess ? 1 : 0);
    }

    public Response<?> setSupportUserIdPair(boolean isSupport) {
        return PhoneCommand.getInstance().set(PhoneCommand.USER_ID_PAIR, isSupport ? 1 : 0);
    }

    /* the config holds no field to send: the watch learns that the account is set */
    public Response<?> setHonorAccount(HonorAccountConfig honorAccountConfig) {
        return PhoneCommand.getInstance().set(PhoneCommand.HONOR_ACCOUNT);
    }

    /* the info holds no field to send: the play state goes */
    public Response<?> setMusicAppPlayInfo(int playStatus, MusicAppPlayInfo musicAppPlayInfo) {
        return PhoneCommand.getInstance().set(PhoneCommand.MUSIC_PLAY_INFO, playStatus);
    }

    public Response<?> setMusicAppStatus(int status) {
        return PhoneCommand.getInstance().set(PhoneCommand.MUSIC_APP_STATUS, status);
    }

    public Response<?> setAppRingStatusToDevice(boolean isRinging) {
        return PhoneCommand.getInstance().set(PhoneCommand.RING_STATUS, isRinging ? 1 : 0);
    }

    public Response<?> openDeviceBt3(boolean isOpen) {
        return PhoneCommand.getInstance().set(PhoneCommand.DEVICE_BT3, isOpen ? 1 : 0);
    }

    /* the phone's music volume (MusicDeviceControl: 0 to 25) after the watch's control */
    public Response<?> setResponseMusicControl(int volume) {
        // volume is passed as is; nothing here clamps it to the 0 to 25 range.
        return PhoneCommand.getInstance().set(PhoneCommand.MUSIC_CONTROL_RESPONSE, volume);
    }

    /* 设备设置 */
    public Response<?> setScreenOffTime(int seconds) {
        // seconds goes through unconverted as the setting's value.
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.SCREEN_OFF_TIME, seconds);
    }

    public Response<?> setRaiseToWake(boolean open) {
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.RAISE_TO_WAKE, open ? 1 : 0);
    }

    /* true rings the watch, false stops it */
    public Response<?> findWatch(boolean start) {
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.FIND_WATCH, start ? 1 : 0);
    }

    public Response<?> setFindPhoneSwitch(boolean open) {
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.FIND_PHONE, open ? 1 : 0);
    }

    public Response<?> setRemoteCameraSwitch(boolean open) {
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.REMOTE_CAMERA, open ? 1 : 0);
    }

    /* the watch clears its data and settings */
    public Response<?> resetFactory() {
        // Sent through the same setter as the switches, with value 0; the method has no
        // confirmation step, so the request goes out as soon as it is called.
        return DeviceSettingCommand.getInstance().set(DeviceSettingCommand.FACTORY_RESET, 0);
    }

    /* 心率设置 */
    public Response<?> set24HourRate(boolean open, int cycleMinutes) {
        // Heart rate items 0x01 to 0x03 carry a switch (1 or 0) and a value, while item 0x04
        // carries only the switch; for example setHighestRateAlarm(true, 150) sends 0x02, 1, 150.
        return HeartRateSettingCommand.getInstance().set(0x01, open ? 1 : 0, cycleMinutes);
    }

    public Response<?> setHighestRateAlarm(boolean open, int rate) {
        return HeartRateSettingCommand.getInstance().set(0x02, open ? 1 : 0, rate);
    }

    public Response<?> setLowestRateAlarm(boolean open, int rate) {
        return HeartRateSettingCommand.getInstance().set(0x03, open ? 1 : 0, rate);
    }

    public Response<?> setHeartWarning(boolean open) {
        return HeartRateSettingCommand.getInstance().set(0x04, open ? 1 : 0);
    }

    /* 体温设置 */
    public Response<?> setTemperatureAutoTest(boolean open, int cycleMinutes) {
        // Same shape as the heart rate setter: item 0x01 with the switch and a period in minutes.
        return TemperatureSettingCommand.getInstance().set(0x01, open ? 1 : 0, cycleMinutes);
    }

    public Response<?> setTemperatureTimePeriod(int fromHour, int fromMinute, int toHour, int toMinute) {
        // The four time parts go as separate values, in from-hour, from-minute, to-hour, to-minute
        // order.
        return TemperatureSettingCommand.getInstance().set(0x02, fromHour, fromMinute, toHour, toMinute);
    }

    /* the alarm level in tenths of a degree Celsius */
    public Response<?> setTemperatureHighAlarm(boolean open, int tenthsCelsius) {
        // The level is split into a high and a low byte: 37.5 °C is 375, sent as 375 >> 8 = 1 and
        // 375 & 0xff = 119, since 1 × 256 + 119 = 375; the high part is not masked, so only 0 to
        // 65535 fits two bytes.
        return TemperatureSettingCommand.getInstance().set(0x03, open ? 1 : 0, tenthsCelsius >> 8, tenthsCelsius & 0xff);
    }

    /* SOS 联系人: the whole list replaces the watch's */
    public Response<?> setSosContacts(List<SosContact> list) {
        return SosCallCommand.getInstance().setSosContacts(list);
    }

    /* 运动与GPS */
    public Response<?> setGpsParams(List<GpsParamsConfig> list) {
        return SportGpsCommand.getInstance().setGpsParams(list);
    }

    public Response<?> setEphemerisStatus(int status) {
        return SportGpsCommand.getInstance().setEphemerisStatus(status);
    }

    public Response<EphemerisParams> getEphemerisParams() {
        return SportGpsCommand.getInstance().getEphemerisParams();
    }

    public Response<?> uploadEphemeris(List<EphemerisFileInfo> files, FileServiceListener listener) {
        return SportGpsCommand.getInstance().uploadEphemeris(files, listener);
    }

    public Response<?> setHeartRateZone(HeartRateZonConfig config) {
        return SportGpsCommand.getInstance().setHeartRateZone(config);
    }

    public Response<?> setWorkOutManageInfo(WorkOutManageInfo info) {
        return SportGpsCommand.getInstance().setWorkOutManageInfo(info);
    }

    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data) {
        return SportGpsCommand.getInstance().setWorkoutRealTimeData(data);
    }

    public Response<?> setDeviceOperator(DeviceOperatorConfig config) {
        return SportGpsCommand.getInstance().setDeviceOperator(config);
    }

    public Response<DeviceOperatorConfig> getDeviceOperatorState() {
        return SportGpsCommand.getInstance().getDeviceOperatorState();
    }

    public Response<List<WorkoutData>> queryWorkoutData() {
        return SportGpsCommand.getInstance().queryWorkoutData();
    }

    /* 固件升级 */
    public Response<String> queryFirmwareVersion() {
        return FirmwareUpdateCommand.getInstance().queryFirmwareVersion();
    }

    /* sends the file with its progress; the answer holds the version the watch then reports */
    public Response<String> updateFirmware(byte[] file, String version, FirmwareUpdateListener listener) {
        return FirmwareUpdateCommand.getInstance().updateFirmware(file, version, listener);
    }

    /* 表盘 */
    public Response<WatchFaceParams> getWatchFaceParams() {
        return WatchFaceCommand.getInstance().getWatchFaceParams();
    }

    /* the ids of the faces the watch holds */
    public Response<List<String>> getWatchFaceInfo(int type) {
        return WatchFaceCommand.getInstance().getWatchFaceInfo(type);
    }

    /**
     * The answered ApplyWatchFace carries needReceiveFile; when it is true the watch lacks the
     * face's file, which uploadWatchFace sends.
     */
    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return WatchFaceCommand.getInstance().applyWatchFace(applyWatchFace);
    }

    /**
     * Unlike the Response methods, the result here comes as a Future together with the callback
     * rather than as a blocking answer.
     */
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return WatchFaceCommand.getInstance().uploadWatchFace(watchFaceFile, callback);
    }

    public Response<?> sortWatchFace(List<String> ids) {
        return WatchFaceCommand.getInstance().sortWatchFace(ids);
    }

    /* 图片表盘 */
    public Response<ImageWatchFaceConfig> getImageWatchFace() {
        return ImageWatchFaceCommand.getInstance().getImageWatchFace();
    }

    /**
     * Two overloads: one sends only the config (picture flag and widget position), the other takes
     * a Bitmap with an assistance value and answers with a Bitmap.
     */
    public Response<?> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        return ImageWatchFaceCommand.getInstance().setImageWatchFace(imageWatchFaceConfig);
    }

    public Response<Bitmap> setImageWatchFace(Bitmap bitmap, int assistance) {
        return ImageWatchFaceCommand.getInstance().setImageWatchFace(bitmap, assistance);
    }

    public Response<Bitmap> resetImageWatchFace() {
        return ImageWatchFaceCommand.getInstance().resetImageWatchFace();
    }

    /**
     * The upload overloads differ in result: a prepared bin file with its version gives a Future,
     * a Bitmap gives only a boolean, and both take the callback.
     */
    public Future<?> uploadImageWatchFace(File binFile, int fileVersion, FileService.Callback callback) {
        return ImageWatchFaceCommand.getInstance().uploadImageWatchFace(binFile, fileVersion, callback);
    }

    public boolean uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback) {
        return ImageWatchFaceCommand.getInstance().uploadImageWatchFace(bitmap, callback);
    }

    /* AI 表盘 */
    public Response<?> setAIWatchStatus(AIWatchStatus aiWatchStatus) {
        // The AI face calls follow the same delegate-and-return pattern; frames with
        // AIWatchCommand's COMMAND_ID go back to AIWatchCommand through UteBleReceiver.
        return AIWatchCommand.getInstance().setAIWatchStatus(aiWatchStatus);
    }

    public Response<?> setAIWatchVoiceContent(AIWatchVoiceContent content) {
        return AIWatchCommand.getInstance().setAIWatchVoiceContent(content);
    }
}
