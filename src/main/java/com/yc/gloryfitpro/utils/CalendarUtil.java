package com.yc.gloryfitpro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {

    /* seconds since the epoch of a date in the given pattern; 0 when it cannot be read */
    public static int getSecond(String date, String pattern) {
        try {
            return (int) (new SimpleDateFormat(pattern, Locale.US).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /* now as yyyyMMddHHmmss */
    public static String getCalendarAndTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
