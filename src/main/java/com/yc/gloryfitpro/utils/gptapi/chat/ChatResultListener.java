package com.yc.gloryfitpro.utils.gptapi.chat;

import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;

/* Told on the AI service's thread */
public interface ChatResultListener {
    void onSuccess(ChatBaseResult result);

    void onFail(int code, String message);
}
