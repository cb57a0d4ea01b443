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

    /* a JSON string, or any object, read as T: an object is copied field by field through its JSON */
    public <T> T fromJson(Object src, Class<T> classOfT) {
        String json = src instanceof String ? (String) src : gson.toJson(src);
        return gson.fromJson(json, classOfT);
    }
}
