/*
 * The presenter passes the Device tab's actions to MainDeviceModel and sends results back to the
 * view. Scan results come through UteScanCallback and are reposted to the main looper. Connect
 * states go through onDeviceState, which always updates MainService and tells the view only while
 * deviceStateListening is true. Firmware checks and the watch picture are stored in SPDao before
 * the view hears of them. Requests are held in mCompositeDisposable and cleared by unSubscribe.
 * The scan is not held there, so it needs its own stopScan.
 */
package com.yc.gloryfitpro.presenter.main;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.model.main.MainDeviceModel;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/* The Device tab: scan and bind, the watch's commands and the server's data; every view callback arrives on the main thread */
public class MainDevicePresenter extends BasePresenter<MainDeviceModel, MainDeviceView> {
    /**
     * Scan callbacks are posted through this handler so the view methods run on the main thread,
     * whatever thread the scan callback comes from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /* true while the view wants the states of a connect it started */
    private boolean deviceStateListening;

    public MainDevicePresenter(MainDeviceModel model, MainDeviceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void registerDeviceStateListener() {
        deviceStateListening = true;
    }

    public void unregisterDeviceStateListener() {
        deviceStateListening = false;
    }

    /**
     * MainService gets the state even when no view is listening, so the service's record stays
     * current either way.
     */
    private void onDeviceState(int state) {
        MainService.setConnectionState(state);
        if (deviceStateListening) {
            mView.bleManualConnectStateChange(state);
        }
    }

    public void startScan(int timeOut) {
        mModel.startScan(new UteScanCallback() {
            @Override
            public void onScanning(UteScanDevice device) {
                // The device is captured by the lambda and handed to the view when the main thread
                // runs it.
                mainHandler.post(() -> mView.onScanning(device));
            }

            @Override
            public void onScanComplete(List<UteScanDevice> devices) {
                mainHandler.post(() -> mView.onScanComplete(devices));
            }
        }, timeOut);
    }

    public void stopScan() {
        mModel.stopScan();
    }

    /* 1 at once, then 2 when the watch answered, 0 when it did not */
    public void connectDeviceFirst(String mac) {
        onDeviceState(1);
        mModel.connect(mac, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean connected) {
                // The watch's answer maps to a state: true gives 2 and false gives 0, after the 1
                // that was sent before the request.
                onDeviceState(connected ? 2 : 0);
            }
        });
    }

    public void disconnect() {
        mModel.disconnect();
        // Goes around onDeviceState, so a listening view is not told of this 0.
        MainService.setConnectionState(0);
    }

    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    public boolean isBluetoothEnable() {
        return mModel.isBluetoothEnable();
    }

    /* a reset the watch took leaves ConstantScan.mResetResult set, as the watch disconnects next */
    public void resetFactory(int type) {
        mModel.resetFactory(mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    // Only ever set to true here; a failed reset leaves any earlier value.
                    ConstantScan.mResetResult = true;
                }
                // type comes back unchanged so the view can tell which reset this result belongs
                // to.
                mView.resetFactoryResult(isSuccess, type);
            }
        });
    }

    public void setFindWearCmd(int cmd) {
        mModel.setFindWearCmd(cmd, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // The second argument is always 0 here.
                mView.setFindWearCmdResult(isSuccess, 0);
            }
        });
    }

    /* the new-version mark of the firmware row is stored before the view hears */
    public void checkBleVersion() {
        mView.showCheckBleVersionLoading();
        mModel.checkBleVersion(mCompositeDisposable, new BaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult result) {
                // A flag of 1 stores true, while 0 or a negative flag stores false; on an error
                // the stored mark is left as it was.
                SPDao.getInstance().setIsBleHadNewVersion(result.getFlag() > 0);
                mView.dismissCheckBleVersionLoading();
                mView.checkBleVersionResult(true, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissCheckBleVersionLoading();
                // The result is null on failure, so the view must check the boolean before it
                // reads the result.
                mView.checkBleVersionResult(false, null);
            }
        });
    }

    public void getWatchFace(RequestWatchFace request) {
        mModel.getWatchFace(request, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll watchFaceAll) {
                mView.getWatchFaceResult(watchFaceAll);
            }
        });
    }

    public void getActualWatchPicture() {
        mModel.getActualWatchPicture(mCompositeDisposable, new BaseDisposableObserver<GetActualWatchPictureResult>() {
            @Override
            public void onNext(GetActualWatchPictureResult result) {
                // Stored even when the flag is 0 or less, so a reply without a picture replaces
                // the one saved before.
                SPDao.getInstance().setActualWatchPictureResult(result);
                mView.getActualWatchPictureResult(result.getFlag() > 0, result);
            }
        });
    }

    /**
     * Returns straight from the model with no observer, unlike the server calls above.
     */
    public BatteryInfo queryBatteryInfoDao() {
        return mModel.queryBatteryInfoDao();
    }

    public List<AlarmInfoDao> queryAlarmDao(int enable) {
        return mModel.queryAlarmDao(enable);
    }

    public void restAPPData() {
        mModel.restAPPData();
    }
}
