package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Device settings (command 0x0200): {@code 02 00 AB sub 01 value}, acked with {@code 02 00 AB sub}.
 * Sub 01 screen-off time in seconds, 02 raise to wake (1 on), 03 find the watch (1 ring, 0 stop),
 * 04 find my phone (1 on), 05 remote camera (1 on), 06 factory reset (value 0).
 */
public class DeviceSettingCommand {
    public static final int COMMAND_ID = 0x0200;
    public static final int SCREEN_OFF_TIME = 0x01;
    public static final int RAISE_TO_WAKE = 0x02;
    public static final int FIND_WATCH = 0x03;
    public static final int FIND_PHONE = 0x04;
    public static final int REMOTE_CAMERA = 0x05;
    public static final int FACTORY_RESET = 0x06;
    private static DeviceSettingCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized DeviceSettingCommand getInstance() {
        if (instance == null) {
            instance = new DeviceSettingCommand();
        }
        return instance;
    }

    public Response<?> set(int sub, int value) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x00, (byte) 0xAB, (byte) sub, 0x01, (byte) value});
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
