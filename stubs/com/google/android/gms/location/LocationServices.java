// Stand-in for Google location (play-services-location): the served package needs the Play services runtime, which Robolectric lacks, so it never delivers a fix there. Fixes come from standin.LocationFeed.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    private static final FusedLocationProviderClient CLIENT = new FusedLocationProviderClient();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return CLIENT;
    }
}
