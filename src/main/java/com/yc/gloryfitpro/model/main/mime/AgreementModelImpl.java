/*
 * Fetches a server page by its path and hands its whole text to the observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class AgreementModelImpl extends BaseModel implements AgreementModel {

    @Override
    public void getPage(String path, CompositeDisposable compositeDisposable, DisposableObserver<String> observer) {
        // map sits before observeOn, so ResponseBody.string() reads the streamed body on the io
        // thread; a read error becomes onError.
        compositeDisposable.add(getNetServiceApi().downloadFile(path)
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
