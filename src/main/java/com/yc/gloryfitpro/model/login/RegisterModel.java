/*
 * Declares the two server calls of sign-up. Both are answered with a LoginBaseResult through the
 * caller's observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* A new account at the app's server */
public interface RegisterModel {

    void checkEmailIsExistAndSendCaptcha(String email, CompositeDisposable compositeDisposable, DisposableObserver<LoginBaseResult> observer);

    /**
     * The captcha is sent together with the email and the chosen password.
     */
    void register(String email, String captcha, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginBaseResult> observer);
}
