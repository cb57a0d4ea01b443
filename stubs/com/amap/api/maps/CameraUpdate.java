// Stand-in for the AMap 3D map SDK's CameraUpdate (not on Maven Central): the bounds and paddings to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    public final LatLngBounds bounds;
    public final int[] padding;

    CameraUpdate(LatLngBounds bounds, int[] padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
