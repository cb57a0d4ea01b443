package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FirmwareUpdateListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The watch's firmware: its version, the new file from the server, the transfer to the watch */
public interface BleUpdateModel {

    void queryFirmwareVersion(CompositeDisposable compositeDisposable, DisposableObserver<Response<String>> observer);

    void checkBleVersion(CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> observer);

    void downloadFirmware(String url, CompositeDisposable compositeDisposable, DisposableObserver<byte[]> observer);

    /* the answer holds the version the watch reports after installing */
    void updateFirmware(byte[] file, String version, FirmwareUpdateListener listener,
                        CompositeDisposable compositeDisposable, DisposableObserver<Response<String>> observer);
}
