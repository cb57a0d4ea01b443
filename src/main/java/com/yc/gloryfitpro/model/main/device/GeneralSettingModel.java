/*
 * Declares the calls that read the watch's offered languages and change its general settings, up
 * to a factory reset. Every method takes a CompositeDisposable, which holds the subscription, and
 * an observer that receives the result. Clearing the CompositeDisposable drops an answer that has
 * not arrived yet.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The general settings sent to the watch; each observer learns whether the watch took them */
public interface GeneralSettingModel {

    /* the language ids the watch offers, null when it did not answer */
    void querySupportLanguageList(CompositeDisposable compositeDisposable, DisposableObserver<List<Integer>> observer);

    void setDeviceLanguage(int language, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setDoNotDisturb(DoNotDisturbInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void findWatch(boolean start, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setFindPhoneSwitch(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setRemoteCameraSwitch(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setScreenOffTime(int seconds, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setRaiseToWake(boolean open, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void resetFactory(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
