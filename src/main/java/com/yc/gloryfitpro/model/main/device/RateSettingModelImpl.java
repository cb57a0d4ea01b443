/*
 * Sends the heart-rate settings to the watch. Each public method wraps its SDK call in a lambda
 * and passes it to send, which runs it on an io thread. The observer gets the Response's success
 * flag on the main thread. Every chain is registered in the caller's CompositeDisposable, so
 * clearing it cancels any answer not yet delivered.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* Each call blocks on the watch, so it runs on io and answers on main. */
public class RateSettingModelImpl extends BaseModel implements RateSettingModel {

    @Override
    public void set24HourRate(boolean open, int cycleMinutes, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // open and cycleMinutes go to the SDK unchanged; no range is checked here.
        send(() -> getUteBleConnection().set24HourRate(open, cycleMinutes), compositeDisposable, observer);
    }

    @Override
    public void setHighestRateAlarm(boolean open, int rate, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setHighestRateAlarm(open, rate), compositeDisposable, observer);
    }

    @Override
    public void setLowestRateAlarm(boolean open, int rate, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setLowestRateAlarm(open, rate), compositeDisposable, observer);
    }

    @Override
    public void setHeartWarning(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setHeartWarning(open), compositeDisposable, observer);
    }

    /**
     * defer postpones call.call() until subscription, so the watch is contacted on io and a thrown
     * exception becomes onError.
     */
    private void send(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call().isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
