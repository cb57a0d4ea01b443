// Stand-in for Google location (play-services-location): the served package needs the Play services runtime, which Robolectric lacks, so it never delivers a fix there. Fixes come from standin.LocationFeed.
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
