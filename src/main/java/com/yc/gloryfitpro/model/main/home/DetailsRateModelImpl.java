/*
 * Both calls run on an io thread and deliver to the observer on the main thread, with their
 * subscriptions held in the caller's CompositeDisposable. The database read emits the DaoHelper's
 * list; the watch call emits its success flag.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The heart-rate detail screen's data: the stored readings and a measurement on the watch */
public class DetailsRateModelImpl extends BaseModel implements DetailsRateModel {

    @Override
    public void queryRateOfDay(String calendar, CompositeDisposable compositeDisposable, DisposableObserver<List<HeartRateInfoDao>> observer) {
        // fromCallable rejects null, so a null list from queryRateInfoByCal arrives as onError.
        compositeDisposable.add(Observable.fromCallable(() -> getDaoHelper().queryRateInfoByCal(calendar, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void startHeartRateTest(int mode, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // mode goes to the SDK unchanged, and an SDK exception becomes onError.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().startHeartRateTest(mode).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
