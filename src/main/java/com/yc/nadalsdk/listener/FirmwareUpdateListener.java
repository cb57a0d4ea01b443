package com.yc.nadalsdk.listener;

/* Told, from the sending thread, how far a firmware file has reached the watch */
public interface FirmwareUpdateListener {
    /* 0..100 */
    void onFirmwareUpdateProgress(int percent);
}
