/*
 * Each call hands the values and the inherited disposable container to the model. It then returns
 * the watch's flag with the same values, unchanged and unchecked. The four settings are
 * independent calls, each with its own answer.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.TemperatureSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/* Sends each body-temperature setting to the watch and hands the answer, with the values sent, to the view on the main thread. The screen stores on success. */
public class TemperatureSettingPresenter extends BasePresenter<TemperatureSettingModel, TemperatureSettingView> {

    public TemperatureSettingPresenter(TemperatureSettingModel model, TemperatureSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setTemperatureAutoTest(boolean open, int cycleMinutes) {
        mModel.setTemperatureAutoTest(open, cycleMinutes, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setTemperatureAutoTestResult(isSuccess, open, cycleMinutes);
            }
        });
    }

    /**
     * The period bounds are passed as given, with no check here that from comes before to.
     */
    public void setTemperatureTimePeriod(int from, int to) {
        mModel.setTemperatureTimePeriod(from, to, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setTemperatureTimePeriodResult(isSuccess, from, to);
            }
        });
    }

    /**
     * The limit is sent as the int given, with no unit conversion here, even after
     * setTemperatureUnit has chosen a unit.
     */
    public void setTemperatureHighAlarm(boolean open, int tenthsCelsius) {
        mModel.setTemperatureHighAlarm(open, tenthsCelsius, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setTemperatureHighAlarmResult(isSuccess, open, tenthsCelsius);
            }
        });
    }

    /**
     * This unit call is separate from the one in UnitSetPresenter; both only pass the value on and
     * back.
     */
    public void setTemperatureUnit(int unit) {
        mModel.setTemperatureUnit(unit, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setTemperatureUnitResult(isSuccess, unit);
            }
        });
    }
}
