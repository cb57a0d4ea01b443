package com.yc.gloryfitpro.config;

/* State of a scan and connect that outlives one screen */
public class ConstantScan {
    /* true after the watch accepted a factory reset, until its disconnect has been seen */
    public static boolean mResetResult = false;
}
