package com.yc.gloryfitpro.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/* Whether the app holds the runtime permissions its features need */
public class UtePermissionsUtils {
    private static UtePermissionsUtils instance;

    public static synchronized UtePermissionsUtils getInstance() {
        if (instance == null) {
            instance = new UtePermissionsUtils();
        }
        return instance;
    }

    /* sending the quick reply to a rejected caller */
    public boolean checkPermissionSendSMS(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }
}
