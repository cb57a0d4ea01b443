package com.yc.nadalsdk.bean;

/* The words the watch shows with its AI face. */
public class AIWatchVoiceContent {
    private final String content;

    public AIWatchVoiceContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
