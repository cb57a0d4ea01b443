// Stand-in for the AMap location SDK (not on Maven Central): fixes come from standin.LocationFeed.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }

    /* 0 = a good fix */
    public int getErrorCode() {
        return 0;
    }
}
