package com.yc.gloryfitpro.config;

public class GlobalVariable {
    /* the watch link: 0 unconnected, 1 connecting, 2 connected, 3 bluetooth off */
    public static int CONNECTION_STATUS = 0;
}
