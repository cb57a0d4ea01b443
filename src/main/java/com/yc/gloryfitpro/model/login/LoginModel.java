/*
 * Declares the login calls the login screens make. Each call takes the caller's
 * CompositeDisposable and an observer, so the result arrives later on the observer, and disposing
 * the container cancels the request.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.result.login.LoginKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* Logins at the app's server */
public interface LoginModel {

    /**
     * The answer is a LoginKeyResult, the same result type that the third-party login returns.
     */
    void emailLogin(String email, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginKeyResult> observer);

    /* platform: 0 QQ, 1 WeChat, 3 Twitter, 5 Facebook, 7 Google */
    void otherLogin(int platform, String openId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<LoginKeyResult> observer);

    void getUserInfo(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observer);

    /**
     * This call answers with a WechatTokenResult rather than a login result, so its output reaches
     * the caller before any login call is made with it.
     */
    void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatTokenResult> observer);
}
