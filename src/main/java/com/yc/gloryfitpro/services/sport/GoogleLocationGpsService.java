/*
 * Tracks a workout route from fused-provider location fixes, drops jumps and jitter, and hands
 * each kept point, with its leg and running distance, to a registered LocateUpdate listener. A
 * client binds to get the service and sets the listener. onCreate connects a GoogleApiClient, and
 * its onConnected callback requests one-second high-accuracy updates into locationCallback. Each
 * fix goes through filterLocation and then dealWithLocation, which share the anchor lastLan, the
 * jump counter MoreThan100 and the warm-up counter reset. The first fix after each start and each
 * kept point go to sendData, and onDestroy removes the updates and disconnects the client.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.amap.api.maps.model.LatLng;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

public class GoogleLocationGpsService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GoogleLocationGpsService--";
    private GoogleApiClient mGoogleApiClient;
    private LocateUpdate locateUpdate;
    /**
     * Epoch seconds of the first fix after the latest start, where 0 means not yet set; every
     * RecordGpsData carries it as its start time.
     */
    private int startTime;

    /**
     * sendData puts one entry here, passes the list to the listener and then swaps in a new empty
     * list.
     */
    private List<RecordGpsData> tmpGpsData = new ArrayList<>();
    /**
     * Running total of sent legs; startLocationUpdates does not reset it.
     */
    private double distance;
    /**
     * Jump limit: a leg of 30 or more from the anchor, or between raw fixes at zero speed, counts
     * as a jump rather than as movement.
     */
    int maxDis = 30;
    /**
     * After this many consecutive jumps the jumped-to fix becomes the new anchor, so a real
     * relocation is not rejected forever.
     */
    int MoreThan100Count = 5;
    /**
     * Consecutive-jump counter shared by filterLocation and dealWithLocation; a normal leg sets it
     * back to 0.
     */
    int MoreThan100 = 0;
    /**
     * dealWithLocation uses its first three calls only to seed lastLan, and nothing in this class
     * sets this back to 0.
     */
    int reset = 0;
    Location lastLan = null;
    Location tmpLastLan = null;
    /**
     * tmpDistance is raw-to-raw and tmpLastDistance is anchor-to-raw; each keeps its old value
     * when a call cannot compute it.
     */
    double tmpDistance = 0, tmpLastDistance = 0;
    private boolean isFirstLocation = true;
    /**
     * Every fix that reaches filterLocation, rejected ones included; it is only logged in
     * onDestroy.
     */
    List<LatLng> allPoints = new ArrayList<>();

    /**
     * gpsData holds exactly one RecordGpsData per call.
     */
    public interface LocateUpdate {
        void onLocationChanged(Location location, List<RecordGpsData> gpsData);
    }


    /**
     * Until a listener is set, filterLocation drops every fix before the trajectory steps, and the
     * first fix is built in sendData but not delivered.
     */
    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    /**
     * startConnect leads here, so updates start only after the GoogleApiClient connects.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
        UteLog.i(TAG, " onConnected");
    }

    protected void startLocationUpdates() {
        // With neither fine nor coarse location granted it returns without requesting updates, and
        // this class never retries.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startTime = 0;
        // each start sends its first fix at once and takes its start time from it
        isFirstLocation = true;
        indexTemp = 0;
        index = 0;
        allPoints = new ArrayList<>();
        createLocationRequest();
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());
        UteLog.i(TAG, " startLocationUpdates");
    }


    /**
     * Runs on the main looper about once a second and is the only path by which fixes reach the
     * filter.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location lastLocation = locationResult.getLastLocation();
            // The first fix is sent at once and then also goes through filterLocation like any
            // other.
            if (isFirstLocation) {
                UteLog.i(TAG, " 第一个点=" + new Gson().toJson(lastLocation));
                isFirstLocation = false;
                // startTime is in epoch seconds and is set on the first fix after each start of
                // the updates, which is sent with a leg distance of 0 and is not filtered.
                if (startTime == 0) {
                    startTime = (int) (System.currentTimeMillis() / 1000);
                }
                sendData(lastLocation, 0);
            }

            UteLog.i(TAG, "onLocationChanged 定位GPS：+lat: " + lastLocation.getLatitude() + " lon: " + lastLocation.getLongitude() + " 速度：" + lastLocation.getSpeed());
            filterLocation(lastLocation);
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);

        }
    };


    /**
     * Drops a fix that did not move from the previous raw fix or from the anchor, or that arrives
     * with no listener or latitude 0, then either passes it to dealWithLocation or counts it as a
     * jump.
     */
    private void filterLocation(Location tmpLastLan) {
        // The first fix has no predecessor, so tmpDistance keeps its prior value (initially 0) and
        // that fix returns at the zero check after being recorded.
        if (this.tmpLastLan != null) {
            tmpDistance = SportUtil.getMetreDistancesByAmap(this.tmpLastLan, tmpLastLan);
        }
        this.tmpLastLan = tmpLastLan;
        UteLog.i(TAG, " tmpDistance=" + tmpDistance);

        allPoints.add(new LatLng(tmpLastLan.getLatitude(), tmpLastLan.getLongitude()));
        if (tmpDistance == 0) {
            return;
        }


        if (lastLan != null) {
            tmpLastDistance = SportUtil.getMetreDistancesByAmap(lastLan, tmpLastLan);
            UteLog.i(TAG, " tmpLastDistance=" + tmpLastDistance);
            if (tmpLastDistance == 0) {
                return;
            }
        }

        UteLog.i(TAG, "filterLocation 定位成功 i=" + indexTemp + " ,tmpDistance:" + tmpDistance + " tmpLastDistance:" + tmpLastDistance + " distance:" + distance + " 定位GPS：+lat: " + tmpLastLan.getLatitude() + " lon: " + tmpLastLan.getLongitude() + " 速度：" + tmpLastLan.getSpeed());
        indexTemp++;


        if (tmpLastLan == null || locateUpdate == null ||
                tmpLastLan.getLatitude() == 0) {
            UteLog.i(TAG, "不进入轨迹算法 locateUpdate：" + locateUpdate + ",经纬度" + tmpLastLan.getLatitude() + "," + tmpLastLan.getLongitude());
            return;
        }
        // A fix with speed 0 must be within 30 of both the previous raw fix and the anchor; for
        // example tmpDistance 12 with tmpLastDistance 45 counts as a jump. A moving fix skips this
        // check.
        if (tmpLastLan.getSpeed() == 0) {
            if (tmpDistance < maxDis && tmpLastDistance < maxDis) {
                MoreThan100 = 0;
                dealWithLocation(tmpLastLan, 1);
            } else {
                UteLog.i(TAG, "两个点距离太大 tmpDistance =" + tmpDistance + ",tmpLastDistance =" + tmpLastDistance);
                MoreThan100++;
                // On the fifth consecutive jump the fix becomes the anchor without being sent.
                if (MoreThan100 >= MoreThan100Count) {
                    lastLan = tmpLastLan;
                    UteLog.i(TAG, "连续3次超过N米，RESET");
                }
            }
        } else {
            dealWithLocation(tmpLastLan, 2);

        }
    }


    private int index = 0, indexTemp = 0;

    /**
     * which is only logged. The leg from the anchor decides: under 2 is ignored, 30 or more is a
     * jump, 3.5 up to 500 is sent and added to distance, and between 2 and 3.5 the anchor stays so
     * small steps add up.
     */
    private void dealWithLocation(Location location, int which) {
        UteLog.i(TAG, "onLocationChanged which =" + which);
        // The first three calls seed lastLan, so lastLan is non-null below.
        if (reset < 3) {
            lastLan = location;
            reset++;
            UteLog.i(TAG, "return 1");
            return;
        }

        if (lastLan.getLatitude() == location.getLatitude()
                && lastLan.getLongitude() == location.getLongitude()) {
            UteLog.i(TAG, "两个点相同");
            return;
        }
        double tmp = SportUtil.getMetreDistancesByAmap(lastLan, location);
        UteLog.i(TAG, "临时距离 tmp：" + tmp);

        if (tmp < 2) {
            return;
        }
        // tmpGpsData is emptied after every send; a leg of 30 or more is counted and dropped, and
        // the fifth in a row becomes the new anchor.
        if (tmpGpsData.size() <= MoreThan100Count && tmp >= maxDis) {
            UteLog.i(TAG, "开始定位时，当前返回的第一个GPS可能是你的常住地方的gps。tmpGpsData.size() =" + tmpGpsData.size());
            MoreThan100++;
            if (MoreThan100 >= MoreThan100Count) {
                lastLan = location;
                UteLog.i(TAG, "连续3次超过100米，给复位");
            }
            UteLog.i(TAG, "return 2");
            return;
        } else {
            MoreThan100 = 0;
        }


        if (tmp >= maxDis) {
            UteLog.i(TAG, "距离超过100米，缓存定位结果返回一段时间前设备在同样的位置缓存下来的网络定位结果");
            MoreThan100++;
            if (MoreThan100 >= MoreThan100Count) {
                lastLan = location;
                UteLog.i(TAG, "连续3次超过100米，给复位");
            }
            UteLog.i(TAG, "return 3");
            return;
        } else {
            MoreThan100 = 0;
        }


        // sendData runs before distance grows, so the record's total leaves out this leg: with
        // distance 100 and tmp 4.5 it holds totalDistance 1000, then distance becomes 104.5.
        if (tmp >= 3.5 && tmp <= 500) {
            sendData(location, tmp);
            UteLog.i(TAG, "满足条件------绘制");
            if (!Double.isNaN(tmp)) {
                distance += tmp;
            }
            lastLan = location;
            UteLog.i(TAG, "distance:" + distance + ",lastLan=" + lastLan.getLatitude() + "," + lastLan.getLongitude());
        } else {
            UteLog.i(TAG, "累加距离小于10米------不绘制，累加到10再绘制");
        }
    }


    /**
     * Speed, leg d and running total are multiplied by 10 and truncated, so 2.37 m/s gives 23 and
     * a 4.5 leg gives 45; altitude is truncated unscaled and the end time is now in epoch seconds.
     */
    private void sendData(Location location, double d) {
        RecordGpsData tmpData = new RecordGpsData();
        tmpData.setStartTime(startTime);
        tmpData.setEndTime((int) (System.currentTimeMillis() / 1000));
        tmpData.setSpeed((int) (location.getSpeed() * 10));
        tmpData.setAltitude((int) location.getAltitude());
        tmpData.setBearing(location.getBearing());
        tmpData.setAccuracy(location.getAccuracy());
        /**
         * 计算缓存预计距离
         */
        tmpData.setDistance((int) (d * 10));
        /**
         * 计算预计总距离
         */
        tmpData.setTotalDistance((int) (distance * 10));

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // A fix with latitude or longitude exactly 0 is not sent and index does not advance.
        if (latitude != 0 && longitude != 0) {
            UteLog.i(TAG, " GPS打点 前 " + index + " lat=" + latitude + ",lon=" + longitude);
            // Only the stored record gets the SportUtil.WGSLat and WGSLon results; the Location
            // passed to the listener keeps its own values.
            double wgsLat = SportUtil.WGSLat(latitude, longitude);
            double wgsLon = SportUtil.WGSLon(latitude, longitude);

            tmpData.setGpsLatitude(wgsLat);
            tmpData.setGpsLongitude(wgsLon);
            tmpGpsData.add(tmpData);
            UteLog.i(TAG, " GPS打点 " + index + " =" + new Gson().toJson(tmpGpsData));
            // The field then points to a fresh list, so later sends never add to the list the
            // listener got.
            if (locateUpdate != null) {
                locateUpdate.onLocationChanged(location, tmpGpsData);
            }

            //重新开始缓存
            tmpGpsData = new ArrayList<RecordGpsData>();
            index++;
        }
    }

    private LocationRequest mLocationRequest = new LocationRequest();

    /**
     * Rebuilt on each start with a 1000 ms interval and fastest interval at high-accuracy
     * priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Only logs; fixes are delivered through locationCallback.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        UteLog.i(TAG, " GoogleLocationService onLocationChanged 坐标返回：  lat: " + location.getLatitude() + " lon: " + location.getLongitude() + " 描述" + location.describeContents() + " 速度：" + location.getSpeed());

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService gives this same instance.
        return new LocaticeServiceBinder();
    }


    public class LocaticeServiceBinder extends Binder {
        public GoogleLocationGpsService getService() {
            return GoogleLocationGpsService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
        index = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Builds and connects a new client only when none exists or it is not connected; a successful
     * connection reaches onConnected and starts the updates.
     */
    public void startConnect() {
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }


    protected void stopLocationUpdates() {
        // The fused-provider updates are removed whether or not the client is still connected.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.i(TAG, "AmapLocationGpsService onDestroy");
        UteLog.i(TAG, " 所有经纬度集合=" + new Gson().toJson(allPoints));
        allPoints = new ArrayList<>();
        // allPoints is logged and emptied first, then updates stop, index returns to 0 and
        // notification id 11 is cancelled.
        stopLocationUpdates();
        index = 0;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.cancel(11);
    }
}
