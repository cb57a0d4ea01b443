// Stand-in for the AMap 3D map SDK's BitmapDescriptor (not on Maven Central): the drawable resource of a marker icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
