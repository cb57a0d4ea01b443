package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yc.gloryfitpro.R;

public class BitmapUtil {

    /* the user's avatar from its local file; the default head when there is none */
    public static void loadUserHeadPortrait(Context context, ImageView imageView, String path) {
        Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.icon_default_head);
        }
    }
}
