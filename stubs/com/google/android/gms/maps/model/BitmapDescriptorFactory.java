// Stand-in for Google Maps (play-services-maps): the served package needs the Play services runtime, which Robolectric lacks, so the map never becomes ready there.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
