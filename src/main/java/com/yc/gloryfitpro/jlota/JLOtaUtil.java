package com.yc.gloryfitpro.jlota;

/* Firmware update of JL-chip watches */
public class JLOtaUtil {
    /* true once the JL update library has been set up for the connected watch */
    public static boolean isJLOtaInit = false;
}
