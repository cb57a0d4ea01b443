/*
 * Callers bind, take the instance from the binder and set a LocateUpdate, which receives each
 * accepted fix as a one-element list alongside the raw AMap location. Updates start in onCreate
 * and run until onDestroy. The last accepted fix, the start time and the running distance persist
 * across callbacks. Fixes accepted before a listener is set still advance that state but reach no
 * one.
 */
package com.yc.gloryfitpro.services.sport;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The China-side twin of GoogleLocationGpsService: AMap location fixes every second, each one that
 * moved at least 3.5 m (and less than 30 m, a jump) from the last accepted fix becomes a fix for the
 * watch. AMap gives GCJ-02 coordinates; the watch gets WGS-84.
 */
public class AmapLocationGpsService extends Service {
    private static final String TAG = "AmapLocationGpsService--";
    private static final double MIN_LEG = 3.5;
    private static final double MAX_LEG = 30;
    private AMapLocationClient locationClient;
    private LocateUpdate locateUpdate;
    private AMapLocation lastLocation;
    private int startTime;
    private double distance;

    public interface LocateUpdate {
        void onLocationChanged(AMapLocation location, List<RecordGpsData> gpsData);
    }

    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    public class LocaticeServiceBinder extends Binder {
        public AmapLocationGpsService getService() {
            return AmapLocationGpsService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption().setInterval(1000));
        locationClient.setLocationListener(this::onLocation);
        locationClient.startLocation();
    }

    private void onLocation(AMapLocation location) {
        // Failed fixes and a zero latitude are dropped before any state changes.
        if (location.getErrorCode() != 0 || location.getLatitude() == 0) {
            return;
        }
        double leg = 0;
        if (lastLocation == null) {
            // Only the first accepted fix sets the start time, in epoch seconds, and its leg stays
            // 0.
            startTime = (int) (System.currentTimeMillis() / 1000);
        } else {
            // Measured from the last accepted fix, so rejected fixes never move the baseline: from
            // A, a fix 2 m off is dropped, and a later one 4 m from A is taken with a leg of 4.
            leg = SportUtil.getMetreDistancesByAmap(lastLocation, location);
            if (leg < MIN_LEG || leg >= MAX_LEG) {
                UteLog.i(TAG, "fix not taken, leg=" + leg);
                return;
            }
        }
        RecordGpsData data = new RecordGpsData();
        data.setStartTime(startTime);
        data.setEndTime((int) (System.currentTimeMillis() / 1000));
        // Scaled by ten and truncated, so 1.25 becomes 12.
        data.setSpeed((int) (location.getSpeed() * 10));
        data.setAltitude((int) location.getAltitude());
        data.setBearing(location.getBearing());
        data.setAccuracy(location.getAccuracy());
        // Tenths of a metre; the total is set before this leg is added: with 10.0 so far and a 4.2
        // leg, distance is 42, total is 100, and 14.2 is carried on.
        data.setDistance((int) (leg * 10));
        data.setTotalDistance((int) (distance * 10));
        data.setGpsLatitude(SportUtil.WGSLat(location.getLatitude(), location.getLongitude()));
        data.setGpsLongitude(SportUtil.WGSLon(location.getLatitude(), location.getLongitude()));
        distance += leg;
        lastLocation = location;
        List<RecordGpsData> list = new ArrayList<>();
        list.add(data);
        if (locateUpdate != null) {
            locateUpdate.onLocationChanged(location, list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the AMap client's updates.
        locationClient.onDestroy();
    }
}
