/*
 * Writes a bitmap as a PNG file in the app's cache and opens the system chooser to send it as an
 * image/png content URI. A null bitmap or a failed write ends the call silently, with nothing
 * shown.
 */
package com.yc.gloryfitpro.utils.sport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/* Offers an image through the system share sheet */
public class ShareHelper {

    /* the image goes to the app's cache as a PNG, shared through the app's FileProvider */
    public static void shareImg(Context context, String title, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        // The millisecond timestamp gives every share its own file name, so earlier files stay in
        // the share folder.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        // The authority must match a FileProvider the app declares, with paths that cover the
        // cache's share folder, or this call throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI even though it has no access to the app's
        // cache.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // Needed so the chooser can start from a context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
