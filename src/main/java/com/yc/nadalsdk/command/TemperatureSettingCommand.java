package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Body-temperature settings (command 0x0202): {@code 02 02 AB sub len data}, acked with {@code 02 02 AB sub}.
 * Sub 01 automatic measuring (switch, interval in minutes), 02 measuring hours (from h m, to h m),
 * 03 high alarm (switch, tenths of a degree Celsius as two bytes, high first).
 */
public class TemperatureSettingCommand {
    public static final int COMMAND_ID = 0x0202;
    private static TemperatureSettingCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized TemperatureSettingCommand getInstance() {
        if (instance == null) {
            instance = new TemperatureSettingCommand();
        }
        return instance;
    }

    /* each value goes as one byte */
    public Response<?> set(int sub, int... values) {
        status = 408;
        byte[] frame = new byte[5 + values.length];
        frame[0] = 0x02;
        frame[1] = 0x02;
        frame[2] = (byte) 0xAB;
        frame[3] = (byte) sub;
        frame[4] = (byte) values.length;
        for (int i = 0; i < values.length; i++) {
            frame[5 + i] = (byte) values[i];
        }
        uteint.quanelix_2.utedo().uteif(frame);
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        if ((data[2] & 0xff) == 0xAB) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        }
    }
}
