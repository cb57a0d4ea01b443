package com.yc.gloryfitpro.model.main;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface MainHomeModel {
    /* true when every kind of record came from the watch and was stored */
    void syncHealthData(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
