package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /* dp to px with the screen's density, for callers that have no Context */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
