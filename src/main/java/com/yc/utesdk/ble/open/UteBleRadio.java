package com.yc.utesdk.ble.open;

/**
 * The phone's BLE radio as the SDK uses it: it opens the link to a watch by address, and each frame
 * the SDK sends goes to that watch's write characteristic.
 */
public interface UteBleRadio {

    /* false when no watch of this address answers */
    boolean connect(String mac);

    void writeFrame(byte[] frame);
}
