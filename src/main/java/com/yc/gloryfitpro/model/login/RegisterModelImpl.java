/*
 * Carries out sign-up the same way as the login model. A request object's toString text goes
 * through MD5Sig.encryptionContent into the single form field. The Retrofit call then subscribes
 * on io, answers on the main thread and is held by the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.login.EmailCaptchaRequest;
import com.yc.gloryfitpro.net.entity.request.login.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterModelImpl extends BaseModel implements RegisterModel {

    @Override
    public void checkEmailIsExistAndSendCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<LoginBaseResult> observer) {
        // Only the email goes in this first request.
        String requestParam = MD5Sig.encryptionContent(new EmailCaptchaRequest(email).toString());
        compositeDisposable.add(getNetServiceApi().checkEmailIsExistAndSendCaptcha(formData(requestParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void register(String email, String captcha, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginBaseResult> observer) {
        // All three values go in one request, so the server checks the captcha and creates the
        // account in a single call.
        String requestParam = MD5Sig.encryptionContent(new RegisterRequest(email, captcha, password).toString());
        compositeDisposable.add(getNetServiceApi().register(formData(requestParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
