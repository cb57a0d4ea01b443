package com.artillery.ctc.base;

/* STAND-IN for the AI cloud SDK's picture request: what to draw, in which style, at which size. */
public class ChatPictureRequestBody {
    public String prompt;
    public String style;
    public int width;
    public int height;
}
