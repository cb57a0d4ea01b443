package com.yc.gloryfitpro.model.scan;

import android.bluetooth.BluetoothAdapter;
import android.telephony.SmsManager;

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
 * The phone events the SDK here has no command for (calls, music, messages, the maker's account,
 * the headset, the user-id pairing) are not sent: their observers get false.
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
        GlobalVariable.CONNECTION_STATUS = 1;
        boolean connected = getUteBleConnection().connect(macAddress);
        if (connected) {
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
    }

    @Override
    public boolean incomingCallReject() {
        return false;
    }

    @Override
    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private <T> void run(Callable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(Observable.fromCallable(call)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    private void notSent(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        run(() -> false, compositeDisposable, observer);
    }

    @Override
    public void notifyIncomingCall(String phoneInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyAnswerCall(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyHangup(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyMissedCall(String phoneNumber, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyDeviceReplySmsResult(boolean isSuccess, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void notifyBluetoothOff() {
    }

    @Override
    public void saveBatteryInfoDao(BatteryInfo batteryInfo) {
        SPDao.getInstance().setBatteryInfo(batteryInfo);
    }

    /* the quick reply the watch chose goes to the caller as an SMS */
    @Override
    public void sendEndCallSmsToCaller(String callPhoneNumber, String backMessage) {
        SmsManager smsManager = SmsManager.getDefault();
        for (String part : smsManager.divideMessage(backMessage)) {
            smsManager.sendTextMessage(callPhoneNumber, null, part, null, null);
        }
    }

    @Override
    public void sendSmsMessage(MessageInfo messageInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    /* the stored quick replies go to the watch */
    @Override
    public void syncSmsReplyContent(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        run(() -> {
            List<String> replies = new ArrayList<>();
            for (SmsReplyInfoDao info : getDaoHelper().getDaoSession().getSmsReplyInfoDaoDao().loadAll()) {
                replies.add(info.getContent());
            }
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
        run(() -> new Response<>(408), compositeDisposable, disposableObserver);
    }

    /* the phone's 12 or 24 hour choice as stored */
    @Override
    public void setTimeClockAndTimeDisplay(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        run(() -> getUteBleConnection().setTimeFormatDisplay(SPDao.getInstance().getTimeFormatDisplaySp()).isSuccess(), compositeDisposable, disposableObserver);
    }

    @Override
    public void setMusicAppPlayInfo(int playStatus, MusicAppPlayInfo musicAppPlayInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void setMusicAppStatus(int status, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void setAppRingStatusToDevice(boolean isRinging, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void openDeviceBt3(boolean isOpen, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    /* the phone's language: the watch's language id is its position in the watch's list, which is not known here */
    @Override
    public void setDeviceLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }

    @Override
    public void setResponseMusicControl(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        notSent(compositeDisposable, disposableObserver);
    }
}
