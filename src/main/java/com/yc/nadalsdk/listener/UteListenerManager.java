package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.Notify;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each watch event to the registered listeners. Notifies arrive on a BLE thread while
 * listeners register from the UI thread, so the list is a CopyOnWriteArrayList.
 */
public class UteListenerManager {
    private static UteListenerManager instance;

    private final CopyOnWriteArrayList<DeviceNotifyListener> deviceNotifyListeners =
            new CopyOnWriteArrayList<>();

    private UteListenerManager() {
    }

    public static synchronized UteListenerManager getInstance() {
        if (instance == null) {
            instance = new UteListenerManager();
        }
        return instance;
    }

    /* null and already registered listeners are ignored */
    public void addDeviceNotifyListener(DeviceNotifyListener listener) {
        if (listener == null) {
            return;
        }
        deviceNotifyListeners.addIfAbsent(listener);
    }

    public void removeDeviceNotifyListener(DeviceNotifyListener listener) {
        deviceNotifyListeners.remove(listener);
    }

    /* Hands the notify to every registered listener */
    public void onNotify(Notify notify) {
        for (DeviceNotifyListener listener : deviceNotifyListeners) {
            listener.onNotify(notify);
        }
    }
}
