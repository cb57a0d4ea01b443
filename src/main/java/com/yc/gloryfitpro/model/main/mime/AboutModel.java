/*
 * Declares the app-update check: the observer receives the server's GetAppVersionResult for the
 * given request.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface AboutModel {
    void getAppUpdate(GetAppVersionRequest dataRequest, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> observer);
}
