package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * A phone notification for the watch (command 0x0260), sent as one long transfer of flag AB01: the
 * type, the vibrate switch (0/1), then the title and the content, each as a two-byte length and its
 * text in UTF-8 (a missing text is empty). The watch acks the end with {@code 02 60 AB 01 FD xor}.
 * One message goes at a time, as the transfers share the sender.
 */
public class MessageCommand {
    public static final int COMMAND_ID = 0x0260;
    private static MessageCommand instance;
    private int status = 408;
    private final List<CountDownLatch> sendLatches = new ArrayList<>();

    public static synchronized MessageCommand getInstance() {
        if (instance == null) {
            instance = new MessageCommand();
        }
        return instance;
    }

    public synchronized Response<?> sendMessage(MessageInfo info) {
        status = 408;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(info.getType());
        out.write(info.getVibrate() ? 1 : 0);
        for (String text : new String[]{info.getTitle(), info.getContent()}) {
            byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length >> 8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xAB01, out.toByteArray());
        CountDownLatchUtil.getInstance().myWait(sendLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sendLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (flag == 0xAB01 && data.length > 4 && (data[4] & 0xff) == 0xFD) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(sendLatches);
        }
    }
}
