/*
 * Bridges the app to the watch through the SDK connection: scanning, connecting, and relaying
 * phone events and settings. connect and disconnect keep the shared static
 * GlobalVariable.CONNECTION_STATUS current. Most sends go through two helpers. run executes a
 * Callable on the IO scheduler, delivers its value on the main thread and adds the subscription to
 * the caller's CompositeDisposable; send narrows an SDK Response to its success flag. A few
 * methods act on the phone itself: ending a call, checking Bluetooth and sending an SMS reply.
 */
package com.yc.gloryfitpro.model.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.scan.UteScanCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The link to the watch for the search screen and the phone's events. connect blocks until the
 * watch answers (call it off the main thread) and leaves GlobalVariable.CONNECTION_STATUS 2 or 0.
 * The phone's events (calls, music, its ringing, the maker's account, the headset, the user-id
 * pairing) go with the SDK's phone command, messages with the watch's notification command.
 */
public class SearchDeviceModelImpl extends BaseModel implements SearchDeviceModel {

    @Override
    public boolean startScan(UteScanCallback callback, long timeOut) {
        return getUteBleConnection().startScan(callback, timeOut);
    }

    @Override
    public void stopScan() {
        getUteBleConnection().stopScan();
    }

    @Override
    public void connect(String macAddress) {
        // Status 1 marks the whole connecting phase, so 2 is only set after the function list and
        // battery queries have finished.
        GlobalVariable.CONNECTION_STATUS = 1;
        boolean connected = getUteBleConnection().connect(macAddress);
        if (connected) {
            // Once a link is made, the function list is queried first and then the battery. A null
            // battery payload is simply not stored, and the connection still counts as made.
            getUteBleConnection().queryFunctionList();
            BatteryInfo battery = getUteBleConnection().queryBattery().getData();
            if (battery != null) {
                saveBatteryInfoDao(battery);
            }
        }
        GlobalVariable.CONNECTION_STATUS = connected ? 2 : 0;
    }

    @Override
    public void disconnect() {
        getUteBleConnection().disconnect();
        // The status drops to 0 right after the SDK call returns, whatever the SDK reports.
        GlobalVariable.CONNECTION_STATUS = 0;
    }

    @Override
    public String getDeviceName() {
        return getUteBleConnection().getDeviceName();
    }

    @Override
    public void setDeviceNotifyListener(DeviceNotifyListener deviceNotifyListener) {
        getUteBleConnection().addDeviceNotifyListener(deviceNotifyListener);
    }

    @Override
    public void setSupportUserIdPair(boolean isSupport) {
        // Fire and forget on the IO scheduler: no disposable is kept and the SDK's result is
        // discarded, so callers cannot tell whether the watch accepted the setting.
        Schedulers.io().scheduleDirect(() -> getUteBleConnection().setSupportUserIdPair(isSupport));
    }

    /* ends the ringing call through the phone's telecom service (ANSWER_PHONE_CALLS, Android 9 on) */
    @Override
    public boolean incomingCallReject() {
        TelecomManager telecom = (TelecomManager) MyApplication.getContext().getSystemService(Context.TELECOM_SERVICE);
        try {
            // On older releases the && short-circuits, so endCall is never reached and the result
            // is false. A SecurityException, thrown when the permission is not granted, also
            // becomes false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && telecom.endCall();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a phone with no Bluetooth hardware, and that case
        // reads as disabled instead of failing.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Any exception from the Callable reaches the observer's onError on the main thread, since
     * fromCallable passes it on.
     */
    private <T> void run(Callable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(Observable.fromCallable(call)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    private void send(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Narrows a Response to isSuccess, for SDK commands whose payload the callers do not need.
        run(() -> call.call().isSuccess(), compositeDisposable, observer);
    }

    @Override
    public void notifyIncomingCall(String phoneInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().notifyIncomingCall(phoneInfo), compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyAnswerCall(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().notifyAnswerCall(), compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyHangup(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().notifyHangup(), compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyMissedCall(String phoneNumber, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().notifyMissedCall(phoneNumber), compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyDeviceReplySmsResult(boolean isSuccess, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().notifyDeviceReplySmsResult(isSuccess), compositeDisposable, disposableObserver);
    }

    /* the phone's Bluetooth went off: the link to the watch is gone */
    @Override
    public void notifyBluetoothOff() {
        getUteBleConnection().disconnect();
    }

    @Override
    public void saveBatteryInfoDao(BatteryInfo batteryInfo) {
        // connect calls this after each successful link, as well as outside callers.
        SPDao.getInstance().setBatteryInfo(batteryInfo);
    }

    /* the quick reply the watch chose goes to the caller as an SMS, from the phone's SMS subscription */
    @Override
    public void sendEndCallSmsToCaller(String callPhoneNumber, String backMessage) {
        // From Android 5.1 the manager is bound to the default SMS subscription, so the reply
        // leaves from the SIM chosen for messages. Earlier releases use the default manager.
        SmsManager smsManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()) : SmsManager.getDefault();
        // divideMessage splits a long reply into pieces that each fit one SMS. They are sent one
        // by one with no sent or delivery intents, so no outcome comes back.
        for (String part : smsManager.divideMessage(backMessage)) {
            smsManager.sendTextMessage(callPhoneNumber, null, part, null, null);
        }
    }

    @Override
    public void sendSmsMessage(MessageInfo messageInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Calls isSuccess itself through run, so the observer gets the same flag that send would
        // give.
        run(() -> getUteBleConnection().sendMessage(messageInfo).isSuccess(), compositeDisposable, disposableObserver);
    }

    /* the stored quick replies go to the watch */
    @Override
    public void syncSmsReplyContent(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        run(() -> {
            // The table is read inside the Callable, so it happens on the IO thread at
            // subscription time; an empty table sends an empty list.
            List<String> replies = new ArrayList<>();
            for (SmsReplyInfoDao info : getDaoHelper().getDaoSession().getSmsReplyInfoDaoDao().loadAll()) {
                replies.add(info.getContent());
            }
            // The sync's state and progress callbacks are left empty; only the final success flag
            // reaches the observer.
            return getUteBleConnection().syncSmsReplyContent(replies, new SmsReplySyncListener() {
                @Override
                public void onSmsReplySyncState(int state) {
                }

                @Override
                public void onSmsReplySyncProgress(int progress) {
                }
            }).isSuccess();
        }, compositeDisposable, disposableObserver);
    }

    @Override
    public void setHonorAccount(HonorAccountConfig honorAccountConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The whole Response goes to the observer, so the caller can inspect more than success.
        run(() -> getUteBleConnection().setHonorAccount(honorAccountConfig), compositeDisposable, disposableObserver);
    }

    /* the phone's 12 or 24 hour choice as stored */
    @Override
    public void setTimeClockAndTimeDisplay(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The stored 12 or 24 hour value is read when the Callable runs on the IO thread, not when
        // this method is called.
        run(() -> getUteBleConnection().setTimeFormatDisplay(SPDao.getInstance().getTimeFormatDisplaySp()).isSuccess(), compositeDisposable, disposableObserver);
    }

    @Override
    public void setMusicAppPlayInfo(int playStatus, MusicAppPlayInfo musicAppPlayInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().setMusicAppPlayInfo(playStatus, musicAppPlayInfo), compositeDisposable, disposableObserver);
    }

    @Override
    public void setMusicAppStatus(int status, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().setMusicAppStatus(status), compositeDisposable, disposableObserver);
    }

    @Override
    public void setAppRingStatusToDevice(boolean isRinging, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().setAppRingStatusToDevice(isRinging), compositeDisposable, disposableObserver);
    }

    @Override
    public void openDeviceBt3(boolean isOpen, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().openDeviceBt3(isOpen), compositeDisposable, disposableObserver);
    }

    /* the SDK's language call: its frame carries no language (hidden), so no id of the watch's list is chosen here */
    @Override
    public void setDeviceLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        send(() -> getUteBleConnection().setDeviceLanguage(0), compositeDisposable, disposableObserver);
    }

    /* the phone's music volume, on the watch's scale (0 to 25) */
    @Override
    public void setResponseMusicControl(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        AudioManager audio = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Multiplying before dividing keeps integer precision. A current volume of 7 out of a
        // maximum 15 gives 25 × 7 = 175, then 175 / 15 = 11; dividing first would give 0 for
        // anything below the maximum. The volume is read now, on the calling thread, not when the
        // command runs.
        int volume = 25 * audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        send(() -> getUteBleConnection().setResponseMusicControl(volume), compositeDisposable, disposableObserver);
    }
}
