package com.artillery.ctc.base;

/* STAND-IN for the AI cloud SDK's speech-to-text request (domestic): the recording in base64 and its format. */
public class Audio2TextBody {
    public String speech;
    public int rate;
    public int dev_pid;
    public long len;
    public String lan;
}
