package com.yc.gloryfitpro.utils.sport;

import android.content.Context;

import java.io.File;

/* A small cache of files in the app's cache folder */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }
}
