package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.view.View;

public class LanguageUtils {
    private static LanguageUtils instance;

    public static synchronized LanguageUtils getInstance() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    /* the screen reads right to left (Arabic, Hebrew, ...) */
    public boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /* the phone's language as the server reads it: "en", "zh", ... */
    public String getPhoneLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }
}
