/*
 * Runs a timed scan through the model, forwarding each found device and the end of the scan to the
 * view on the main thread, then connects to the chosen device. The connect call runs on an IO
 * thread, and success is read from the global connection status once it returns; only then is the
 * watch stored in SPDao. unSubscribe both drops a pending connect result and stops the scan.
 */
package com.yc.gloryfitpro.presenter.scan;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.scan.SearchDeviceModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/* Scans for watches and binds the one the user taps */
public class SearchDevicePresenter extends BasePresenter<SearchDeviceModel, SearchDeviceView> {
    /**
     * Scan length passed to the model: 10 000 ms.
     */
    public static final long SCAN_TIME_MS = 10 * 1000;
    /**
     * The scan callbacks are re-posted through this handler, so the view is only touched on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SearchDevicePresenter(SearchDeviceModel model, SearchDeviceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
        // Stops a scan that is still running when the presenter is torn down.
        mModel.stopScan();
    }

    public void startScan() {
        mModel.startScan(new UteScanCallback() {
            @Override
            public void onScanning(UteScanDevice device) {
                mainHandler.post(() -> mView.onScanning(device));
            }

            @Override
            public void onScanComplete(List<UteScanDevice> devices) {
                mainHandler.post(() -> mView.onScanComplete());
            }
        }, SCAN_TIME_MS);
    }

    /* the scan stops; a watch that answers is stored as the bound one, with its name, address and chip */
    public void connect(UteScanDevice device) {
        // The scan is stopped before connecting, so no further devices reach the view during the
        // attempt.
        mModel.stopScan();
        mView.showLoading();
        mCompositeDisposable.add(Observable.fromCallable(() -> {
                    mModel.connect(device.getAddress());
                    // The answer is the global status read right after connect returns, so the
                    // attempt counts as connected only if the link is already up (status 2) by
                    // then.
                    return GlobalVariable.CONNECTION_STATUS == 2;
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean connected) {
                        if (connected) {
                            SPDao.getInstance().setLastConnectBleMac(device.getAddress());
                            SPDao.getInstance().setLastConnectBleName(mModel.getDeviceName());
                            SPDao.getInstance().setSearchConnectDevicePlatform(device.getDevicePlatform());
                            // These fields are written only on success, so a failed attempt leaves
                            // the previously bound watch stored.
                            SPDao.getInstance().setBindDeviceStatus(1);
                        }
                        // the tabs learn of the link once the watch is stored as the bound one
                        MainService.setConnectionState(GlobalVariable.CONNECTION_STATUS);
                        mView.dismissLoading();
                        mView.connectResult(connected, device);
                    }
                }));
    }
}
