package com.yc.utesdk.ble.open;

import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/**
 * The phone's BLE radio as the SDK uses it: it lists the watches that advertise in range, opens
 * the link to a watch by address, and each frame the SDK sends goes to that watch's write
 * characteristic.
 */
public interface UteBleRadio {

    /* the watches advertising now */
    List<UteScanDevice> scan();

    /* false when no watch of this address answers */
    boolean connect(String mac);

    void writeFrame(byte[] frame);
}
