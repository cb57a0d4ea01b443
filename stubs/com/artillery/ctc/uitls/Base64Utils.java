package com.artillery.ctc.uitls;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/* STAND-IN for the AI cloud SDK's base64 helper (a Kotlin companion object there). */
public class Base64Utils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String encodeToString(File file) {
            try {
                return Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                return "";
            }
        }
    }
}
