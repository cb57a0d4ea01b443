package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The body-temperature settings sent to the watch; each observer learns whether the watch took them */
public interface TemperatureSettingModel {

    void setTemperatureAutoTest(boolean open, int cycleMinutes, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /* minutes of the day */
    void setTemperatureTimePeriod(int from, int to, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setTemperatureHighAlarm(boolean open, int tenthsCelsius, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /* 0 Celsius, 1 Fahrenheit */
    void setTemperatureUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
