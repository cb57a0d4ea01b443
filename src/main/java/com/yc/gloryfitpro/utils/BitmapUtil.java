package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yc.gloryfitpro.log.UteLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Loads a picture from its address off the main thread and shows it in the view, unless the view was given another address meanwhile */
public class BitmapUtil {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadBitmap(Context context, String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            return;
        }
        imageView.setTag(url);
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                UteLog.e("BitmapUtil", "load " + url + " failed " + e);
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (loaded != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(loaded);
                }
            });
        });
    }
}
