/*
 * Takes a picture of either an AMap or a Google map and hands the bitmap to a single listener. The
 * listener must be set before either screenshot method is called, since both call it. A null map
 * reports failure at once on the calling thread; a real map reports later, from the map SDK's own
 * callback.
 */
package com.yc.gloryfitpro.utils.sport;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.google.android.gms.maps.GoogleMap;

/* A picture of the route map, through whichever map SDK drew it */
public class MapScreenShotUtil {
    private OnMapScreenShotFinishListener listener;

    public interface OnMapScreenShotFinishListener {
        void onMapScreenShotFinish(boolean success, Bitmap bitmap);
    }

    /**
     * Each call replaces the previous listener; only the latest one hears results.
     */
    public void setOnMapScreenShotFinishListener(OnMapScreenShotFinishListener listener) {
        this.listener = listener;
    }

    public void screenshot(AMap aMap) {
        if (aMap == null) {
            listener.onMapScreenShotFinish(false, null);
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            // Only this two-argument callback reports. Success means a bitmap came back, and the
            // status value is not looked at.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                listener.onMapScreenShotFinish(bitmap != null, bitmap);
            }
        });
    }

    public void screenshot(GoogleMap googleMap) {
        if (googleMap == null) {
            listener.onMapScreenShotFinish(false, null);
            return;
        }
        googleMap.snapshot(bitmap -> listener.onMapScreenShotFinish(bitmap != null, bitmap));
    }
}
