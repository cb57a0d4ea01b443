/*
 * Keeps one Gson, created on the first synchronized getInstance() call, and passes toJson and
 * fromJson straight to it, so every caller shares the same default Gson settings.
 */
package com.yc.gloryfitpro.utils;

import com.google.gson.Gson;

/* One Gson for the app */
public class GsonUtil {
    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
