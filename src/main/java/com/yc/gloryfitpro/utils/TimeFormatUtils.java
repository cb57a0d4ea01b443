package com.yc.gloryfitpro.utils;

import java.util.TimeZone;

public class TimeFormatUtils {

    /* the phone's current offset from UTC in hours (8.0, 5.5, -3.0 ...), daylight saving included */
    public static float getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000f;
    }
}
