package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SosContact;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * SOS contacts (command 0x0203), sent as one long transfer of flag ABAB: a count, then per contact
 * the name's length and the name in UTF-16BE, the number's length and the number in ASCII. The
 * watch acks the end with {@code 02 03 AB AB FD xor}.
 */
public class SosCallCommand {
    public static final int COMMAND_ID = 0x0203;
    private static SosCallCommand instance;
    private int status = 408;
    private final List<CountDownLatch> setLatches = new ArrayList<>();

    public static synchronized SosCallCommand getInstance() {
        if (instance == null) {
            instance = new SosCallCommand();
        }
        return instance;
    }

    public Response<?> setSosContacts(List<SosContact> list) {
        status = 408;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(list.size());
        for (SosContact contact : list) {
            byte[] name = contact.getName().getBytes(StandardCharsets.UTF_16BE);
            byte[] phone = contact.getPhone().getBytes(StandardCharsets.US_ASCII);
            out.write(name.length);
            out.write(name, 0, name.length);
            out.write(phone.length);
            out.write(phone, 0, phone.length);
        }
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xABAB, out.toByteArray());
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return new Response<>(status);
    }

    public void onReceive(byte[] data) {
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (flag == 0xABAB && data.length > 4 && (data[4] & 0xff) == 0xFD) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        }
    }
}
