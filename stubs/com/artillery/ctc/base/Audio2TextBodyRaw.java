package com.artillery.ctc.base;

import java.io.File;

/* STAND-IN for the AI cloud SDK's speech-to-text request (overseas): the recording file and its language. */
public class Audio2TextBodyRaw {
    // transient: the request is logged through Gson, which cannot reflect into java.io.File on JDK 17
    public transient File rawFile;
    public String language;

    public Audio2TextBodyRaw(File rawFile) {
        this.rawFile = rawFile;
    }
}
