package com.yc.nadalsdk.log;

import android.util.Log;

/* SDK logging through android.util.Log, tag "UteSDK" */
public class LogUtils {
    private static final String TAG = "UteSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /* Logs with the given tag */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
