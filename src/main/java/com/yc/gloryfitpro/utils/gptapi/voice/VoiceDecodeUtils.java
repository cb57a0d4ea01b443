package com.yc.gloryfitpro.utils.gptapi.voice;

import java.util.Locale;

/* The speech model (dev_pid) of the domestic service for the phone's language */
public class VoiceDecodeUtils {
    private static final int MANDARIN = 1537;
    private static final int ENGLISH = 1737;
    private static final int CANTONESE = 1637;

    public static int voiceCode() {
        String tag = Locale.getDefault().toString();
        if (tag.startsWith("zh_HK") || tag.startsWith("zh_MO")) {
            return CANTONESE;
        }
        return tag.startsWith("zh") ? MANDARIN : ENGLISH;
    }
}
