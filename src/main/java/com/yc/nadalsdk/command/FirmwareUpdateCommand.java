package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FirmwareUpdateListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import quanelix.uteint;

/**
 * Firmware (command 0x0204). Query the version: {@code 02 04 AA 01 00}, answered
 * {@code 02 04 AA 01 len version} (ASCII). Update: {@code 02 04 AB 01 04 size} (four bytes, high
 * first) acked {@code 02 04 AB 01}; then the file in blocks of BLOCK_SIZE, each a long transfer of
 * flag AB02 acked {@code 02 04 AB 02 FD xor}; then {@code 02 04 AB 03 len version}, acked
 * {@code 02 04 AB 03}. The watch installs the file and reports its new version as
 * {@code 02 04 AC 01 len version}: Notify 20481 with the version string.
 */
public class FirmwareUpdateCommand {
    public static final int COMMAND_ID = 0x0204;
    public static final int NOTIFY_FIRMWARE_VERSION = 20481;
    public static final int BLOCK_SIZE = 240;
    private static FirmwareUpdateCommand instance;
    private int status = 408;
    private String version;
    private final List<CountDownLatch> queryLatches = new ArrayList<>();
    private final List<CountDownLatch> setLatches = new ArrayList<>();
    private final List<CountDownLatch> reportLatches = new ArrayList<>();

    public static synchronized FirmwareUpdateCommand getInstance() {
        if (instance == null) {
            instance = new FirmwareUpdateCommand();
        }
        return instance;
    }

    public Response<String> queryFirmwareVersion() {
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{0x02, 0x04, (byte) 0xAA, 0x01, 0x00});
        CountDownLatchUtil.getInstance().myWait(queryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLatches);
        return new Response<>(status, version);
    }

    /* sends the file, then waits for the watch to report the version it now runs */
    public Response<String> updateFirmware(byte[] file, String newVersion, FirmwareUpdateListener listener) {
        int size = file.length;
        if (!set(new byte[]{0x02, 0x04, (byte) 0xAB, 0x01, 0x04, (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size})) {
            return new Response<>(status);
        }
        for (int offset = 0; offset < size; offset += BLOCK_SIZE) {
            status = 408;
            uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xAB02, Arrays.copyOfRange(file, offset, Math.min(size, offset + BLOCK_SIZE)));
            CountDownLatchUtil.getInstance().myWait(setLatches);
            CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
            if (status != 100000) {
                return new Response<>(status);
            }
            listener.onFirmwareUpdateProgress((int) (Math.min(size, offset + BLOCK_SIZE) * 100L / size));
        }
        byte[] name = newVersion.getBytes(StandardCharsets.US_ASCII);
        byte[] end = Arrays.copyOf(new byte[]{0x02, 0x04, (byte) 0xAB, 0x03, (byte) name.length}, 5 + name.length);
        System.arraycopy(name, 0, end, 5, name.length);
        version = null;
        if (!set(end)) {
            return new Response<>(status);
        }
        // installing takes the watch a moment before it reports
        CountDownLatchUtil.getInstance().myWait(reportLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(reportLatches);
        return new Response<>(version == null ? 408 : 100000, version);
    }

    private boolean set(byte[] frame) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(frame);
        CountDownLatchUtil.getInstance().myWait(setLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatches);
        return status == 100000;
    }

    public void onReceive(byte[] data) {
        int op = data[2] & 0xff;
        int sub = data[3] & 0xff;
        if (op == 0xAA && sub == 0x01 && data.length >= 5) {
            version = new String(data, 5, Math.min(data[4] & 0xff, data.length - 5), StandardCharsets.US_ASCII);
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(queryLatches);
        } else if (op == 0xAB && (sub != 0x02 || data.length > 4 && (data[4] & 0xff) == 0xFD)) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(setLatches);
        } else if (op == 0xAC && sub == 0x01 && data.length >= 5) {
            version = new String(data, 5, Math.min(data[4] & 0xff, data.length - 5), StandardCharsets.US_ASCII);
            CountDownLatchUtil.getInstance().mySignal(reportLatches);
            UteListenerManager.getInstance().onNotify(new Notify(NOTIFY_FIRMWARE_VERSION, version));
        }
    }
}
