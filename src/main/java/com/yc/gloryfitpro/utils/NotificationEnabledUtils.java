package com.yc.gloryfitpro.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/* Whether the user let this app read the phone's notifications (to pass them to the watch) */
public class NotificationEnabledUtils {
    private static NotificationEnabledUtils instance;

    public static synchronized NotificationEnabledUtils getInstance() {
        if (instance == null) {
            instance = new NotificationEnabledUtils();
        }
        return instance;
    }

    public boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
