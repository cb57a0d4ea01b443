/*
 * Each method wraps one SDK call in defer, so it runs at subscription on an io thread and is
 * observed on the main thread. The two queries hand over the SDK's Response untouched, while
 * setWorldClock reduces it to its success flag.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The watch's world clocks; each call blocks on the watch, so it runs on io and answers on main. */
public class WorldClockModelImpl extends BaseModel implements WorldClockModel {

    @Override
    public void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> observer) {
        // Observable.just cannot carry null, so a null Response from the SDK would arrive as
        // onError, not onNext.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().querySupportWorldClockCount()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> observer) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().queryWorldClock()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setWorldClock(List<WorldClockInfo> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The list is read when the io work runs, not when this method is called, so edits made to
        // it in between are what get sent.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setWorldClock(list).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
