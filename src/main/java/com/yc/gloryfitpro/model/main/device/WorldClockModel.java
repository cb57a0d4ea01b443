/*
 * Declares the world-clock calls between phone and watch.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface WorldClockModel {

    /**
     * The observer gets the SDK's whole Response, so it must check success before reading the
     * count.
     */
    void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> observer);

    /**
     * Likewise, the clocks come inside the raw Response.
     */
    void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> observer);

    /* emits whether the watch took the whole list */
    void setWorldClock(List<WorldClockInfo> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
