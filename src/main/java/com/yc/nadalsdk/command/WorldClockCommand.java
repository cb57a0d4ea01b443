/*
 * Queries and sets the watch's world clocks. Each public method resets status to 408, sends a
 * frame and waits on its own latch list. onReceive first stores maxCount or clocks, then sets
 * status to 100000 and counts that list down. Clock lists use one format in both directions:
 * setWorldClock encodes it, and parseClocks decodes the chunks that onReceive has joined.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * World clocks (command 0x01B1). {@code 01 B1 AA 01 00} asks how many clocks the watch holds at
 * most ({@code 01 B1 AA 01 01 n}); {@code 01 B1 AA 02 00} asks for its clocks, which come in chunks
 * (00 first, then 1.., then FD); the app sends the whole list as a long transfer with flag AB02.
 * A list is a count, then per clock its offset in quarter hours (signed), the name's length and
 * the name in UTF-16BE.
 */
public class WorldClockCommand {
    public static final int COMMAND_ID = 0x01B1;
    private static WorldClockCommand instance;
    private int status = 408;
    private int maxCount;
    private byte[] receivedData = new byte[0];
    private List<WorldClockInfo> clocks = new ArrayList<>();
    /**
     * One latch list per request, so an answer wakes only the call that asked for it.
     */
    private final List<CountDownLatch> countLatches = new ArrayList<>();
    private final List<CountDownLatch> queryLatches = new ArrayList<>();
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized WorldClockCommand getInstance() {
        if (instance == null) {
            instance = new WorldClockCommand();
        }
        return instance;
    }

    public Response<Integer> querySupportCount() {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x01, (byte) 0xB1, (byte) 0xAA, 0x01, 0x00});
        CountDownLatchUtil.getInstance().myWait(countLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(countLatches);
        // maxCount is returned whatever the status, so after a time-out it still holds the last
        // answer, or 0 if none came.
        return new Response<>(status, maxCount);
    }

    public Response<List<WorldClockInfo>> queryWorldClock() {
        status = 408;
        clocks = new ArrayList<>();
        uteint.quanelix_2.utedo().uteif(new byte[]{0x01, (byte) 0xB1, (byte) 0xAA, 0x02, 0x00});
        CountDownLatchUtil.getInstance().myWait(queryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLatches);
        return new Response<>(status, clocks);
    }

    public Response<?> setWorldClock(List<WorldClockInfo> list) {
        status = 408;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(list.size());
        for (WorldClockInfo info : list) {
            byte[] name = info.getCityName().getBytes(StandardCharsets.UTF_16BE);
            // Each offset goes as signed quarter hours in one byte: +5.75 h becomes 23, and -3.5 h
            // becomes -14, written as F2.
            out.write(Math.round(info.getTimeZone() * 4));
            // The length byte counts UTF-16BE bytes, not characters: Paris gives 0A, since its
            // five characters take ten bytes.
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xAB02, out.toByteArray());
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int marker = data.length > 4 ? data[4] & 0xff : -1;
        if (flag == 0xAA01 && data.length >= 6) {
            maxCount = data[5] & 0xff;
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(countLatches);
        } else if (flag == 0xAA02 && marker == 0xFD) {
            clocks = parseClocks(receivedData);
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(queryLatches);
        } else if (flag == 0xAA02 && marker >= 0) {
            byte[] chunk = Arrays.copyOfRange(data, 5, data.length);
            // A 00 chunk starts a new buffer, dropping an earlier answer's bytes, and other
            // markers append. Nothing is signalled until FD.
            receivedData = marker == 0x00 ? chunk : ByteDataUtil.getInstance().copyTwoArrays(receivedData, chunk);
        } else if (flag == 0xAB02 && marker == 0xFD) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        }
    }

    private static List<WorldClockInfo> parseClocks(byte[] data) {
        List<WorldClockInfo> list = new ArrayList<>();
        int index = 1;
        // Each entry needs its offset and length bytes (index + 2 <= length) and then its name.
        // Decoding stops at the count in data[0] or at the first entry that does not fit, so empty
        // data gives an empty list.
        for (int i = 0; data.length > 0 && i < (data[0] & 0xff) && index + 2 <= data.length; i++) {
            int length = data[index + 1] & 0xff;
            if (index + 2 + length > data.length) {
                break;
            }
            WorldClockInfo info = new WorldClockInfo();
            // data[index] is a signed byte, so F2 reads back as -14 and becomes -3.5.
            info.setTimeZone(data[index] / 4f);
            info.setCityName(new String(data, index + 2, length, StandardCharsets.UTF_16BE));
            list.add(info);
            index += 2 + length;
        }
        return list;
    }
}
