package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.UnitSetModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends each unit choice to the watch off the main thread and hands the answer, with the value
 * sent, to the view on the main thread. It stores nothing: the screen stores on success.
 */
public class UnitSetPresenter extends BasePresenter<UnitSetModelImpl, UnitSetView> {

    public UnitSetPresenter(UnitSetModelImpl model, UnitSetView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setTemperatureUnit(int type) {
        sendToWatch(() -> mModel.setTemperatureUnit(type), isSuccess -> mView.setUnitTemperatureResult(isSuccess, type));
    }

    public void setUnitDisplay(boolean isKmType) {
        sendToWatch(() -> mModel.setUnitDisplay(isKmType), isSuccess -> mView.setUnitDisplayResult(isSuccess, isKmType));
    }

    public void setWeightUnit(int type) {
        sendToWatch(() -> mModel.setWeightUnit(type), isSuccess -> mView.setWeightUnitResult(isSuccess, type));
    }

    public void setTimeFormatDisplay(int type) {
        sendToWatch(() -> mModel.setTimeFormatDisplay(type), isSuccess -> mView.setTimeFormatDisplayResult(isSuccess, type));
    }

    private void sendToWatch(Callable<Boolean> call, Result result) {
        mCompositeDisposable.add(Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        result.onResult(isSuccess);
                    }
                }));
    }

    private interface Result {
        void onResult(boolean isSuccess);
    }
}
