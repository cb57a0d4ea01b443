/*
 * Sends the display units and time format to the watch. Each method runs its SDK call on an io
 * thread through defer and emits the Response's success flag on the main thread. The chain is kept
 * in the caller's CompositeDisposable, so clearing it drops a pending answer.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* Each call blocks on the watch, so it runs on io and answers on main. */
public class UnitSetModelImpl extends BaseModel implements UnitSetModel {
    @Override
    public void setTemperatureUnit(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The SDK call runs at subscription, on io. An exception from it goes to onError, and the
        // type value passes through unchecked.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setTemperatureUnit(type).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setUnitDisplay(boolean isKmType, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // isKmType is passed to the SDK as the boolean it is; no conversion happens here.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setUnitDisplay(isKmType).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setWeightUnit(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setWeightUnit(type).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setTimeFormatDisplay(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // type goes to the SDK unchanged, so the meaning of its values rests on the SDK.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setTimeFormatDisplay(type).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
