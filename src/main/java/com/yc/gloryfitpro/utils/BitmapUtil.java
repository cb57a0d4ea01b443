/*
 * Shows pictures in ImageViews, from a local file or a web address. loadUserHeadPortrait decodes
 * the path as a file first. Failing that, it shows the default head and hands any http address to
 * loadBitmap. loadBitmap tags the view with the address and downloads on a shared pool. It then
 * posts the decoded bitmap back to the main thread. The view's tag is the shared state that stops
 * an older download from overwriting a newer request. A failed load is logged and leaves the
 * view's current image in place.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Pictures for views: loadBitmap loads one from its address off the main thread and shows it, unless the view was given another address meanwhile */
public class BitmapUtil {
    /**
     * Two threads serve every call; further downloads wait in the pool's queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    /**
     * The result is posted here because views may only be changed on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /* the user's avatar from its local file or its web address; the default head until one shows */
    public static void loadUserHeadPortrait(Context context, ImageView imageView, String path) {
        // decodeFile returns null for a missing or undecodable file, and so for a web address,
        // which leads to the download branch.
        Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        // The view is tagged even for a local file, so a pending download for an earlier address
        // finds a different tag and is dropped.
        imageView.setTag(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.icon_default_head);
            // The "http" prefix matches https addresses too.
            if (path != null && path.startsWith("http")) {
                loadBitmap(context, path, imageView);
            }
        }
    }

    public static void loadBitmap(Context context, String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Tagging before the download starts lets a later call for the same view take over.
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
            // A final copy is needed so the posted lambda can capture the result.
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                // For example, a recycled row retagged to address B while A is still downloading
                // drops A's picture, and a failed download changes nothing.
                if (loaded != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(loaded);
                }
            });
        });
    }
}
