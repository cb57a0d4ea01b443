/*
 * Four independent setters share one pattern: the choice goes to the model with the inherited
 * disposable container, and the watch's flag comes back with the same choice. Three of the choices
 * are int codes passed through as given; the distance choice is the boolean isKmType.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.UnitSetModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Sends each unit choice to the watch and hands the answer, with the value sent, to the view on
 * the main thread. It stores nothing: the screen stores on success.
 */
public class UnitSetPresenter extends BasePresenter<UnitSetModel, UnitSetView> {

    public UnitSetPresenter(UnitSetModel model, UnitSetView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The int code is not checked here, and the view method it reaches is
     * setUnitTemperatureResult.
     */
    public void setTemperatureUnit(int type) {
        mModel.setTemperatureUnit(type, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setUnitTemperatureResult(isSuccess, type);
            }
        });
    }

    /**
     * Unlike the other three, this choice is a boolean and comes back as one.
     */
    public void setUnitDisplay(boolean isKmType) {
        mModel.setUnitDisplay(isKmType, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setUnitDisplayResult(isSuccess, isKmType);
            }
        });
    }

    public void setWeightUnit(int type) {
        mModel.setWeightUnit(type, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setWeightUnitResult(isSuccess, type);
            }
        });
    }

    /**
     * The time-format code goes to the watch and comes back unchanged.
     */
    public void setTimeFormatDisplay(int type) {
        mModel.setTimeFormatDisplay(type, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setTimeFormatDisplayResult(isSuccess, type);
            }
        });
    }
}
