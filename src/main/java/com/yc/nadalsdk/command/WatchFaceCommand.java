/*
 * Drives the watch-face exchanges. Each request builds a frame, hands it to uteif (or to utedo for
 * a long transfer) and blocks on the shared latches list. It wakes when onReceive stores the
 * answer in params, faces, needReceiveFile or answer and sets status to 100000; on a time-out
 * status stays 408. The waiting method reads those fields right after it wakes. The public
 * requests are synchronized, and sendFile locks the same instance, so only one exchange waits at a
 * time. Uploads run on a single-thread executor and report through FileService.Callback.
 */
package com.yc.nadalsdk.command;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import quanelix.uteint;

/**
 * Watch faces (command 0x0210). {@code AA 01} asks for the screen and limits
 * ({@code AA 01 07 w(2) h(2) screen-off-count max-count corner}); {@code AA 02 01 type} for the
 * faces the watch holds (chunks 00, 1.., FD: a count, then per face its id's length and the id in
 * ASCII); {@code AB 01 len id} makes a face current ({@code AB 01 01 n}, n = 1 when the watch lacks
 * its file). A face file goes as {@code AB 02} (id, replaced id, size; answer 0 ready, 1 full),
 * then blocks of {@link #BLOCK_SIZE} bytes as long transfers with flag AB03, each acked, then
 * {@code AB 04} (answer 0 stored). {@code AB05} is a long transfer of the faces' new order.
 */
public class WatchFaceCommand {
    public static final int COMMAND_ID = 0x0210;
    static final int BLOCK_SIZE = 150;
    private static WatchFaceCommand instance;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private int status = 408;
    private WatchFaceParams params;
    private List<String> faces = new ArrayList<>();
    /**
     * Set by onReceive from an AB01 answer, then copied into the caller's ApplyWatchFace by
     * applyWatchFace.
     */
    private boolean needReceiveFile;
    /**
     * The result byte of the last AB 02 or AB 04 answer. sendFile treats 0 as success and passes
     * any other value to onFail.
     */
    private int answer;
    private byte[] receivedData = new byte[0];
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized WatchFaceCommand getInstance() {
        if (instance == null) {
            instance = new WatchFaceCommand();
        }
        return instance;
    }

    /**
     * params is returned only when the watch answered. On a time-out the body is null, even if
     * params still holds an earlier answer.
     */
    public synchronized Response<WatchFaceParams> getWatchFaceParams() {
        exchange(new byte[]{0x02, 0x10, (byte) 0xAA, 0x01, 0x00});
        return new Response<>(status, status == 100000 ? params : null);
    }

    public synchronized Response<List<String>> getWatchFaceInfo(int type) {
        faces = new ArrayList<>();
        exchange(new byte[]{0x02, 0x10, (byte) 0xAA, 0x02, 0x01, (byte) type});
        return new Response<>(status, status == 100000 ? faces : null);
    }

    public synchronized Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        exchange(withText(0xAB, 0x01, applyWatchFace.getId()));
        if (status == 100000) {
            applyWatchFace.setNeedReceiveFile(needReceiveFile);
            return new Response<>(status, applyWatchFace);
        }
        return new Response<>(status);
    }

    public synchronized Response<?> sortWatchFace(List<String> ids) {
        status = 408;
        uteint.quanelix_2.utedo().utedo(COMMAND_ID, 0xAB05, encodeIds(ids));
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        return new Response<>(status);
    }

    /* sends on the SDK's own thread; the callback hears the progress and the end */
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return sender.submit(() -> {
            byte[] data;
            try {
                data = Files.readAllBytes(watchFaceFile.getFile().toPath());
            } catch (IOException e) {
                // A file that cannot be read fails the upload with 701 before anything is sent.
                callback.onFail(701);
                return;
            }
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            writeText(head, watchFaceFile.getId());
            // A missing replaced id is sent as an empty string, which is a single 0 length byte.
            writeText(head, watchFaceFile.getReplaceId() == null ? "" : watchFaceFile.getReplaceId());
            // write keeps only the low eight bits, so these four calls put the size high byte
            // first: 70000 (0x00011170) becomes 00 01 11 70.
            head.write(data.length >> 24);
            head.write(data.length >> 16);
            head.write(data.length >> 8);
            head.write(data.length);
            sendFile(COMMAND_ID, head.toByteArray(), data, callback);
        });
    }

    /* the start frame (AB 02), the blocks (AB03), the end frame (AB 04); shared by the image face */
    void sendFile(int commandId, byte[] head, byte[] data, FileService.Callback callback) {
        synchronized (this) {
            // The start frame is five header bytes, the last of them the head's length, and then
            // the head itself, copied in at index 5.
            byte[] start = Arrays.copyOf(new byte[]{(byte) (commandId >> 8), (byte) commandId, (byte) 0xAB, 0x02, (byte) head.length}, 5 + head.length);
            System.arraycopy(head, 0, start, 5, head.length);
            exchange(start);
            // Stops when the watch gave no answer (status, which is 408 on a time-out) or answered
            // nonzero, such as 1 when it is full.
            if (status != 100000 || answer != 0) {
                callback.onFail(status != 100000 ? status : answer);
                return;
            }
            // Sends blocks of BLOCK_SIZE bytes with a shorter last block: 400 bytes go as 150, 150
            // and 100. An empty file sends no block and goes straight to the end frame.
            for (int offset = 0; offset < data.length; offset += BLOCK_SIZE) {
                status = 408;
                uteint.quanelix_2.utedo().utedo(commandId, 0xAB03, Arrays.copyOfRange(data, offset, Math.min(data.length, offset + BLOCK_SIZE)));
                CountDownLatchUtil.getInstance().myWait(latches);
                CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
                if (status != 100000) {
                    callback.onFail(status);
                    return;
                }
                // Reports the percent of bytes acked so far, rounded down: for 400 bytes that is
                // 37, 75 and then 100. The loop only runs when data is not empty, so the division
                // never sees zero.
                callback.onProgress(Math.min(data.length, offset + BLOCK_SIZE) * 100 / data.length);
            }
            exchange(new byte[]{(byte) (commandId >> 8), (byte) commandId, (byte) 0xAB, 0x04, 0x00});
            if (status != 100000 || answer != 0) {
                callback.onFail(status != 100000 ? status : answer);
                return;
            }
        }
        callback.onComplete();
    }

    public void onReceive(byte[] data) {
        // The op and sub bytes form one flag, so AB 03 becomes 0xAB03. marker is the fifth byte,
        // or -1 for a shorter frame.
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int marker = data.length > 4 ? data[4] & 0xff : -1;
        if (flag == 0xAA01 && data.length >= 12) {
            params = new WatchFaceParams((data[5] & 0xff) << 8 | data[6] & 0xff, (data[7] & 0xff) << 8 | data[8] & 0xff,
                    data[9] & 0xff, data[10] & 0xff, data[11] & 0xff);
        } else if (flag == 0xAA02 && marker == 0xFD) {
            // This FD test must come before the chunk branch below, which would otherwise append
            // the FD frame as data. FD ends the answer and decodes everything collected since the
            // 00 chunk.
            faces = decodeIds(receivedData);
        } else if (flag == 0xAA02 && marker >= 0) {
            byte[] chunk = Arrays.copyOfRange(data, 5, data.length);
            // A 00 chunk starts a new buffer and any other marker appends. The method returns
            // without signalling, so the caller keeps waiting for FD.
            receivedData = marker == 0x00 ? chunk : ByteDataUtil.getInstance().copyTwoArrays(receivedData, chunk);
            return;
        } else if (flag == 0xAB01 && data.length >= 6) {
            needReceiveFile = data[5] == 1;
        } else if ((flag == 0xAB02 || flag == 0xAB04) && data.length >= 6) {
            answer = data[5] & 0xff;
        } else if ((flag == 0xAB03 || flag == 0xAB05) && marker == 0xFD) {
            // the watch's ack of a long transfer
        } else {
            return;
        }
        // Every branch that reaches this point counts as an answer. Since all requests share one
        // latch list, the signal wakes whichever of them is waiting.
        status = 100000;
        CountDownLatchUtil.getInstance().mySignal(latches);
    }

    /**
     * status is set to 408 before sending, so a time-out leaves it there. The list is cleared
     * after the wait, so the next exchange starts with no latches.
     */
    private void exchange(byte[] frame) {
        status = 408;
        uteint.quanelix_2.utedo().uteif(frame);
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
    }

    private static byte[] withText(int op, int sub, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        byte[] frame = Arrays.copyOf(new byte[]{0x02, 0x10, (byte) op, (byte) sub, (byte) bytes.length}, 5 + bytes.length);
        System.arraycopy(bytes, 0, frame, 5, bytes.length);
        return frame;
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Writes one count byte and then each id with a length prefix: [a, bc] becomes 02 01 'a' 02
     * 'b' 'c'.
     */
    private static byte[] encodeIds(List<String> ids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ids.size());
        for (String id : ids) {
            writeText(out, id);
        }
        return out.toByteArray();
    }

    private static List<String> decodeIds(byte[] data) {
        List<String> list = new ArrayList<>();
        // Reads up to the count in data[0] and stops early at the end of data or at an entry that
        // would run past it. Short input gives fewer ids and empty input gives none: 02 03 'a' 'b'
        // 'c' 01 'x' gives abc and x.
        for (int i = 1, n = 0; data.length > 0 && n < (data[0] & 0xff) && i < data.length; n++) {
            int length = data[i] & 0xff;
            if (i + 1 + length > data.length) {
                break;
            }
            list.add(new String(data, i + 1, length, StandardCharsets.US_ASCII));
            i += 1 + length;
        }
        return list;
    }
}
