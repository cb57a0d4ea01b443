// Stand-in for Google location (play-services-location): the served package needs the Play services runtime, which Robolectric lacks, so it never delivers a fix there. Fixes come from standin.LocationFeed.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import standin.LocationFeed;

public class FusedLocationProviderClient {
    private final Map<LocationCallback, Consumer<Location>> receivers = new HashMap<>();

    public synchronized void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (receivers.containsKey(callback)) {
            return;
        }
        Consumer<Location> receiver = location -> callback.onLocationResult(new LocationResult(location));
        receivers.put(callback, receiver);
        LocationFeed.register(receiver);
    }

    public synchronized void removeLocationUpdates(LocationCallback callback) {
        Consumer<Location> receiver = receivers.remove(callback);
        if (receiver != null) {
            LocationFeed.unregister(receiver);
        }
    }
}
