/*
 * Asks the watch which functions it has and returns their ids. queryFunctionList resets the status
 * and the list, sends the query, waits on the latch list, then returns the list that onReceive
 * built. With no answer, the result is code 408 with an empty list. onReceive also stores each
 * list it receives through SPUtil.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * The watch's function list (command 0x0250): {@code 02 50 AA 01 00} asks, the watch answers
 * {@code 02 50 AA 01 n id1 .. idn}, one byte per function it has (the ids below). The list is kept
 * in SPUtil.
 */
public class FunctionListCommand {
    public static final int COMMAND_ID = 0x0250;
    public static final int WORLD_CLOCK = 0x01;
    public static final int SMS_REPLY = 0x02;
    public static final int SOS = 0x03;
    public static final int BT_CALL = 0x04;
    public static final int ALARM_CLOCK = 0x05;
    public static final int PRESSURE = 0x06;
    public static final int OXYGEN = 0x07;
    public static final int BLOOD_PRESSURE = 0x08;
    public static final int MOOD = 0x09;
    public static final int TEMPERATURE = 0x0A;
    public static final int CONTACTS = 0x0B;
    public static final int MOTION_GAME = 0x0C;
    public static final int AI_WATCH = 0x0D;
    public static final int OFFLINE_VOICE = 0x0E;
    public static final int PRECISE_SLEEP = 0x0F;
    private static FunctionListCommand instance;
    private int status = 408;
    /**
     * Replaced rather than cleared on each query and each answer, so a list already returned to a
     * caller is not changed afterwards.
     */
    private List<Integer> functions = new ArrayList<>();
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized FunctionListCommand getInstance() {
        if (instance == null) {
            instance = new FunctionListCommand();
        }
        return instance;
    }

    public Response<List<Integer>> queryFunctionList() {
        status = 408;
        functions = new ArrayList<>();
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x50, (byte) 0xAA, 0x01, 0x00});
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(status, functions);
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (flag == 0xAA01 && data.length >= 5) {
            List<Integer> list = new ArrayList<>();
            // Trusts the count byte only as far as the frame goes: a count of 5 in a frame with 3
            // id bytes yields 3 ids.
            int count = Math.min(data[4] & 0xff, data.length - 5);
            for (int i = 0; i < count; i++) {
                // Masking with 0xff keeps ids of 0x80 and above positive.
                list.add(data[5 + i] & 0xff);
            }
            functions = list;
            SPUtil.getInstance().setFunctionList(list);
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(latches);
        }
    }
}
