/*
 * Sends AI-face commands to the watch and blocks the caller until the watch acknowledges. Both
 * setters build a frame and pass it to exchange, which resets status to 408, hands the frame to
 * the transport, waits on the shared latch list and returns the status. onReceive sets 100000 on
 * op AB and signals the latches; if no ack arrives, the 408 stays. The setters are synchronized on
 * the single instance from getInstance, so only one exchange runs at a time.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * The AI face (command 0x0212): {@code AB 01 01 n} turns it on (1) or off (0), {@code AB 02 len text}
 * gives the words it shows (UTF-16BE, at most 250 bytes); the watch echoes the op and sub.
 */
public class AIWatchCommand {
    public static final int COMMAND_ID = 0x0212;
    private static AIWatchCommand instance;
    private int status = 408;
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized AIWatchCommand getInstance() {
        if (instance == null) {
            instance = new AIWatchCommand();
        }
        return instance;
    }

    public synchronized Response<?> setAIWatchStatus(AIWatchStatus aiWatchStatus) {
        return exchange(new byte[]{0x02, 0x12, (byte) 0xAB, 0x01, 0x01, (byte) (aiWatchStatus.isOpen() ? 1 : 0)});
    }

    public synchronized Response<?> setAIWatchVoiceContent(AIWatchVoiceContent content) {
        byte[] text = content.getContent().getBytes(StandardCharsets.UTF_16BE);
        // UTF-16BE takes 2 bytes per BMP character, so 130 characters give 260 bytes and are cut
        // to 250 (125 characters), which fits the one-byte length at frame[4].
        text = Arrays.copyOf(text, Math.min(text.length, 250));
        byte[] frame = Arrays.copyOf(new byte[]{0x02, 0x12, (byte) 0xAB, 0x02, (byte) text.length}, 5 + text.length);
        System.arraycopy(text, 0, frame, 5, text.length);
        return exchange(frame);
    }

    public void onReceive(byte[] data) {
        if ((data[2] & 0xff) == 0xAB) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(latches);
        }
    }

    private Response<?> exchange(byte[] frame) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(frame);
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(status);
    }
}
