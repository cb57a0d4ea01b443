package com.yc.gloryfitpro.jlota;

/* State of the watch's language sync: false until the next sync sends the phone's language */
public class WatchJl {
    public static boolean IS_SYNC_LANGUAGE = false;
}
