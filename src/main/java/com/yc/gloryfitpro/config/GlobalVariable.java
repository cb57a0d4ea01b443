package com.yc.gloryfitpro.config;

public class GlobalVariable {
    /* the watch link: 0 unconnected, 1 connecting, 2 connected, 3 bluetooth off */
    public static int CONNECTION_STATUS = 0;
    /* the watch's classic-Bluetooth headset is being paired */
    public static boolean IS_BT3_PAIRING = false;
    /* the user unbinds the watch; read by whoever handles the headset's disconnect */
    public static boolean IS_MANUAL_UNBIND = false;
}
