package com.yc.gloryfitpro.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/* Encrypts a request's text for the app's server with its RSA public key, in blocks of 117 bytes of UTF-8, Base64 of the whole;
 * decrypts what the server encrypted with its private key the same way, in blocks of 128 bytes */
public class RSAUtils {
    /* the public key of the app's server, which holds the private key */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDMwcIpRgBxPSQSPcv5dbiq6/QsZCmNZaYwegPZemq3OLxS7iIZmrgZ6LxzTcOYn0+hPH9C11pYRM21WWkPu76+rF1x0CGIgEhBfbnuAFVYJuPswx8P6RSEUlNVsA73BNRhRALPXiaE4WyYBzmE9YDeBWui+2YGen31JD2StZDcZQIDAQAB";
    private static final int BLOCK = 117;
    private static final int CIPHER_BLOCK = 128;

    public static String encryptByPublicKeyForSplitForChinese(String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += BLOCK) {
                out.write(cipher.doFinal(data, i, Math.min(BLOCK, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /* null when the text is no such cipher */
    public static String decryptByPublicKeyForSplit(String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += CIPHER_BLOCK) {
                out.write(cipher.doFinal(data, i, Math.min(CIPHER_BLOCK, data.length - i)));
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
