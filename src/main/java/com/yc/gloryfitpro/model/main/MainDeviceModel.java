package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.scan.UteScanCallback;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The Device tab's watch link, tables and server calls */
public interface MainDeviceModel {

    boolean startScan(UteScanCallback callback, long timeOut);

    void stopScan();

    /* true when the watch answered; its function list and battery are read before the observer hears of it */
    void connect(String mac, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void disconnect();

    String getDeviceName();

    boolean isBluetoothEnable();

    void resetFactory(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setFindWearCmd(int cmd, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void checkBleVersion(CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> observer);

    void getWatchFace(RequestWatchFace request, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> observer);

    void getActualWatchPicture(CompositeDisposable compositeDisposable, DisposableObserver<GetActualWatchPictureResult> observer);

    BatteryInfo queryBatteryInfoDao();

    List<AlarmInfoDao> queryAlarmDao(int enable);

    /* forgets what the tables hold of the unbound watch */
    void restAPPData();
}
