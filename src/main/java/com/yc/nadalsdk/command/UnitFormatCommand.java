package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Units and formats (command 0x01B0): {@code 01 B0 AB sub 01 value}, acked with {@code 01 B0 AB sub}.
 * Sub 01 temperature (0 Celsius, 1 Fahrenheit), 02 distance (1 metric, 0 imperial), 03 weight
 * (0 kg, 1 lb), 04 time format (TimeDisplay.TIME_HOUR_*). The watch reports its own time-format
 * change as {@code 01 B0 AC 04 01 value}: Notify 16384 with a TimeDisplay.
 */
public class UnitFormatCommand {
    public static final int COMMAND_ID = 0x01B0;
    public static final int NOTIFY_TIME_FORMAT = 16384;
    private static UnitFormatCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized UnitFormatCommand getInstance() {
        if (instance == null) {
            instance = new UnitFormatCommand();
        }
        return instance;
    }

    public Response<?> set(int sub, int value) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x01, (byte) 0xB0, (byte) 0xAB, (byte) sub, 0x01, (byte) value});
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        int op = data[2] & 0xff;
        int sub = data[3] & 0xff;
        if (op == 0xAB) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        } else if (op == 0xAC && sub == 0x04 && data.length >= 6) {
            TimeDisplay timeDisplay = new TimeDisplay();
            timeDisplay.setTimeFormat(data[5] & 0xff);
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_TIME_FORMAT, timeDisplay));
        }
    }
}
