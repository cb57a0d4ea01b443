/*
 * Reads string and color resources through the application context, so callers need no Context of
 * their own; the shared instance is made on the first getInstance() call.
 */
package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.MyApplication;

public class StringUtil {
    private static StringUtil instance;

    public static synchronized StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    public String getStringResources(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public int getColorRes(int resId) {
        return MyApplication.getContext().getColor(resId);
    }
}
