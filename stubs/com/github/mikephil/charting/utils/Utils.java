// Stand-in for MPAndroidChart 3.0.x (not on Maven Central): keeps the data and settings it is given and draws plain lines and slices.
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
