/*
 * Every method has the same shape: pass the values and the inherited disposable container to the
 * model, then return the watch's success flag with the exact values that were sent. Nothing is
 * checked or stored here, so neither the rate limits nor the cycle length are range-checked in
 * this code.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.RateSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RateSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/* Sends each heart-rate setting to the watch and hands the answer, with the values sent, to the view on the main thread. The screen stores on success. */
public class RateSettingPresenter extends BasePresenter<RateSettingModel, RateSettingView> {

    public RateSettingPresenter(RateSettingModel model, RateSettingView view) {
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
     * cycleMinutes comes back together with open, so the screen can store the pair together on
     * success.
     */
    public void set24HourRate(boolean open, int cycleMinutes) {
        mModel.set24HourRate(open, cycleMinutes, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.set24HourRateResult(isSuccess, open, cycleMinutes);
            }
        });
    }

    /**
     * The high and low alarms are separate calls. A screen that sets both gets two independent
     * answers and may store one without the other.
     */
    public void setHighestRateAlarm(boolean open, int rate) {
        mModel.setHighestRateAlarm(open, rate, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setHighestRateAlarmResult(isSuccess, open, rate);
            }
        });
    }

    public void setLowestRateAlarm(boolean open, int rate) {
        mModel.setLowestRateAlarm(open, rate, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setLowestRateAlarmResult(isSuccess, open, rate);
            }
        });
    }

    public void setHeartWarning(boolean open) {
        mModel.setHeartWarning(open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setHeartWarningResult(isSuccess, open);
            }
        });
    }
}
