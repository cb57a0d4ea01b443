package com.yc.utesdk.ble.open;

/**
 * Where the SDK hands each frame to the radio: on a phone, the watch's write characteristic.
 */
public interface UteBleChannel {

    void writeFrame(byte[] frame);
}
