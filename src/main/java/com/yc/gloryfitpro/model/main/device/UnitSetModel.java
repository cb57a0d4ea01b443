package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* Unit settings sent to the watch; each observer learns whether the watch took the value */
public interface UnitSetModel {

    /* 0 Celsius, 1 Fahrenheit */
    void setTemperatureUnit(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /* true metric, false imperial */
    void setUnitDisplay(boolean isKmType, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /* 0 kg, 1 lb */
    void setWeightUnit(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /* 0 follows the phone, 1 12-hour, 2 24-hour */
    void setTimeFormatDisplay(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
