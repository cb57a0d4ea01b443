// Stand-in for Google Maps (play-services-maps): the served package needs the Play services runtime, which Robolectric lacks, so the map never becomes ready there.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControls = true, myLocationButton = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
