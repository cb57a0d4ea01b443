/*
 * Sends the user's gender, age, height and weight to the watch in one frame, then blocks the
 * caller until the watch acks or CountDownLatchUtil's wait times out. set and onReceive share
 * status and setLatches: set resets status to 408 before waiting, and onReceive sets 100000 and
 * wakes every latch in the list.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * The user's body data (command 0x0230): {@code 02 30 AB 01 04 gender age height weight}, acked
 * with {@code 02 30 AB 01}.
 */
public class UserPhysicalInfoCommand {
    public static final int COMMAND_ID = 0x0230;
    private static UserPhysicalInfoCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized UserPhysicalInfoCommand getInstance() {
        if (instance == null) {
            instance = new UserPhysicalInfoCommand();
        }
        return instance;
    }

    public Response<?> set(UserPhysicalInfo info) {
        status = 408;
        // Each value is cast to one byte, so the frame is nine bytes: five of header and then the
        // four values, which match the length byte 04.
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x30, (byte) 0xAB, 0x01, 0x04,
                (byte) info.gender, (byte) info.age, (byte) info.height, (byte) info.weight});
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        // Only the op byte is checked, so any frame with AB there counts as the ack, whatever its
        // sub.
        if ((data[2] & 0xff) == 0xAB) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        }
    }
}
