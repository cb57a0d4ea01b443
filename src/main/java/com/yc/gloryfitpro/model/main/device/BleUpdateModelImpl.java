/*
 * Reads the watch's firmware version, asks the server whether a newer one exists, downloads that
 * file as bytes and sends it to the watch. The calls built here add their subscription to the
 * caller's CompositeDisposable, so disposing it drops any answer still pending.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.MainDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FirmwareUpdateListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* Each call blocks on the watch or the server, so it runs on io and answers on main. */
public class BleUpdateModelImpl extends BaseModel implements BleUpdateModel {

    @Override
    public void queryFirmwareVersion(CompositeDisposable compositeDisposable, DisposableObserver<Response<String>> observer) {
        // defer makes the blocking query run at subscription, on io; Observable.just alone would
        // run it at once on the calling thread.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().queryFirmwareVersion()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    /* the Device tab's check: the watch's version, then the server's newest for its model */
    @Override
    public void checkBleVersion(CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> observer) {
        // The check is delegated to a new MainDeviceModelImpl made for each call.
        new MainDeviceModelImpl().checkBleVersion(compositeDisposable, observer);
    }

    @Override
    public void downloadFirmware(String url, CompositeDisposable compositeDisposable, DisposableObserver<byte[]> observer) {
        // bytes() reads the whole response body into memory on io, so the observer gets the
        // complete file as one array.
        compositeDisposable.add(getNetServiceApi().downloadFile(url).map(body -> body.bytes())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void updateFirmware(byte[] file, String version, FirmwareUpdateListener listener,
                               CompositeDisposable compositeDisposable, DisposableObserver<Response<String>> observer) {
        // As above, defer keeps the blocking transfer off the calling thread; the observer gets
        // one Response when updateFirmware returns.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().updateFirmware(file, version, listener)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
