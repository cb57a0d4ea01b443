package com.yc.gloryfitpro.utils.gptapi.chat;

/* A speech-to-text reply: each service's reply puts its text into audioMessage */
public abstract class Audio2TextBaseResult {
    private String audioMessage;

    public abstract boolean hasSuccessMessage();

    public abstract void setBaseAudioMessage();

    public String getAudioMessage() {
        return audioMessage;
    }

    protected void setAudioMessage(String audioMessage) {
        this.audioMessage = audioMessage;
    }
}
