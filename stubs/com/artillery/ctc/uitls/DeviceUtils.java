package com.artillery.ctc.uitls;

import android.provider.Settings;

import com.yc.gloryfitpro.MyApplication;

/* STAND-IN for the AI cloud SDK's device id: the phone's ANDROID_ID. */
public class DeviceUtils {
    public static String getUniqueDeviceId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
