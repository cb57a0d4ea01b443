package com.yc.gloryfitpro.model.main.mime;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* A page the app's server serves: the privacy policy or the user agreement */
public interface AgreementModel {

    void getPage(String path, CompositeDisposable compositeDisposable, DisposableObserver<String> observer);
}
