// Stand-in for the AMap location SDK (not on Maven Central): fixes come from standin.LocationFeed.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;

import java.util.function.Consumer;

import standin.LocationFeed;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Consumer<Location> receiver = location -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    };
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is stored but its interval is never read here, so fixes come as LocationFeed
     * sends them. AMap's client locates at that interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            LocationFeed.register(receiver);
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            LocationFeed.unregister(receiver);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
