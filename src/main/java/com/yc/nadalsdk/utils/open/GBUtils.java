package com.yc.nadalsdk.utils.open;

import java.nio.charset.Charset;

/* Hex and UTF-16BE ("unicode") helpers */
public class GBUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final Charset UTF_16BE = Charset.forName("UTF-16BE");

    private static GBUtils instance;

    private GBUtils() {
    }

    public static synchronized GBUtils getInstance() {
        if (instance == null) {
            instance = new GBUtils();
        }
        return instance;
    }

    /* Upper-case hex with no separators; "" for null */
    public String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /* Parses pairs of hex digits (upper or lower case); null for a null or empty string */
    public byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(hexString.charAt(i * 2), 16);
            int low = Character.digit(hexString.charAt(i * 2 + 1), 16);
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /* Upper-case hex of the string's UTF-16BE bytes, so length()/2 is the byte count */
    public String string2unicode(String text) {
        return bytes2HexString(text.getBytes(UTF_16BE));
    }

    /* Decodes UTF-16BE bytes; null or empty gives "" */
    public String unicode2String(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return new String(bytes, UTF_16BE);
    }
}
