/*
 * Runs the update in two steps that must come in order. updateFirmware downloads the file, and
 * only when the download delivers its bytes does sendFirmware pass them to the model with the
 * version. A failed download reports false and never reaches the watch, and a failed watch reply
 * reaches the view as a null version.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.BleUpdateModel;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.BleUpdateView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reads the watch's firmware version; asks the server for a newer one; downloads the new file
 * from the server and sends it to the watch, handing the progress and the version the watch then
 * reports to the view on the main thread.
 */
public class BleUpdatePresenter extends BasePresenter<BleUpdateModel, BleUpdateView> {

    public BleUpdatePresenter(BleUpdateModel model, BleUpdateView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void queryFirmwareVersion() {
        mModel.queryFirmwareVersion(mCompositeDisposable, new BaseDisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                // On a failed read the view gets null instead of data.
                mView.queryFirmwareVersionResult(response.isSuccess() ? response.getData() : null);
            }
        });
    }

    public void checkBleVersion() {
        mModel.checkBleVersion(mCompositeDisposable, new BaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult result) {
                mView.checkBleVersionResult(result);
            }
        });
    }

    public void updateFirmware(String url, String version) {
        mModel.downloadFirmware(url, mCompositeDisposable, new BaseDisposableObserver<byte[]>() {
            @Override
            public void onNext(byte[] file) {
                mView.downloadFirmwareResult(true);
                sendFirmware(file, version);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view learns that the download
                // failed.
                super.onError(e);
                mView.downloadFirmwareResult(false);
            }
        });
    }

    private void sendFirmware(byte[] file, String version) {
        mModel.updateFirmware(file, version,
                percent -> AndroidSchedulers.mainThread().scheduleDirect(() -> mView.updateFirmwareProgress(percent)),
                mCompositeDisposable, new BaseDisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        // This is the version the watch reports after the update, or null when the
                        // watch answered with a failure.
                        mView.updateFirmwareResult(response.isSuccess() ? response.getData() : null);
                    }
                });
    }
}
