/*
 * Thin static wrappers over android.util.Log at the info, debug, warning and error levels. The
 * one-argument forms log under the fixed tag below, and the two-argument forms log under the
 * caller's tag.
 */
package com.yc.gloryfitpro.log;

import android.util.Log;

/* The app's log, through android.util.Log */
public class UteLog {
    /**
     * This tag is used only by the message-only overloads of i, d and e; warnings always need a
     * tag.
     */
    private static final String TAG = "UteLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
