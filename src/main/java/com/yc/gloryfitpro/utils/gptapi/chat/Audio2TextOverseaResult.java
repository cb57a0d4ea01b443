/*
 * Maps the overseas speech-to-text reply: code 0 with non-empty text counts as success, and that
 * text becomes the shared audio message.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

/* The overseas speech-to-text reply: {code, text} */
public class Audio2TextOverseaResult extends Audio2TextBaseResult {
    private int code;
    private String text;

    @Override
    public boolean hasSuccessMessage() {
        return code == 0 && text != null && !text.isEmpty();
    }

    @Override
    public void setBaseAudioMessage() {
        setAudioMessage(text);
    }
}
