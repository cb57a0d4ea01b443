package com.yc.nadalsdk.utils.open;

/* Byte array helpers */
public class ByteDataUtil {
    private static ByteDataUtil instance;

    private ByteDataUtil() {
    }

    public static synchronized ByteDataUtil getInstance() {
        if (instance == null) {
            instance = new ByteDataUtil();
        }
        return instance;
    }

    /* Returns first followed by second; a null array counts as empty, never returns null */
    public byte[] copyTwoArrays(byte[] first, byte[] second) {
        int firstLength = first == null ? 0 : first.length;
        int secondLength = second == null ? 0 : second.length;
        byte[] result = new byte[firstLength + secondLength];
        if (firstLength > 0) {
            System.arraycopy(first, 0, result, 0, firstLength);
        }
        if (secondLength > 0) {
            System.arraycopy(second, 0, result, firstLength, secondLength);
        }
        return result;
    }
}
