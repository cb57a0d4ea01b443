// Stand-in for Google location (play-services-location): the served package needs the Play services runtime, which Robolectric lacks, so it never delivers a fix there. Fixes come from standin.LocationFeed.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
