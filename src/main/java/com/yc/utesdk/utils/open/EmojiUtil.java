package com.yc.utesdk.utils.open;

/* Takes out of a text what the watch's font cannot show: emoji and other pictographs */
public class EmojiUtil {
    private static EmojiUtil instance;

    public static synchronized EmojiUtil getInstance() {
        if (instance == null) {
            instance = new EmojiUtil();
        }
        return instance;
    }

    /* every code point outside the basic plane (emoji among them), the pictographs and dingbats, and the joiners and variation selectors emoji are built with go; other text stays */
    public String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(source.length());
        source.codePoints().filter(c -> !isEmoji(c)).forEach(out::appendCodePoint);
        return out.toString();
    }

    private static boolean isEmoji(int c) {
        return Character.isSupplementaryCodePoint(c) || Character.isSurrogate((char) c)
                || c >= 0x2300 && c <= 0x23FF || c >= 0x2600 && c <= 0x27BF || c >= 0x2B00 && c <= 0x2BFF
                || c == 0x200D || c == 0x20E3 || c >= 0xFE00 && c <= 0xFE0F;
    }
}
