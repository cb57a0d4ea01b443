/*
 * Runs the image watch face as blocking request-and-ack exchanges. Each synchronized call resets
 * status, writes one frame and waits on the shared latch list until onReceive sees a matching
 * answer and signals; the Response is then built from status and, for a query, from the config
 * onReceive parsed. Picture uploads go through WatchFaceCommand's file sending with a five-byte
 * head. The File variant runs on one background thread, so uploads queue in order, and onReceive
 * hands AB02 to AB04 answers back to WatchFaceCommand. setImageWatchFace(Bitmap, int) chains a PNG
 * upload and the widget placement.
 */
package com.yc.nadalsdk.command;

import android.graphics.Bitmap;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import quanelix.uteint;

/**
 * The image face (command 0x0211): {@code AA 01} asks for it ({@code AA 01 02 has-image position}),
 * {@code AB 01 01 position} moves its time widget, {@code AB 05} clears it. Its picture goes as a
 * file in the frames of {@link WatchFaceCommand} (AB 02 with the file version and size, blocks
 * AB03, AB 04), whose answers this class hands on.
 */
public class ImageWatchFaceCommand {
    public static final int COMMAND_ID = 0x0211;
    private static ImageWatchFaceCommand instance;
    /**
     * One worker thread, so File uploads run one after another off the caller's thread.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Reset to 408 before each send; only onReceive sets 100000, on a matching ack, so a wait that
     * ends without one leaves 408.
     */
    private int status = 408;
    /**
     * Written by onReceive from an AA01 answer; getImageWatchFace hands it out only when status is
     * 100000.
     */
    private ImageWatchFaceConfig config;
    private final List<CountDownLatch> latches = new ArrayList<>();

    public static synchronized ImageWatchFaceCommand getInstance() {
        if (instance == null) {
            instance = new ImageWatchFaceCommand();
        }
        return instance;
    }

    public synchronized Response<ImageWatchFaceConfig> getImageWatchFace() {
        exchange(new byte[]{0x02, 0x11, (byte) 0xAA, 0x01, 0x00});
        return new Response<>(status, status == 100000 ? config : null);
    }

    public synchronized Response<?> setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig) {
        exchange(new byte[]{0x02, 0x11, (byte) 0xAB, 0x01, 0x01, (byte) imageWatchFaceConfig.getWidgetPosition()});
        return new Response<>(status);
    }

    public synchronized Response<Bitmap> resetImageWatchFace() {
        exchange(new byte[]{0x02, 0x11, (byte) 0xAB, 0x05, 0x00});
        return new Response<>(status);
    }

    public Future<?> uploadImageWatchFace(File binFile, int fileVersion, FileService.Callback callback) {
        return sender.submit(() -> {
            try {
                // The whole file is read into memory before any frame is sent.
                upload(Files.readAllBytes(binFile.toPath()), fileVersion, callback);
            } catch (IOException e) {
                // A read failure reaches the callback as 701, and nothing is sent.
                callback.onFail(701);
            }
        });
    }

    /* the picture as PNG; blocks until the watch has stored it */
    public boolean uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A one-element array lets the anonymous callback set it; it stays false unless onComplete
        // ran before upload returned.
        boolean[] done = new boolean[1];
        upload(png.toByteArray(), 1, new FileService.Callback() {
            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }

            @Override
            public void onComplete() {
                done[0] = true;
                callback.onComplete();
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
        return done[0];
    }

    /* sends the picture, then places the time widget; the data is the picture the watch now shows */
    public Response<Bitmap> setImageWatchFace(Bitmap bitmap, int assistance) {
        // Starts as success and takes the code from onFail, which is what the caller gets when the
        // picture was not stored.
        int[] code = {100000};
        boolean stored = uploadImageWatchFace(bitmap, new FileService.Callback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(int errorCode) {
                code[0] = errorCode;
            }
        });
        if (!stored) {
            return new Response<>(code[0]);
        }
        // The widget is placed only after the picture is stored, and the bitmap is returned only
        // if that placement was acked.
        Response<?> response = setImageWatchFace(new ImageWatchFaceConfig(true, assistance));
        return new Response<>(response.getErrorCode(), response.isSuccess() ? bitmap : null);
    }

    private void upload(byte[] data, int fileVersion, FileService.Callback callback) {
        // Version byte, then the length big-endian: version 1 and 70000 bytes (0x00011170) give 01
        // 00 01 11 70.
        byte[] head = {(byte) fileVersion, (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length};
        WatchFaceCommand.getInstance().sendFile(COMMAND_ID, head, data, callback);
    }

    public void onReceive(byte[] data) {
        // Bytes 2 and 3 form the flag, so AB 03 gives 0xAB03.
        int flag = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (flag >= 0xAB02 && flag <= 0xAB04) {
            WatchFaceCommand.getInstance().onReceive(data);
            return;
        }
        // Bytes 5 and 6 hold has-image (1 means true) and the widget position.
        if (flag == 0xAA01 && data.length >= 7) {
            config = new ImageWatchFaceConfig(data[5] == 1, data[6] & 0xff);
        } else if (flag != 0xAB01 && flag != 0xAB05) {
            return;
        }
        status = 100000;
        CountDownLatchUtil.getInstance().mySignal(latches);
    }

    private void exchange(byte[] frame) {
        // Status is reset before the write, so an answer that arrives during the wait is what gets
        // counted.
        status = 408;
        uteint.quanelix_2.utedo().uteif(frame);
        CountDownLatchUtil.getInstance().myWait(latches);
        // The latch is dropped after the wait so the next exchange starts with a fresh one.
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
    }
}
