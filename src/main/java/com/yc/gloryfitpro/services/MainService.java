package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusBleConnectState;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.bean.EventBus.EventBusSyncData;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.presenter.upload.UploadSportDataPresenter;
import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportGpsModelImpl;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.widgets.thread.ExecuteThread;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.command.BatteryCommand;
import com.yc.nadalsdk.command.SportGpsCommand;
import com.yc.nadalsdk.command.UnitFormatCommand;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs in the foreground while the app is in use: holds the link to the bound watch and posts
 * each event the watch raises on EventBus.
 */
public class MainService extends Service {
    private static final String TAG = "MainService";
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "main_service";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final DeviceNotifyListener deviceNotifyListener = this::onDeviceNotify;
    /* the phone's GPS and the GPS ephemeris for the watch, when it asks */
    private final SportGpsModelImpl sportGpsModel = new SportGpsModelImpl();
    private final SportModelImpl sportModel = new SportModelImpl();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /* the watch's classic-Bluetooth headset, null while none is known */
    public static BluetoothDevice mBluetoothDeviceBt_3;

    @Override
    public void onCreate() {
        super.onCreate();
        // started with startForegroundService, so it must enter the foreground at once
        startForeground(NOTIFICATION_ID, createNotification());
        UteBleConnection.getInstance().addDeviceNotifyListener(deviceNotifyListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectBoundWatch();
        return START_STICKY;
    }

    private void onDeviceNotify(Notify notify) {
        if (notify.getType() == UnitFormatCommand.NOTIFY_TIME_FORMAT) {
            // stored first, so that the screens the event redraws read the watch's choice
            SPDao.getInstance().setTimeFormatDisplaySp(((TimeDisplay) notify.getData()).getTimeFormat());
            EventBus.getDefault().post(new EventBusShortcut(UnitFormatCommand.NOTIFY_TIME_FORMAT, true));
        } else if (notify.getType() == SportGpsCommand.NOTIFY_GPS_REQUEST) {
            // fixes go to the watch from the location service the model binds, until the watch says stop
            boolean start = (Boolean) notify.getData();
            mainHandler.post(() -> sportGpsModel.requestGpsData(start));
        } else if (notify.getType() == SportGpsCommand.NOTIFY_EPHEMERIS_REQUEST) {
            ExecuteThread.getInstance().startThread(this::updateEphemeris);
        } else if (notify.getType() == SportGpsCommand.NOTIFY_RECORD_SUMMARY) {
            // the watch ended the workout the phone led: its summary, then its samples, go to the stored one
            ExecuteThread.getInstance().startThread(() -> sportModel.updateSportData((RecordSummaryReport) notify.getData()));
        } else if (notify.getType() == SportGpsCommand.NOTIFY_RECORD_DETAIL) {
            ExecuteThread.getInstance().startThread(() -> {
                sportModel.saveRecordDetail(SportModelImpl.detailRows((RecordDetail) notify.getData()));
                EventBus.getDefault().post(new EventBusWorkout(1));
            });
        } else if (notify.getType() == BatteryCommand.NOTIFY_BATTERY) {
            onBattery((BatteryInfo) notify.getData());
        } else if (notify.getData() instanceof DoNotDisturbInfo) {
            // do-not-disturb changed on the watch: stored first, as above, then posted
            DoNotDisturbInfo info = (DoNotDisturbInfo) notify.getData();
            SPDao.getInstance().setDoNotDisturbSwitch(info.getTimingEnable());
            SPDao.getInstance().setDoNotDisturbFrom(info.getFromTimeHour() * 60 + info.getFromTimeMinute());
            SPDao.getInstance().setDoNotDisturbTo(info.getToTimeHour() * 60 + info.getToTimeMinute());
            EventBus.getDefault().post(info);
        } else {
            EventBus.getDefault().post(notify.getData());
        }
    }

    /* stored first, then the Device tab redraws it */
    private void onBattery(BatteryInfo info) {
        if (info != null) {
            SPDao.getInstance().setBatteryInfo(info);
            EventBus.getDefault().post(new EventBusBatteryInfo(1));
        }
    }

    /* the phone is at work on it, the watch names the files, they come from the server and go to the watch */
    private void updateEphemeris() {
        sportGpsModel.setEphemerisStatus(1);
        sportGpsModel.getEphemerisParams();
        sportGpsModel.uploadEphemeris(SPDao.getInstance().getGPSEphemerisParams(), new MyFileServiceListener() {
            @Override
            public void onProgress(int progress) {
                UteLog.i(TAG, "ephemeris upload " + progress + "%");
            }

            @Override
            public void onState(int state) {
                UteLog.i(TAG, "ephemeris upload state " + state);
            }
        });
    }

    private void connectBoundWatch() {
        String mac = SPDao.getInstance().getLastConnectBleMac();
        if (TextUtils.isEmpty(mac) || GlobalVariable.CONNECTION_STATUS != 0) {
            return;
        }
        setConnectionState(1);
        compositeDisposable.add(Observable.fromCallable(() -> {
                    boolean connected = UteBleConnection.getInstance().connect(mac);
                    if (connected) {
                        // the screens show the functions and the battery of this watch
                        UteBleConnection.getInstance().queryFunctionList();
                        onBattery(UteBleConnection.getInstance().queryBattery().getData());
                    }
                    return connected;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(connected -> {
                    setConnectionState(connected ? 2 : 0);
                    UteLog.i(TAG, "connect " + mac + " = " + connected);
                    if (connected) {
                        // the watch's health records, for the Home tab, as soon as it is connected
                        boolean synced = new MainHomeModelImpl().syncHealthData();
                        EventBus.getDefault().post(new EventBusSyncData(synced ? EventBusSyncData.SYNC_FINISHED : EventBusSyncData.SYNC_FAILED));
                        if (synced) {
                            // then the backup of the records, when signed in
                            UploadSportDataPresenter.getInstance().startUploadData();
                        }
                    }
                }));
    }

    /* stored for every screen, and posted for the tabs, which MainActivity tells through their
     * view model; the Device tab's and the search screen's connects report here too */
    public static void setConnectionState(int state) {
        GlobalVariable.CONNECTION_STATUS = state;
        EventBus.getDefault().post(new EventBusBleConnectState(state));
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.main_service_running))
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        sportGpsModel.requestGpsData(false);
        UteBleConnection.getInstance().removeDeviceNotifyListener(deviceNotifyListener);
        UteBleConnection.getInstance().disconnect();
        setConnectionState(0);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
