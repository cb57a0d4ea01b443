package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * A command whose calls set values on the watch: {@code cmd AB sub len data}, each value one byte,
 * acked with {@code cmd AB sub}.
 */
public class SetCommand {
    private final int commandId;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    protected SetCommand(int commandId) {
        this.commandId = commandId;
    }

    public Response<?> set(int sub, int... values) {
        byte[] frame = new byte[5 + values.length];
        frame[0] = (byte) (commandId >> 8);
        frame[1] = (byte) commandId;
        frame[2] = (byte) 0xAB;
        frame[3] = (byte) sub;
        frame[4] = (byte) values.length;
        for (int i = 0; i < values.length; i++) {
            frame[5 + i] = (byte) values[i];
        }
        return send(() -> uteint.quanelix_2.utedo().uteif(frame));
    }

    /* a text or other long value goes as a long transfer of flag AB sub, acked at its end with {@code cmd AB sub FD xor} */
    protected Response<?> transfer(int sub, byte[] payload) {
        return send(() -> uteint.quanelix_2.utedo().utedo(commandId, 0xAB00 | sub, payload));
    }

    /* one call at a time, as they share the status and the wait */
    private synchronized Response<?> send(Runnable write) {
        status = 408;
        write.run();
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
