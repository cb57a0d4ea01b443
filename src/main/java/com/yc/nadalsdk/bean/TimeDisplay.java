/*
 * Holds two format choices as ints, timeFormat and dateFormat, which are expected to match the
 * constants declared here.
 */
package com.yc.nadalsdk.bean;

public class TimeDisplay {

    public static final int TIME_HOUR_SYSTEM = 0;
    public static final int TIME_HOUR_12 = 1;
    public static final int TIME_HOUR_24 = 2;

    /**
     * The time constants start at 0 but the date constants start at 1. So a new TimeDisplay has
     * timeFormat equal to TIME_HOUR_SYSTEM, while its dateFormat of 0 matches none of the DATE
     * constants.
     */
    public static final int DATE_YYYY_MM_DD = 1;
    public static final int DATE_MM_DD_YYYY = 2;
    public static final int DATE_DD_MM_YYYY = 3;
    public static final int DATE_MM_DD_E = 4;

    public int getDateFormat() {
        return dateFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int timeFormat;
    public int dateFormat;
}
