package com.yc.gloryfitpro.net.entity.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/* Signs a request's text: the text, then "&sign=" and the MD5 of the text, which the server checks */
public class MD5Sig {

    public static String encryptionContent(String content) {
        return content + "&sign=" + md5(content);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
