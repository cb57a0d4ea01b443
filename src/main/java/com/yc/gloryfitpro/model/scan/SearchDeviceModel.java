/*
 * Declares the operations for scanning for and connecting to a wearable device, and for pushing
 * call, SMS, music, account, clock, ringing and language updates to it. The void methods that take
 * a CompositeDisposable and a DisposableObserver return nothing directly, so their outcome can
 * reach the caller only through that observer, typed Boolean except for setHonorAccount.
 */
package com.yc.gloryfitpro.model.scan;

import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.scan.UteScanCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface SearchDeviceModel {

    /**
     * Found devices are reported through the callback, and the returned boolean is the only
     * immediate result of starting the scan.
     */
    boolean startScan(UteScanCallback callback,long timeOut);

    void stopScan();

    void connect(String macAddress);

    void disconnect();

    String getDeviceName();


    void setDeviceNotifyListener(DeviceNotifyListener deviceNotifyListener);


    void setSupportUserIdPair(boolean  isSupport);

    boolean incomingCallReject();

    boolean isBluetoothEnable();

    /**
     * As with every method below that takes a DisposableObserver, the caller supplies both the
     * observer and the CompositeDisposable it is used with.
     */
    void notifyIncomingCall(String  phoneInfo, CompositeDisposable compositeDisposable,DisposableObserver<Boolean> disposableObserver);


    void notifyAnswerCall(CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);


    void notifyHangup(CompositeDisposable compositeDisposable,   DisposableObserver<Boolean> disposableObserver);


    void notifyMissedCall(String  phoneNumber, CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);


    void notifyDeviceReplySmsResult(boolean  isSuccess, CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);


    /**
     * This and saveBatteryInfoDao take no observer and return void, so callers get no result back
     * from them.
     */
    void notifyBluetoothOff();
    void saveBatteryInfoDao(BatteryInfo batteryInfo);

    /**
     * Also has no observer or return value, so a caller cannot learn from this call whether the
     * reply text was sent.
     */
    void sendEndCallSmsToCaller(String  callPhoneNumber,String  backMessage);



    void sendSmsMessage(MessageInfo  messageInfo,CompositeDisposable compositeDisposable,DisposableObserver<Boolean> disposableObserver);


    void syncSmsReplyContent(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);


    /**
     * The observer receives the SDK's Response object rather than a Boolean, so callers see the
     * full response.
     */
    void setHonorAccount(HonorAccountConfig honorAccountConfig, CompositeDisposable compositeDisposable,DisposableObserver<Response<?>> disposableObserver);


    void setTimeClockAndTimeDisplay(CompositeDisposable compositeDisposable,DisposableObserver<Boolean> disposableObserver);


    //media control
    void setMusicAppPlayInfo(int playStatus, MusicAppPlayInfo  musicAppPlayInfo, CompositeDisposable compositeDisposable,DisposableObserver<Boolean> disposableObserver);


    void setMusicAppStatus(int  status, CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);


    void setAppRingStatusToDevice(boolean  isRinging, CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);




    void openDeviceBt3(boolean  isOpen,CompositeDisposable compositeDisposable,DisposableObserver<Boolean> disposableObserver);


    void setDeviceLanguage( CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);


    void setResponseMusicControl( CompositeDisposable compositeDisposable,  DisposableObserver<Boolean> disposableObserver);

}
