package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Heart-rate settings (command 0x0201): {@code 02 01 AB sub len data}, acked with {@code 02 01 AB sub}.
 * Sub 01 24-hour measuring (switch, interval in minutes), 02 high alarm (switch, beats per minute),
 * 03 low alarm (switch, beats per minute), 04 heart warning (switch).
 */
public class HeartRateSettingCommand {
    public static final int COMMAND_ID = 0x0201;
    private static HeartRateSettingCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized HeartRateSettingCommand getInstance() {
        if (instance == null) {
            instance = new HeartRateSettingCommand();
        }
        return instance;
    }

    /* each value goes as one byte */
    public Response<?> set(int sub, int... values) {
        status = 408;
        byte[] frame = new byte[5 + values.length];
        frame[0] = 0x02;
        frame[1] = 0x01;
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
