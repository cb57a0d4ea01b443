/*
 * Each call builds a query-string style text and passes it through MD5Sig.encryptionContent. It
 * wraps the result as the single form field and subscribes through the shared run step.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.main.mime.AboutModelImpl;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.main.ElbpTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The main screen's server calls: the app's version check (as the About screen makes it), the login token check and the blood-pressure algorithm's token */
public class MainModelImpl extends AboutModelImpl implements MainModel {

    @Override
    public void checkLoginToken(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        // The text is built by string concatenation rather than a request object; for example, it
        // gives id=12&access_token=abc. The values are inserted as they are, without escaping.
        run(getNetServiceApi().checkLoginToken(formData(MD5Sig.encryptionContent("id=" + userId + "&access_token=" + accessToken))), compositeDisposable, observer);
    }

    @Override
    public void refreshElbpToken(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<ElbpTokenResult> observer) {
        run(getNetServiceApi().refreshElbpToken(formData(MD5Sig.encryptionContent("id=" + userId + "&access_token=" + accessToken))), compositeDisposable, observer);
    }

    @Override
    public void activeElbpAlgorithm(String userId, String elbpToken, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        // This call sends the elbp token in place of the access token, as id=12&elbp_token=xyz.
        run(getNetServiceApi().activeElbpAlgorithm(formData(MD5Sig.encryptionContent("id=" + userId + "&elbp_token=" + elbpToken))), compositeDisposable, observer);
    }

    /**
     * Works like the login model's run. The request runs on io and the observer hears on the main
     * thread, with the subscription kept in the caller's container.
     */
    private static <T> void run(Observable<T> request, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
