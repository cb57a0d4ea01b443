/*
 * Collects a filtered GPS track for an exercise as a bound service. On creation it connects a
 * GoogleApiClient, and once connected it asks the fused provider for high-accuracy fixes once a
 * second. Each fix is checked against the last reference point. When accepted, it is added to the
 * current segment tmpGpsData and to the running distance, then passed to the LocateUpdate
 * listener. Nothing is recorded until setExerciseInfo gives a positive miss and a listener is set.
 * startRecord, pauseRecord, saveRecord and saveToCache each move a segment of more than five
 * points into gpsListData.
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

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.sport.ACache;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GoogleLocationService extends Service implements
        LocationListener
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GoogleLocationService--";
    private ACache aCache;
    private GoogleApiClient mGoogleApiClient;
    LocateUpdate locateUpdate;
    /**
     * Committed segments. A segment added here is the same list object as tmpGpsData at that time,
     * so later additions to tmpGpsData also show up in it.
     */
    List<List<GPSData>> gpsListData = new ArrayList<>();
    List<GPSData> tmpGpsData = new ArrayList<>();
    /**
     * Running track length in metres, increased only by accepted moves of 10 m or more.
     */
    double distance;
    /**
     * Counts the seeding fixes taken since the last startRecord or continueRecord; the first three
     * only set lastLan.
     */
    int reset = 0;
    /**
     * Counts consecutive rejected jumps; it is cleared by any move that passes both 100 m checks.
     */
    int MoreThan100 = 0;
    /**
     * Reference point for distance checks; it moves only on seeding, on a recorded step, or after
     * three rejected jumps in a row.
     */
    Location lastLan = null;


    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }

    public List<List<GPSData>> getGpsListData() {
        return gpsListData;
    }

    public List<GPSData> getTmpGpsData() {
        return tmpGpsData;
    }

    String startTime;
    int miss;
    /**
     * Called once the client connects asynchronously after startConnect, which is what starts the
     * update stream.
     */
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
        UteLog.i(TAG, " onConnected");

    }

    protected void startLocationUpdates() {
        // With neither fine nor coarse permission it returns silently, and no fixes ever arrive.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        createLocationRequest();
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());


        UteLog.i(TAG, " startLocationUpdates");
    }

    /**
     * Receives the fused-provider fixes on the main looper; all filtering and recording happens
     * here.
     */
    LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult result) {
            Location lastLocation = result.getLastLocation();
            UteLog.i(TAG, "distance:"+distance+" 定位GPS：+lat: " + lastLocation.getLatitude() + " lon: " + lastLocation.getLongitude() + " 速度：" + lastLocation.getSpeed() + " 时间：" + lastLocation.getTime() + " 海拔：" + lastLocation.getAltitude());
            if (lastLocation != null && locateUpdate != null&&miss>0) {
                if (lastLocation.getLatitude() != 0) {
                    GPSData gpsData = new GPSData();
                    gpsData.setBearing(lastLocation.getBearing());
                    gpsData.setGpsLatitude((float) lastLocation.getLatitude());
                    gpsData.setGpsLongitude((float) lastLocation.getLongitude());
                    gpsData.setAltitude((int) lastLocation.getAltitude());
                    float speed = lastLocation.getSpeed();
                    // Speed is stored in tenths of m/s, e.g. 2.35 m/s gives 23.
                    gpsData.setSpeed((int) (speed * 10));
                    gpsData.setStartTime(CalendarUtil.getCalendarAndTime());
                    // While paused, fixes are neither filtered, recorded nor sent to the listener,
                    // though the cache step below still runs.
                    if (isRunningState != 2) {

                        // Seeds lastLan with the first three fixes so later checks have a starting
                        // point.
                        if(reset<3){
                            lastLan  =lastLocation;
                            reset++;
                            return;
                        }
                        // A fix with exactly the same coordinates skips the distance logic but is
                        // still passed to the listener.
                        if (lastLan.getLatitude() != lastLocation.getLatitude() || lastLan.getLongitude() != lastLocation.getLongitude()) {


                            // Moves under 2 m are dropped without notifying the listener.
                            if (SportUtil.getMetreDistance(lastLan, lastLocation) < 2) {
                                return;
                            }
                            float DIST =(float) SportUtil.getMetreDistance(lastLan, lastLocation);
                            UteLog.i(TAG, " 临时距离：" +DIST);
                            // Jumps of 100 m or more are rejected while the segment has three or
                            // fewer points. After three in a row, lastLan is moved to the new fix
                            // so tracking can pick up from there.
                            if (tmpGpsData.size() <= 3&& DIST>= 100) {
                                // 轨迹刚开始时跳变超过100米，可能是常住地的旧坐标

                                UteLog.i(TAG, "开始定位时，当前返回的第一个GPS可能是你的常住地方的gps。"+"tmpGpsData.size() ="+tmpGpsData.size());
                                MoreThan100++;
                                if (MoreThan100 >= 3) {
                                    //多次之后认为不是符合条件的点，进行复位刷新
                                    lastLan = lastLocation;
                                    UteLog.i(TAG, "连续3次超过100米，给复位");
                                }
                                return;
                            }
                            MoreThan100 = 0;
                            // Past the start of a segment, a jump of 100 m or more or a zero speed
                            // is rejected in the same way and also counts toward the
                            // three-in-a-row reset.
                            if (DIST >= 100||speed==0) {
                                // 距离超过100米或速度为0，视为缓存的网络定位结果，不记录
                                UteLog.i(TAG, "距离超过100米，缓存定位结果返回一段时间前设备在同样的位置缓存下来的网络定位结果");
                                MoreThan100++;
                                if (MoreThan100 >= 3) {
                                    //多次之后认为不是符合条件的点，进行复位刷新
                                    lastLan = lastLocation;
                                    UteLog.i(TAG, "连续3次超过100米，给复位");
                                }
                                return;
                            }
                            MoreThan100 = 0;

                            // Between 2 and 10 m lastLan stays put, so small steps add up. With
                            // fixes 4 m apart, the checks see 4 m, then 8 m, then 12 m, and only
                            // the 12 m point is recorded, adding 12 m.
                            if (DIST >= 10) {
                                //累加距离
                                tmpGpsData.add(gpsData);
                                if (!Double.isNaN(DIST)) {
                                    distance += DIST;
                                }

                                lastLan = lastLocation;

                            }else{
                                // 不绘制，累加到10再绘制
                                UteLog.i(TAG, "累加距离小于10米------不绘制，累加到10再绘制");
                            }

                        }
                        UteLog.i(TAG, "distance:"+distance);
                        // The listener gets the fix even when it was not added to tmpGpsData, with
                        // the current total distance.
                        locateUpdate.onLocationChanged(lastLocation, gpsData, (float) distance);
                    }

                    // The condition holds only when miss mod 30 is 29 (e.g. 29 or 59). When it
                    // holds, saveToCache is scheduled on the main thread for every fix that
                    // reaches this point.
                    if(miss%30==29){
                        Flowable.just(0)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(t->{
                                    saveToCache();
                                });
                    }
                }
            }


        }
        @Override
        public void onLocationAvailability(LocationAvailability availability) {
            super.onLocationAvailability(availability);

        }

    };






    /**
     * Replaces mLocationRequest each time, with 1-second normal and fastest intervals and high
     * accuracy.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void onConnectionSuspended(int i) {
    }

    /**
     * Only logs the fix; recorded fixes come through locationCallback.
     */
    public void onLocationChanged(Location lastLocation) {
        UteLog.i(TAG, " GoogleLocationService onLocationChanged 坐标返回：  lat: " + lastLocation.getLatitude() + " lon: " + lastLocation.getLongitude() + " 描述" + lastLocation.describeContents() + " 速度：" + lastLocation.getSpeed());

    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocaticeServiceBinder();
    }

    /**
     * Returns the running service so bound clients can call setLocateUpdateListen, setExerciseInfo
     * and the record methods directly.
     */
    public class LocaticeServiceBinder extends Binder {
        public GoogleLocationService getService() {
            return GoogleLocationService.this;
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        startConnect();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void startConnect() {
        // A new client is built only when there is none or the current one is not connected.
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
        if (mGoogleApiClient == null) return;
        // The fused-provider updates are removed whether or not the client is still connected.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    int isRunningState = 1;//1：正在运动 2：暂停

    /**
     * Commits the current segment, then starts an empty one and reseeds. If the last committed
     * segment has the same first-point start time, it is the same segment, so it is replaced
     * rather than added twice.
     */
    public void startRecord() {
        if(tmpGpsData.size() > 5){

            if(gpsListData.size() == 0){
                gpsListData.add(tmpGpsData);
            }else{
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().equals(tmpGpsData.get(0).getStartTime())) {
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    gpsListData.add(tmpGpsData);
                }
            }
        }
        tmpGpsData = new ArrayList<>();
        reset = 0;
        isRunningState = 1;
    }

    public void pauseRecord() {
        // The state is set before committing, so fixes stop being recorded at once. tmpGpsData is
        // kept, so a later commit replaces this entry.
        isRunningState = 2;
        if(tmpGpsData.size() > 5){
            if(gpsListData.size() == 0){
                gpsListData.add(tmpGpsData);
            }else{
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().equals(tmpGpsData.get(0).getStartTime())) {
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    gpsListData.add(tmpGpsData);
                }
            }
        }
    }

    /**
     * Drops committed segments, reseeds and records again. tmpGpsData is left as it is.
     */
    public void continueRecord() {
        reset = 0;
        gpsListData = new ArrayList<>();
        isRunningState = 1;


    }

    /**
     * Commits the current segment with the same replace-by-start-time rule, keeping tmpGpsData and
     * the running state.
     */
    public void saveRecord() {
        if(tmpGpsData.size() > 5){
            if(gpsListData.size() == 0){
                gpsListData.add(tmpGpsData);
            }else{
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().equals(tmpGpsData.get(0).getStartTime())) {
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    gpsListData.add(tmpGpsData);
                }
            }
        }
    }


    public interface LocateUpdate {
        void onLocationChanged(Location lastLocation, GPSData gpsData, float distance);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notification with id 11 when the service goes away.
        nm.cancel(11);
    }

    private LocationRequest mLocationRequest = new LocationRequest();

    /**
     * Commits the current segment, then fetches the ACache instance for the application context
     * into aCache; nothing is written to it here.
     */
    void saveToCache(){
        if(tmpGpsData.size() > 5){
            if(gpsListData.size() == 0){
                gpsListData.add(tmpGpsData);
            }else{
                if (gpsListData.get(gpsListData.size() - 1).get(0).getStartTime().equals(tmpGpsData.get(0).getStartTime())) {
                    gpsListData.remove(gpsListData.size() - 1);
                    gpsListData.add(tmpGpsData);
                } else {
                    gpsListData.add(tmpGpsData);
                }
            }
        }
        aCache = ACache.get(getApplicationContext());

    }
    /**
     * Replaces the committed segments with the given list and starts an empty segment; distance,
     * reset and the state are left unchanged.
     */
    public void restore( List<List<GPSData>> gpsListData){
        this.gpsListData=gpsListData;
        tmpGpsData = new ArrayList<>();
    }

    /**
     * miss gates recording and times the cache step. distance seeds the running total, so a
     * resumed exercise continues from it.
     */
    public void setExerciseInfo(String startTime, int miss, double distance) {
        this.startTime = startTime;
        this.miss = miss;
        this.distance = distance;
    }
}
