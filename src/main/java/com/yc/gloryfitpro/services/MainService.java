package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusBleConnectState;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.main.device.SmsReplyModelImpl;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.services.utils.BT3DeviceUtils;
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
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.command.BatteryCommand;
import com.yc.nadalsdk.command.PhoneCommand;
import com.yc.nadalsdk.command.SportGpsCommand;
import com.yc.nadalsdk.command.UnitFormatCommand;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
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
    /* the phone's calls, SMS and ringing for the watch */
    private final SearchDeviceModelImpl searchDeviceModel = new SearchDeviceModelImpl();
    private final BroadcastReceiver phoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPhoneEvent(intent);
        }
    };
    /* the incoming call the watch was told of (null when none), whether it was answered or rejected on the watch */
    private String callNumber;
    private boolean callAnswered;
    private boolean callRejected;
    /* the default ringtone while the watch looks for the phone */
    private MediaPlayer findPhoneRing;

    @Override
    public void onCreate() {
        super.onCreate();
        // started with startForegroundService, so it must enter the foreground at once
        startForeground(NOTIFICATION_ID, createNotification());
        UteBleConnection.getInstance().addDeviceNotifyListener(deviceNotifyListener);
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("start_remove_bond_bt3_action_gloryfitpro");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(phoneReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(phoneReceiver, filter);
        }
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
        } else if (notify.getType() == PhoneCommand.NOTIFY_CALL_REJECT) {
            mainHandler.post(() -> rejectCall((Integer) notify.getData()));
        } else if (notify.getData() instanceof FindMyPhoneNotify) {
            mainHandler.post(() -> findPhone(((FindMyPhoneNotify) notify.getData()).isStart()));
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
                sportModel.updateSportHeart((RecordDetail) notify.getData());
                EventBus.getDefault().post(new EventBusWorkout(1));
            });
        } else if (notify.getType() == BatteryCommand.NOTIFY_BATTERY) {
            onBattery((BatteryInfo) notify.getData());
        } else if (notify.getData() instanceof DoNotDisturbInfo) {
            // do-not-disturb changed on the watch: stored first, as above, then posted
            DoNotDisturbInfo info = (DoNotDisturbInfo) notify.getData();
            SPDao.getInstance().setDoNotDisturbAllDay(info.getAllDayEnable());
            SPDao.getInstance().setDoNotDisturbSwitch(info.getTimingEnable());
            SPDao.getInstance().setDoNotDisturbFrom(info.getFromTimeHour() * 60 + info.getFromTimeMinute());
            SPDao.getInstance().setDoNotDisturbTo(info.getToTimeHour() * 60 + info.getToTimeMinute());
            EventBus.getDefault().post(info);
        } else {
            EventBus.getDefault().post(notify.getData());
        }
    }

    private void onPhoneEvent(Intent intent) {
        String action = intent.getAction();
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action) && SPDao.getInstance().getCallRemindSwitch()) {
            onCallState(intent.getStringExtra(TelephonyManager.EXTRA_STATE), intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        } else if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action) && SPDao.getInstance().getSmsRemindSwitch()) {
            // a long SMS comes in parts, all from one sender
            MessageInfo info = new MessageInfo();
            StringBuilder text = new StringBuilder();
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                info.setTitle(caller(sms.getDisplayOriginatingAddress()));
                text.append(sms.getDisplayMessageBody());
            }
            info.setType(3); // the watch's SMS icon
            info.setVibrate(true);
            info.setContent(text.toString());
            searchDeviceModel.sendSmsMessage(info, compositeDisposable, logged("sms"));
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // the watch's headset side carries the bound watch's name
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            try {
                if (device == null || !TextUtils.equals(device.getName(), SPDao.getInstance().getLastConnectBleName())) {
                    return;
                }
            } catch (SecurityException e) {
                return; // no BLUETOOTH_CONNECT
            }
            if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_CONNECTED) {
                mBluetoothDeviceBt_3 = device;
            }
            BT3DeviceUtils.getInstance().isDeviceBt3Connected();
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
            searchDeviceModel.notifyBluetoothOff();
            setConnectionState(3);
        } else if ("start_remove_bond_bt3_action_gloryfitpro".equals(action) && mBluetoothDeviceBt_3 != null) {
            BT3DeviceUtils.getInstance().disconnectBondDeviceHeadset();
        }
    }

    /* ringing, then answered (off hook) or not, then idle: each goes to the watch; an outgoing call does not */
    private void onCallState(String state, String number) {
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // the copy of the broadcast without the number (no READ_CALL_LOG) is left aside
            if (number != null && !number.equals(callNumber)) {
                callNumber = number;
                callAnswered = false;
                callRejected = false;
                searchDeviceModel.notifyIncomingCall(caller(number), compositeDisposable, logged("incoming call"));
            }
        } else if (callNumber == null) {
            return;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) && !callAnswered) {
            callAnswered = true;
            searchDeviceModel.notifyAnswerCall(compositeDisposable, logged("answered"));
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (callAnswered || callRejected) {
                searchDeviceModel.notifyHangup(compositeDisposable, logged("hang up"));
            } else {
                searchDeviceModel.notifyMissedCall(callNumber, compositeDisposable, logged("missed call"));
            }
            callNumber = null;
        }
    }

    /* the contact's name and the number, or the number alone when it is no contact or contacts cannot be read */
    private String caller(String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0) + "\n" + number;
            }
        } catch (SecurityException e) {
            UteLog.i(TAG, "no READ_CONTACTS");
        }
        return number;
    }

    /* the watch rejected the ringing call; reply 1.. is the quick reply (as the SMS reply screen lists them) for the caller */
    private void rejectCall(int reply) {
        String number = callNumber;
        callRejected = searchDeviceModel.incomingCallReject();
        List<SmsReplyInfoDao> replies = new SmsReplyModelImpl().querySmsReplyInfoDao();
        if (number == null || reply < 1 || reply > replies.size()) {
            return;
        }
        boolean sent = true;
        try {
            searchDeviceModel.sendEndCallSmsToCaller(number, replies.get(reply - 1).getContent());
        } catch (RuntimeException e) {
            UteLog.e(TAG, "reply sms " + e); // no SEND_SMS, or no SMS on this phone
            sent = false;
        }
        searchDeviceModel.notifyDeviceReplySmsResult(sent, compositeDisposable, logged("reply sms"));
    }

    /* with the find-phone switch on, the default ringtone plays until the watch stops it; the watch is told the phone rings */
    private void findPhone(boolean start) {
        if (start && findPhoneRing == null && SPDao.getInstance().getFindPhoneSwitch()) {
            try {
                findPhoneRing = new MediaPlayer();
                findPhoneRing.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                findPhoneRing.setLooping(true);
                findPhoneRing.prepare();
                findPhoneRing.start();
            } catch (Exception e) {
                UteLog.e(TAG, "find phone ring " + e);
                findPhoneRing.release();
                findPhoneRing = null;
                return;
            }
            searchDeviceModel.setAppRingStatusToDevice(true, compositeDisposable, logged("ringing"));
        } else if (!start && findPhoneRing != null) {
            findPhoneRing.release();
            findPhoneRing = null;
            searchDeviceModel.setAppRingStatusToDevice(false, compositeDisposable, logged("ringing"));
        }
    }

    private DisposableObserver<Boolean> logged(String what) {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean sent) {
                UteLog.i(TAG, what + " to the watch = " + sent);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e(TAG, what + " " + e);
            }

            @Override
            public void onComplete() {
            }
        };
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
        unregisterReceiver(phoneReceiver);
        findPhone(false);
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
