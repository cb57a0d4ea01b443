/*
 * Records every platform GPS-provider fix without filtering, as a bound service. onCreate
 * registers with LocationManager for fixes every 2 seconds with no minimum distance, but only when
 * location permission is granted. Each fix becomes a RecordGpsData holding its step distance from
 * the previous fix and the running total. It is passed to the LocateUpdate listener at once as its
 * own one-element list. onDestroy removes the registration.
 */
package com.yc.gloryfitpro.services.sport;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机默认gps定位
 */
public class LocationGpsService extends Service implements LocationListener {
    private static final String TAG = "LocationGpsService--";
    private LocationManager locationManager;
    // 用来限制定义GPS更新速度,毫秒为单位
    private static final long MIN_TIME = 2000;
    // 用来判断用户移动的距离
    private static final long MIN_DISTANCE = 0;
    private int index = 0;
    private LocateUpdate locateUpdate;
    /**
     * Previous fix, used for the step distance; null until the first fix arrives.
     */
    Location lastLan = null;
    private boolean isFirstLocation = true;


    public void setLocateUpdateListen(LocateUpdate locateUpdate) {
        this.locateUpdate = locateUpdate;
    }


    @Override
    public void onLocationChanged(Location lastLan) {

        UteLog.i(TAG, "系统定位 LocationService onLocationChanged 坐标返回：  lat: " + lastLan.getLatitude() + " lon: " + lastLan.getLongitude() + " 描述" + lastLan.describeContents() + " 速度：" + lastLan.getSpeed());


        UteLog.i(TAG, "distance:"+distance+" 定位GPS：+lat: " + lastLan.getLatitude() + " lon: " + lastLan.getLongitude() + " 速度：" + lastLan.getSpeed() + " 时间：" + lastLan.getTime() + " 海拔：" + lastLan.getAltitude());
        // On the first fix, startTime is set to the current time in epoch seconds unless it
        // already holds a value; every point then carries that start time.
        if (isFirstLocation) {
            UteLog.i(TAG, " 第一个点：" + new Gson().toJson(lastLan));
            isFirstLocation = false;
            if(startTime==0){
                startTime = (int) (System.currentTimeMillis()/1000);
            }
        }
        double metreDistance = 0;

        // The first fix has no previous point, so its step distance stays 0 and the total is not
        // changed.
        if (this.lastLan != null) {
            metreDistance = SportUtil.getMetreDistance2(this.lastLan,lastLan);
            if (!Double.isNaN(metreDistance)) {
                distance += metreDistance;
            }
        }
        RecordGpsData gpsData = new RecordGpsData();
        gpsData.setStartTime(startTime);
        gpsData.setEndTime((int) (System.currentTimeMillis()/1000));
        gpsData.setSpeed( (int) (lastLan.getSpeed()*10));
        gpsData.setAltitude( (int) lastLan.getAltitude());
        gpsData.setGpsLatitude( lastLan.getLatitude());
        gpsData.setGpsLongitude( lastLan.getLongitude());
        gpsData.setBearing( lastLan.getBearing());
        gpsData.setAccuracy( lastLan.getAccuracy());
        // Distances are stored in tenths of a metre, e.g. a 12.34 m step gives 123.
        gpsData.setDistance( (int) (metreDistance*10));
        gpsData.setTotalDistance( (int) (distance*10));
        tmpGpsData.add(gpsData);
        UteLog.i(TAG, " GPS打点 "+index+" =" + new Gson().toJson(tmpGpsData));
        // The listener must be set before the first fix arrives, since this call has no null
        // check.
        locateUpdate.onLocationChanged(lastLan,tmpGpsData);
        this.lastLan = lastLan;
        // A fresh list is made after each callback, so the listener keeps sole use of the list it
        // got, and every list holds exactly one point.
        tmpGpsData = new ArrayList<>();
        // Counts fixes for the log lines only; it is reset to 0 in onCreate and onDestroy.
        index++;
    }
    public interface LocateUpdate {
        void onLocationChanged(Location lastLocation, List<RecordGpsData> gpsData);
    }
    private double distance;
    private List<RecordGpsData> tmpGpsData = new ArrayList<>();

    private int startTime;
    @Override
    public IBinder onBind(Intent intent) {
        return new LocationServiceBinder();
    }

    public class LocationServiceBinder extends Binder {
        public LocationGpsService getService() {
            return LocationGpsService.this;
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

    public void startConnect() {
        UteLog.e(TAG, "系统定位 startConnect");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


        // With neither fine nor coarse permission granted, no updates are registered and the
        // service stays silent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        UteLog.e(TAG, "系统定位 startConnect 2");
        // No looper is passed, so fixes arrive on the calling thread's looper, which is the main
        // thread when called from onCreate.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                MIN_TIME, MIN_DISTANCE, this);
    }
    protected void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        UteLog.e(TAG, "系统定位 onDestroy");
        stopLocationUpdates();
        index = 0;
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(11);
    }
}
