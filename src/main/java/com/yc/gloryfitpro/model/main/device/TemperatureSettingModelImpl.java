/*
 * Sends the body-temperature settings to the watch through send, which runs each SDK call on an io
 * thread. The success flag is emitted on the main thread, and the chain is registered in the
 * caller's CompositeDisposable. Only the time period is converted before it is sent; the other
 * arguments pass through unchanged.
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
public class TemperatureSettingModelImpl extends BaseModel implements TemperatureSettingModel {

    @Override
    public void setTemperatureAutoTest(boolean open, int cycleMinutes, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setTemperatureAutoTest(open, cycleMinutes), compositeDisposable, observer);
    }

    @Override
    public void setTemperatureTimePeriod(int from, int to, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Each minute-of-day value is split into hour and minute: from 450 and to 1290 are sent as
        // 7:30 and 21:30.
        send(() -> getUteBleConnection().setTemperatureTimePeriod(from / 60, from % 60, to / 60, to % 60), compositeDisposable, observer);
    }

    @Override
    public void setTemperatureHighAlarm(boolean open, int tenthsCelsius, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setTemperatureHighAlarm(open, tenthsCelsius), compositeDisposable, observer);
    }

    @Override
    public void setTemperatureUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // This sends the same setting as UnitSetModelImpl.setTemperatureUnit; both call the SDK's
        // setTemperatureUnit.
        send(() -> getUteBleConnection().setTemperatureUnit(unit), compositeDisposable, observer);
    }

    /**
     * A thrown SDK exception reaches onError through defer, and the Response's data is ignored.
     */
    private void send(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call().isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
