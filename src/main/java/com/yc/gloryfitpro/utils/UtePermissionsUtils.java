/*
 * Answers whether the app holds groups of runtime permissions. Each group is a fixed array
 * returned by a public method. The matching check method passes that same array to the private
 * granted helper, which needs every entry granted. Because requestPermission in
 * PermissoinUploadUtil also takes a String[], one array can drive both a request and its later
 * check, so the two ask about the same set.
 */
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

    /**
     * Returns true only if every permission in the array is granted, and stops at the first one
     * that is not; an empty array gives true.
     */
    private boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /* Android 12 and later: talking to a watch */
    public String[] bluethoothConnectPermissions() {
        // A new array is built on each call, so a caller that changes the one it got does not
        // change later checks.
        return new String[]{Manifest.permission.BLUETOOTH_CONNECT};
    }

    /* searching for watches before Android 12 */
    public String[] locationPermissionsForeground() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /* searching for and binding a watch from Android 12 on */
    public String[] bluethoothScanConnectLocationPermissions() {
        // A check against this array fails if any one of the four is missing, for example when
        // only coarse location was granted and fine location was not.
        return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /* the same and the camera, for a bind by QR code */
    public String[] bluethoothScanConnectLocationCameraPermissions() {
        return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    }

    /**
     * Checks the same array that bluethoothConnectPermissions() returns, so this check and a
     * request built from that array cover the same permission.
     */
    public boolean checkBluethoothConnectPermissions(Context context) {
        return granted(context, bluethoothConnectPermissions());
    }

    public boolean checkPermissionLocationForeground(Context context) {
        return granted(context, locationPermissionsForeground());
    }

    /**
     * Background location is checked on its own, apart from the foreground pair, so a true result
     * here says nothing about coarse or fine location.
     */
    public boolean checkPermissionLocationBackground(Context context) {
        return granted(context, new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public boolean checkBluethoothScanConnectLocationPermissions(Context context) {
        return granted(context, bluethoothScanConnectLocationPermissions());
    }

    public boolean checkBluethoothScanConnectLocationCameraPermissions(Context context) {
        return granted(context, bluethoothScanConnectLocationCameraPermissions());
    }

    public boolean checkPermissionCamera(Context context) {
        return granted(context, new String[]{Manifest.permission.CAMERA});
    }
}
