package com.yc.gloryfitpro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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

    /* the day dayOffset days from today (0 today, -1 yesterday) as yyyyMMdd */
    public static String getCalendar(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    /* today as yyyyMMdd */
    public static String getCalendar() {
        return getCalendar(0);
    }

    /* now as the cards show a time: MM/dd HH:mm */
    public static String getCalendarAndTimeHome() {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.US).format(new Date());
    }

    /* a stored yyyy-MM-dd HH:mm as MM/dd HH:mm; the input itself when it cannot be read */
    public static String convertDateHomeForm4(String calendarTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(calendarTime);
            return new SimpleDateFormat("MM/dd HH:mm", Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return calendarTime;
        }
    }

    /* today at the given minute of the day as MM/dd HH:mm */
    public static String getCalendarMonthDate(int minuteOfDay) {
        return new SimpleDateFormat("MM/dd", Locale.US).format(new Date())
                + String.format(Locale.US, " %02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
    }

    /* every day (yyyyMMdd) of the month of the given yyyyMMdd day, first to last */
    public static List<String> getAllTheDateOftheMonth(String calendar) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(calendar));
        } catch (ParseException e) {
            return days;
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        int month = c.get(Calendar.MONTH);
        while (c.get(Calendar.MONTH) == month) {
            days.add(format.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /* the server's day (yyyy-MM-dd) as yyyyMMdd */
    public static String conversionDateFormat(String serverDate) {
        return serverDate == null ? "" : serverDate.replace("-", "");
    }

    /* true when a day (yyyyMMdd) is to be backed up: it is not before the server's last day, which may have grown since */
    public static boolean filterDate(String calendar, String lastDate) {
        return calendar.compareTo(lastDate) >= 0;
    }

    /* a date from one pattern into another; the text itself when it is not in the first */
    public static String convertDateFormUniversal(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /* yyyyMMdd as yyyy-MM-dd */
    public static String convertDateForm(String calendar) {
        return convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd");
    }

    /* yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss */
    public static String convertDateForm10(String calendarTime) {
        return convertDateFormUniversal(calendarTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
    }

    /* a moment as text; the one form asked for, 14, is yyyy-MM-dd HH:mm */
    public static String formatDateTime(long millis, int formatCode) {
        if (formatCode != 14) {
            throw new IllegalArgumentException("no date form " + formatCode);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    /* minutes of the day as HH:mm */
    public static String minToTime(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
