/*
 * Declares the heart-rate detail screen's two calls: reading a day's stored readings and starting
 * a measurement on the watch.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface DetailsRateModel {
    /* the day's readings (yyyyMMdd), oldest first */
    void queryRateOfDay(String calendar, CompositeDisposable compositeDisposable, DisposableObserver<List<HeartRateInfoDao>> observer);

    /**
     * The observer gets whether the watch accepted the start.
     */
    void startHeartRateTest(int mode, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
