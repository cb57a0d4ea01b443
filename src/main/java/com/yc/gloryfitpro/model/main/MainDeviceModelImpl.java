/*
 * Backs the Device tab. Scan, connect, reset and find calls go to the UteBleConnection singleton.
 * Server calls go through NetServiceApi and name the watch by the Bluetooth name saved at the last
 * connection. Alarms and the battery reading are read from the database and from SPDao. connect
 * saves the battery reading and posts an EventBus event; queryBatteryInfoDao reads that reading
 * back, and restAPPData clears it along with the alarm and watch-face tables.
 */
package com.yc.gloryfitpro.model.main;

import android.bluetooth.BluetoothAdapter;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.dao.AlarmInfoDaoDao;
import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.scan.UteScanCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The Device tab's model: watch calls and server calls run on io and answer on main; table calls run where they are called */
public class MainDeviceModelImpl extends BaseModel implements MainDeviceModel {

    @Override
    public boolean startScan(UteScanCallback callback, long timeOut) {
        // Returns the library's answer on whether scanning started. Found devices arrive on the
        // callback, and timeOut is passed on unchanged.
        return getUteBleConnection().startScan(callback, timeOut);
    }

    @Override
    public void stopScan() {
        getUteBleConnection().stopScan();
    }

    @Override
    public void connect(String mac, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // fromCallable runs the blocking connect only when the chain is subscribed, and
        // subscription happens on io.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    boolean connected = getUteBleConnection().connect(mac);
                    if (connected) {
                        // Both queries run before the callable returns, so they are finished by
                        // the time the observer hears true.
                        getUteBleConnection().queryFunctionList();
                        // If the battery query fails, getData yields no battery, and the null
                        // check below then leaves the saved battery unchanged and posts no event.
                        BatteryInfo battery = getUteBleConnection().queryBattery().getData();
                        if (battery != null) {
                            SPDao.getInstance().setBatteryInfo(battery);
                            // This tells subscribers that the saved battery changed; they can read
                            // it back through queryBatteryInfoDao.
                            EventBus.getDefault().post(new EventBusBatteryInfo(1));
                        }
                    }
                    // The observer gets the connect result alone, so it can be true even when the
                    // battery query failed.
                    return connected;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void disconnect() {
        getUteBleConnection().disconnect();
    }

    @Override
    public String getDeviceName() {
        return getUteBleConnection().getDeviceName();
    }

    @Override
    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, and that case counts as
        // disabled.
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void resetFactory(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Only the response's success flag reaches the observer.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().resetFactory().isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    /* 0 stops the watch's find-wear ringing, any other value starts it */
    @Override
    public void setFindWearCmd(int cmd, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().findWatch(cmd != 0).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    /* asks the watch its firmware version, then the server whether its model has a newer one */
    @Override
    public void checkBleVersion(CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> observer) {
        // The version query runs first on io. flatMap sends the server request only after the
        // version query has returned.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().queryFirmwareVersion())
                .flatMap(version -> {
                    JsonObject param = new JsonObject();
                    // The model is named by the Bluetooth name saved in SPDao, not by asking the
                    // watch.
                    param.addProperty("btname", SPDao.getInstance().getLastConnectBleName());
                    // A failed version query sends an empty version instead of failing the chain,
                    // so the server is still asked.
                    param.addProperty("version", version.isSuccess() ? version.getData() : "");
                    return getNetServiceApi().checkBleVersion(formData(param.toString()));
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void getWatchFace(RequestWatchFace request, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> observer) {
        // The request object is passed as it is, not through formData.
        compositeDisposable.add(getNetServiceApi().getWatchFace(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void getActualWatchPicture(CompositeDisposable compositeDisposable, DisposableObserver<GetActualWatchPictureResult> observer) {
        JsonObject param = new JsonObject();
        param.addProperty("btname", SPDao.getInstance().getLastConnectBleName());
        compositeDisposable.add(getNetServiceApi().getActualWatchPicture(formData(param.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public BatteryInfo queryBatteryInfoDao() {
        // Returns the battery that connect saved, or whatever SPDao gives after restAPPData has
        // set it to null.
        return SPDao.getInstance().getBatteryInfo();
    }

    /* the alarms switched on (1) or off (0) */
    @Override
    public List<AlarmInfoDao> queryAlarmDao(int enable) {
        // The comparison enable == 1 maps the int to the boolean column. Any value other than 1,
        // not only 0, therefore selects the alarms that are switched off.
        return getDaoHelper().getDaoSession().getAlarmInfoDaoDao().queryBuilder()
                .where(AlarmInfoDaoDao.Properties.Enable.eq(enable == 1)).list();
    }

    @Override
    public void restAPPData() {
        DaoSession session = getDaoHelper().getDaoSession();
        // Clears the alarm table, the device watch-face table and the watch-face params table,
        // then the saved battery. Other tables and settings stay as they are.
        session.getAlarmInfoDaoDao().deleteAll();
        session.getDeviceWatchFaceDaoDao().deleteAll();
        session.getWatchFaceParamsDaoDao().deleteAll();
        SPDao.getInstance().setBatteryInfo(null);
    }
}
