package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The heart-rate settings sent to the watch; each observer learns whether the watch took them */
public interface RateSettingModel {

    void set24HourRate(boolean open, int cycleMinutes, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setHighestRateAlarm(boolean open, int rate, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setLowestRateAlarm(boolean open, int rate, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setHeartWarning(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
