/*
 * Integer codes that name each device function row. getFilterFunction relies on these values: it
 * groups rows by code and drops those outside its ranges.
 */
package com.yc.gloryfitpro.ui.fragment.device;

public interface DeviceFunction {

    /**
     * Codes above this value are placeholders, and getFilterFunction strips them.
     */
    int SEPARATE_LINE = 100;
    int oneMeasurement = 9;
    int contacts = 15;
    int worldClock = 14;
    int blePhone = 16;
    int smsReply = 17; // 快捷回复
    int sos = 18;
    int settingDevice = 19;
    int reset = 20;
    int firmwareUpgrade = 21;
    int rate = 22;
    int mood = 26;
    int sms = 1;     // 短信
    int clock = 2;
    int callRemind = 3;  // 来电提醒
    int health = 4; // 健康监测
    int event = 5;  // 事件提醒
    int contactsNew = 28;  // 联系人
    @Deprecated
    int camera = 6;
    int card = 7;
    int offLineVoice = 13;
    int findDevice = 10;
    int payment = 8;
    int Pressure = 23;
    int temperature = 27;
    int oxygen = 24;
    int bp = 25;
    int appRemind = 11;

    /**以下是空位数据*/
    int other = 101;
    /**
     * kong marks the header row of the second group; it has no title, so the header displays
     * empty.
     */
    int kong = 102;

    int aiWatch = 12;
}
