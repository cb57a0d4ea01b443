// Stand-in for the AMap location SDK (not on Maven Central): fixes come from standin.LocationFeed.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
