/*
 * Queries the battery and turns the watch's battery frames into BatteryInfo objects. queryBattery
 * clears the previous result, sends the query, waits on the latch list and returns what onReceive
 * stored; with no answer it returns code 408 and null data. onReceive decodes the answer and the
 * unsolicited report the same way. Only the answer completes a waiting query; a report goes to
 * UteListenerManager as a notification instead.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * The watch's battery (command 0x0251): {@code 02 51 AA 01 00} asks, the watch answers
 * {@code 02 51 AA 01 02 percents status} (status as BatteryInfo.IDLE, CHARGING, FULL); when its
 * level or state changes it reports {@code 02 51 AC 01 02 percents status}: Notify NOTIFY_BATTERY
 * with the BatteryInfo.
 */
public class BatteryCommand {
    public static final int COMMAND_ID = 0x0251;
    public static final int NOTIFY_BATTERY = 0x025101;
    private static BatteryCommand instance;
    private int status = 408;
    private BatteryInfo batteryInfo;
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized BatteryCommand getInstance() {
        if (instance == null) {
            instance = new BatteryCommand();
        }
        return instance;
    }

    public Response<BatteryInfo> queryBattery() {
        status = 408;
        batteryInfo = null;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x51, (byte) 0xAA, 0x01, 0x00});
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(status, batteryInfo);
    }

    public void onReceive(byte[] data) {
        // Joins op and sub into one value: bytes AA 01 give 0xAA01.
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        // The length check makes sure data[5] and data[6] exist; shorter frames are ignored.
        if ((flag == 0xAA01 || flag == 0xAC01) && data.length >= 7) {
            BatteryInfo info = new BatteryInfo();
            info.setPercents(data[5] & 0xff);
            info.setStatus(data[6] & 0xff);
            if (flag == 0xAA01) {
                batteryInfo = info;
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(latches);
            } else {
                UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_BATTERY, info));
            }
        }
    }
}
