/*
 * Implements the general settings by running each blocking SDK call from getUteBleConnection()
 * inside an Observable. The Observable subscribes on the io scheduler and delivers on Android's
 * main thread. The language query emits the list itself. Every other method hands send a lambda,
 * and send reduces the SDK's Response to its success flag. Each chain is added to the caller's
 * CompositeDisposable, so clearing it disposes the observer and a later answer is dropped.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* Each call blocks on the watch, so it runs on io and answers on main. */
public class GeneralSettingModelImpl extends BaseModel implements GeneralSettingModel {

    @Override
    public void querySupportLanguageList(CompositeDisposable compositeDisposable, DisposableObserver<List<Integer>> observer) {
        // defer runs the query only when subscribeWith subscribes, and subscribeOn moves that
        // subscription to an io thread. An exception thrown by the SDK call reaches
        // observer.onError instead of the caller.
        compositeDisposable.add(Observable.defer(() -> {
                    Response<List<Integer>> response = getUteBleConnection().querySupportLanguageList();
                    // Rx carries no null: an unanswered query gives an empty list
                    return Observable.just(response.isSuccess() && response.getData() != null ? response.getData() : new ArrayList<Integer>());
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setDeviceLanguage(int language, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Like the other setters, the lambda captures the argument, and the SDK call happens later
        // on io, not here.
        send(() -> getUteBleConnection().setDeviceLanguage(language), compositeDisposable, observer);
    }

    @Override
    public void setDoNotDisturb(DoNotDisturbInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setDoNotDisturb(info), compositeDisposable, observer);
    }

    @Override
    public void findWatch(boolean start, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().findWatch(start), compositeDisposable, observer);
    }

    @Override
    public void setFindPhoneSwitch(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setFindPhoneSwitch(open), compositeDisposable, observer);
    }

    @Override
    public void setRemoteCameraSwitch(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setRemoteCameraSwitch(open), compositeDisposable, observer);
    }

    @Override
    public void setScreenOffTime(int seconds, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setScreenOffTime(seconds), compositeDisposable, observer);
    }

    @Override
    public void setRaiseToWake(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().setRaiseToWake(open), compositeDisposable, observer);
    }

    @Override
    public void resetFactory(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        send(() -> getUteBleConnection().resetFactory(), compositeDisposable, observer);
    }

    /**
     * Emits one Boolean, the Response's isSuccess, then completes. A Response of any data type
     * fits because its data is ignored. Example: a watch that rejects the screen-off time gives
     * false on the main thread. An exception thrown by call.call() gives onError and no Boolean.
     */
    private void send(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call().isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
