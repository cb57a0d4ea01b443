// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (not on Maven Central).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds, new int[]{left, right, top, bottom});
    }
}
