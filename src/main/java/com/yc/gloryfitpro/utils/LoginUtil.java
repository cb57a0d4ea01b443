package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.MyApplication;

/* What the app tells the account server about itself */
public class LoginUtil {
    /* the app's id on the account server: its package name */
    public static String getAppID() {
        return MyApplication.getContext().getPackageName();
    }
}
