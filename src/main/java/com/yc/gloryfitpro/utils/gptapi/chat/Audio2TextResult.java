/*
 * Maps the domestic speech-to-text reply: err_no 0 with at least one result counts as success, and
 * only the first result becomes the shared audio message.
 */
package com.yc.gloryfitpro.utils.gptapi.chat;

import java.util.List;

/* The domestic speech-to-text reply: {err_no, err_msg, result:[text]} */
public class Audio2TextResult extends Audio2TextBaseResult {
    private int err_no;
    private List<String> result;

    @Override
    public boolean hasSuccessMessage() {
        return err_no == 0 && result != null && !result.isEmpty();
    }

    @Override
    public void setBaseAudioMessage() {
        setAudioMessage(result.get(0));
    }
}
