package com.yc.gloryfitpro.utils.gptapi.chat;

/* Told on the AI service's thread; isDevice says whether the recording came from the watch */
public interface Audio2TextListener {
    void onSuccess(boolean isDevice, Audio2TextBaseResult result);

    void onFail(boolean isDevice, int code, String message);
}
