package com.yc.gloryfitpro.services.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.services.MainService;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * The watch's classic-Bluetooth headset (for calls), MainService.mBluetoothDeviceBt_3 once known.
 * Its state goes out as EventBusDeviceBt3: 4 unbound, 7 not connected, 8 connected.
 */
public class BT3DeviceUtils {
    private static BT3DeviceUtils instance;

    public static synchronized BT3DeviceUtils getInstance() {
        if (instance == null) {
            instance = new BT3DeviceUtils();
        }
        return instance;
    }

    public boolean isDeviceBt3Connected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = MainService.mBluetoothDeviceBt_3;
        boolean connected = false;
        try {
            connected = adapter != null && device != null
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                    && device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException e) {
            // no BLUETOOTH_CONNECT: counted as not connected
        }
        EventBus.getDefault().post(new EventBusDeviceBt3(connected ? 8 : 7));
        return connected;
    }

    /* removes the headset's bond; the system's hidden removeBond is the only way an app can */
    public void disconnectBondDeviceHeadset() {
        BluetoothDevice device = MainService.mBluetoothDeviceBt_3;
        if (device != null) {
            try {
                Method removeBond = device.getClass().getMethod("removeBond");
                removeBond.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainService.mBluetoothDeviceBt_3 = null;
        }
        EventBus.getDefault().post(new EventBusDeviceBt3(4));
    }
}
