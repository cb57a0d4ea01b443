/*
 * Forwards phone location fixes to the connected watch over BLE and handles the watch's GPS
 * ephemeris data. requestGpsData binds or unbinds either the AMap or the Google location service,
 * chosen by the stored in-China flag. Once bound, that service's listener converts each batch of
 * RecordGpsData to GpsParamsConfig, stores it, and starts a one-second countdown whose ticks
 * resend the latest batch on a worker thread. The ephemeris methods call the BLE connection and
 * take its Response on the calling thread.
 */
package com.yc.gloryfitpro.model.main.sport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.services.sport.AmapLocationGpsService;
import com.yc.gloryfitpro.services.sport.GoogleLocationGpsService;
import com.yc.gloryfitpro.services.sport.LocationGpsService;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;
import com.yc.gloryfitpro.widgets.thread.ExecuteThread;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SportGpsModelImpl extends BaseModel implements SportGpsModel {

    private static final String TAG = "SportGpsModelImpl--";
    private AmapLocationGpsService amapLocationGpsService;
    private GoogleLocationGpsService googleLocationGpsService;
    private LocationGpsService locationGpsService;
    /**
     * Latest batch to send; volatile because location callbacks replace it while the timer's
     * worker threads read it.
     */
    private volatile List<GpsParamsConfig> gpsParamsConfigList;
    /**
     * Refreshed from SPDao on every requestGpsData call; true picks the AMap connection and false
     * the Google one, for both bind and unbind.
     */
    private boolean inChina = true;
    private boolean isStartTimer = false;
    /** A bind asked for and not yet unbound, whether or not its service has connected yet. */
    private boolean isBind = false;
    /**
     * Non-null while a countdown exists; startTimer creates one only when this is null, so
     * repeated fixes never start a second timer.
     */
    private MyCount mc; //计时器
    /**
     * Counts ticks and appears only in the tick log.
     */
    private int countTime =0;

    /**
     * Every call first clears the batch and cancels the resend timer, so unbinding stops the
     * sends, and after a rebind nothing is sent until a new fix arrives.
     */
    @Override
    public void requestGpsData(boolean initBind) {
        this.inChina = SPDao.getInstance().getUserInChina();
        UteLog.i(TAG, " requestGpsData...." + initBind + ",inc=" + inChina);
        gpsParamsConfigList = new ArrayList<>();

        isStartTimer = false;
        cancelTimer();
        if (initBind) {
            //绑定服务
            if (inChina) {
                // A non-null service means an earlier bind already connected, so no second bind is
                // made.
                if (amapLocationGpsService == null) {//服务未连接
                    UteLog.i(TAG, " bindService amap");
                    // bindService reports whether the bind was accepted, and that result becomes
                    // isBind; the unbind branch checks it because unbinding a connection that was
                    // never bound throws IllegalArgumentException.
                    isBind = MyApplication.getContext().bindService(new Intent(MyApplication.getContext(),
                            AmapLocationGpsService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } else {
                if (googleLocationGpsService == null) {//服务未连接
                    isBind = MyApplication.getContext().bindService(new Intent(MyApplication.getContext(),
                            GoogleLocationGpsService.class), mServiceConnectionGoogle, Context.BIND_AUTO_CREATE);
                }
            }
        } else {
            //解绑服务
            if (inChina) {
                if (isBind) {
                    UteLog.i(TAG, " unbindService amap");
                    isBind = false;
                    // The reference is cleared here because Android does not call
                    // onServiceDisconnected for an explicit unbind, and the null check on the next
                    // bind would otherwise skip binding.
                    MyApplication.getContext().unbindService(mServiceConnection);
                    amapLocationGpsService = null;
                }
            } else {
                if (isBind) {
                    isBind = false;
                    MyApplication.getContext().unbindService(mServiceConnectionGoogle);
                    googleLocationGpsService = null;
                }
            }

        }
    }


    /**
     * On connect it takes the AMap service from the binder and registers locateUpdate, so fixes
     * start flowing only after the bind completes.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UteLog.i(TAG, " onServiceConnected....");
            // 返回一个LocaticeService对象
            AmapLocationGpsService.LocaticeServiceBinder locationBinder = (AmapLocationGpsService.LocaticeServiceBinder) service;
            amapLocationGpsService = locationBinder.getService();
            // 注册定位信息回调
            amapLocationGpsService.setLocateUpdateListen(locateUpdate);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the bound service's process is lost; clearing the reference
            // lets the next bind request connect again.
            amapLocationGpsService = null;
            UteLog.i(TAG, " onServiceDisconnected....");
        }
    };

    AmapLocationGpsService.LocateUpdate locateUpdate = new AmapLocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(AMapLocation loc, List<RecordGpsData> listData) {
            // AMap高德地图SDK定位监听器
            List<GpsParamsConfig> configList = new ArrayList<>();
            // Each update replaces the whole batch, built before it is swapped in, so the timer's
            // worker resends only the most recent complete list.
            for (RecordGpsData data : listData) {
                // The JSON round trip copies each RecordGpsData field into the GpsParamsConfig
                // field with the same JSON name; fields with no match keep their defaults.
                GpsParamsConfig gpsParams = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(data), GpsParamsConfig.class);
                configList.add(gpsParams);
            }
            gpsParamsConfigList = configList;
            if (!isStartTimer) {
                isStartTimer = true;
            }
            // startTimer does nothing while a timer exists, so only the first fix after
            // requestGpsData starts ticking, and later fixes only replace the batch.
            startTimer();
        }
    };

    /**
     * Google counterpart of mServiceConnection; it registers locateUpdateGoogle when the service
     * connects.
     */
    private ServiceConnection mServiceConnectionGoogle = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UteLog.i(TAG, " GG onServiceConnected....");
            // 返回一个LocaticeService对象
            GoogleLocationGpsService.LocaticeServiceBinder locationBinder = (GoogleLocationGpsService.LocaticeServiceBinder) service;
            googleLocationGpsService = locationBinder.getService();
            // 注册定位信息回调
            googleLocationGpsService.setLocateUpdateListen(locateUpdateGoogle);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            googleLocationGpsService = null;
            UteLog.i(TAG, " GG onServiceDisconnected....");
        }
    };
    GoogleLocationGpsService.LocateUpdate locateUpdateGoogle = new GoogleLocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(Location loc, List<RecordGpsData> listData) {
            // Google定位监听器
            List<GpsParamsConfig> configList = new ArrayList<>();
            // Same conversion, batch swap and timer start as the AMap listener, applied to fixes
            // from the Google service.
            for (RecordGpsData data : listData) {
                GpsParamsConfig gpsParams = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(data), GpsParamsConfig.class);
                configList.add(gpsParams);
            }
            gpsParamsConfigList = configList;
            if (!isStartTimer) {
                isStartTimer = true;
            }
            startTimer();
        }

    };

    private ServiceConnection mServiceConnectionSystem = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UteLog.i(TAG, "XT onServiceConnected....");
            // 返回一个LocaticeService对象
            LocationGpsService.LocationServiceBinder locationBinder = (LocationGpsService.LocationServiceBinder) service;
            locationGpsService = locationBinder.getService();
            // 注册定位信息回调
            locationGpsService.setLocateUpdateListen(locateUpdateSystem);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationGpsService = null;
            UteLog.i(TAG, "XT onServiceDisconnected....");
        }
    };
    LocationGpsService.LocateUpdate locateUpdateSystem = new LocationGpsService.LocateUpdate() {
        @Override
        public void onLocationChanged(Location loc, List<RecordGpsData> listData) {
            List<GpsParamsConfig> configList = new ArrayList<>();
            for (RecordGpsData data : listData) {
                GpsParamsConfig gpsParams = GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(data), GpsParamsConfig.class);
                configList.add(gpsParams);
            }
            UteLog.i(TAG, "XT setGpsParams =" + new Gson().toJson(configList) + ",TID=" + Thread.currentThread().getId());
            //启动线程
            ExecuteThread.getInstance().startThread(() -> {
                Response<?> response = getUteBleConnection().setGpsParams(configList);
                UteLog.i(TAG, "XT setGpsParams response=" + new Gson().toJson(response) + ",TID=" + Thread.currentThread().getId());
            });
        }
    };

    /*设置广播星历手机工作状态信号*/
    @Override
    public void setEphemerisStatus(int status) {
        LogUtils.e("setEphemerisStatus status = " + status);
        // The response is only logged, so the caller learns nothing of success or failure.
        Response<?> response = getUteBleConnection().setEphemerisStatus(status);
        LogUtils.e("setEphemerisStatus response = " + new Gson().toJson(response));
    }

    /*获取广播星历的参数*/
    @Override
    public void getEphemerisParams() {
        // On success the parameters are saved in SPDao and handed to GpsUtils to fetch the
        // ephemeris files; on failure nothing is stored or downloaded.
        Response<?> response = getUteBleConnection().getEphemerisParams();
        UteLog.i(TAG, "getEphemerisParams response = " + new Gson().toJson(response));
        if (response.isSuccess()) {
            //广播星历GPS参数
            SPDao.getInstance().setGPSEphemerisParams((EphemerisParams) response.getData());
            //获取文件
            GpsUtils.getFileAndDownload(getNetServiceApi(), (EphemerisParams) response.getData());
        }
    }

    /*广播星历升级*/
    @Override
    public void uploadEphemeris(EphemerisParams ephemerisParams, MyFileServiceListener myFileServiceListeners) {
        UteLog.i(TAG, "uploadEphemeris 开始下载GPS文件给BLE ");
        List<EphemerisFileInfo> ephemerisFiles = new ArrayList<>();
        // Each URL name maps to a file of the same name in the GPS directory, so the files must
        // already be downloaded there under those names; a null params object or URL list yields
        // no entries.
        if (ephemerisParams != null && ephemerisParams.getUrlList() != null) {
            String gpsPath = GpsUtils.getGpsPath();
            for (String urlName : ephemerisParams.getUrlList()) {
                EphemerisFileInfo ephemerisFileInfo = new EphemerisFileInfo();
                File file = new File(gpsPath, urlName);
                ephemerisFileInfo.setFilename(urlName);
                ephemerisFileInfo.setFile(file);
                ephemerisFiles.add(ephemerisFileInfo);
            }
        }
        // With an empty list nothing is sent to the watch, and this method gives the listener no
        // callback.
        if (ephemerisFiles.size() > 0) {
            getUteBleConnection().uploadEphemeris(ephemerisFiles, myFileServiceListeners);
        }
    }

    private void startTimer() {
        if (mc == null) {
            // Runs for 86,400,000 ms (24 hours) and ticks every 1000 ms, so the batch is resent
            // about once a second for up to a day.
            mc = new MyCount(86400000, 1000);
            mc.start();
        }
    }

    /**
     * Cancelling and then nulling mc lets the next startTimer create a fresh countdown.
     */
    private void cancelTimer() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    /**
     * CountDownTimer calls onTick on the Looper thread that created it, so each BLE send is handed
     * to ExecuteThread to keep that thread free.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            UteLog.i(TAG, " setGpsParams =" + new Gson().toJson(gpsParamsConfigList) + ",TID=" + Thread.currentThread().getId()+","+countTime);
            //启动线程
            ExecuteThread.getInstance().startThread(() -> {
                // gpsParamsConfigList is read when the worker runs, not when the tick fires, so a
                // send can carry a batch that arrived after this tick.
                Response<?> response = getUteBleConnection().setGpsParams(gpsParamsConfigList);
                UteLog.i(TAG, " setGpsParams response=" + new Gson().toJson(response) + ",TID=" + Thread.currentThread().getId());
            });
            countTime ++;
        }

        @Override
        public void onFinish() {
            // Only logs; once the countdown ends, no more batches are sent.
            LogUtils.i(TAG, "onFinish");
        }
    }
}
