/*
 * Sets the quick-reply feature through blocking exchanges. Each call resets the shared status,
 * writes its frame and waits on its own latch list until onReceive signals. onReceive tells the
 * AB01 switch ack from the AB02 transfer end, which it counts only when marked FD. The sync call
 * also tells its listener syncing and 0%, then 100% and finished on success, else failed.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Quick replies to a rejected call (command 0x01B2): {@code 01 B2 AB 01 01 on} switches the feature,
 * acked with {@code 01 B2 AB 01}; the replies go as a long transfer with flag AB02: a count, then per
 * reply its length and its text in UTF-16BE.
 */
public class SmsReplyCommand {
    public static final int COMMAND_ID = 0x01B2;
    private static SmsReplyCommand instance;
    /**
     * Shared by both calls; it stays 408 unless the matching ack arrives.
     */
    private int status = 408;
    /**
     * Separate latch lists, so an AB01 ack cannot release a sync wait, or the reverse.
     */
    private final List<CountDownLatch> enableLatches = new ArrayList<>();
    private final List<CountDownLatch> syncLatches = new ArrayList<>();

    public static synchronized SmsReplyCommand getInstance() {
        if (instance == null) {
            instance = new SmsReplyCommand();
        }
        return instance;
    }

    public Response<?> setSmsReplyEnable(boolean enable) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x01, (byte) 0xB2, (byte) 0xAB, 0x01, 0x01, (byte) (enable ? 1 : 0)});
        CountDownLatchUtil.getInstance().myWait(enableLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(enableLatches);
        return new Response<>(status);
    }

    public Response<?> syncSmsReplyContent(List<String> replies, SmsReplySyncListener listener) {
        status = 408;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write(int) keeps only the low eight bits, so the count and each text length must be
        // below 256.
        out.write(replies.size());
        for (String reply : replies) {
            // UTF-16BE takes two bytes per basic character, so "OK" becomes 00 4F 00 4B with
            // length 4.
            byte[] text = reply.getBytes(StandardCharsets.UTF_16BE);
            out.write(text.length);
            out.write(text, 0, text.length);
        }
        listener.onSmsReplySyncState(SmsReplySyncListener.STATE_SYNCING);
        // Progress is reported only at 0 and 100, with nothing in between.
        listener.onSmsReplySyncProgress(0);
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xAB02, out.toByteArray());
        CountDownLatchUtil.getInstance().myWait(syncLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(syncLatches);
        if (status == 100000) {
            listener.onSmsReplySyncProgress(100);
            listener.onSmsReplySyncState(SmsReplySyncListener.STATE_FINISHED);
        } else {
            listener.onSmsReplySyncState(SmsReplySyncListener.STATE_FAILED);
        }
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (flag == 0xAB01) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(enableLatches);
        } else if (flag == 0xAB02 && data.length >= 5 && (data[4] & 0xff) == 0xFD) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(syncLatches);
        }
    }
}
