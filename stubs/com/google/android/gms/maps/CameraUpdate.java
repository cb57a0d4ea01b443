// Stand-in for Google Maps (play-services-maps): the served package needs the Play services runtime, which Robolectric lacks, so the map never becomes ready there.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
