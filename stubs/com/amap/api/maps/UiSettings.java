// Stand-in for the AMap 3D map SDK's UiSettings (not on Maven Central): which map controls show.
package com.amap.api.maps;

public class UiSettings {
    private boolean scaleControls = true, zoomControls = true, myLocationButton = true;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
