/*
 * Holds one scan result as plain values. All of them but devicePlatform are fixed by the
 * constructor, and getDevice turns the stored address back into a BluetoothDevice.
 */
package com.yc.nadalsdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/* A watch a scan saw: its address, the name it advertises, its signal (dBm), its advertisement and its chip */
public class UteScanDevice {
    private final String address;
    private final String name;
    private final int rssi;
    private final byte[] scanRecord;
    /**
     * Not set by the constructor, so it stays 0 until setDevicePlatform is called.
     */
    private int devicePlatform;

    public UteScanDevice(String address, String name, int rssi, byte[] scanRecord) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /**
     * Asks the default adapter for a device by the stored address on each call rather than keeping
     * one.
     */
    public BluetoothDevice getDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }
}
