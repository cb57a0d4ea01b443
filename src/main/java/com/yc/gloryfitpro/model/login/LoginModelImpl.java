/*
 * Carries out each login call in the same way: it builds a request object and turns it into text
 * with toString. That text goes through MD5Sig.encryptionContent and is wrapped as the single form
 * field from BaseModel.formData. The Retrofit observable that comes back goes through run, which
 * sets the threads and hands the subscription to the caller's container. No method returns
 * anything, so success and failure reach only the observer.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.login.EmailLoginRequest;
import com.yc.gloryfitpro.net.entity.request.login.OtherLoginRequest;
import com.yc.gloryfitpro.net.entity.request.login.UserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.login.WechatTokenRequest;
import com.yc.gloryfitpro.net.entity.result.login.LoginKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LoginModelImpl extends BaseModel implements LoginModel {

    @Override
    public void emailLogin(String email, String password, CompositeDisposable compositeDisposable, DisposableObserver<LoginKeyResult> observer) {
        // The request's toString output is exactly the text that gets encoded and sent. Changing a
        // request class's toString therefore changes what the server receives.
        String requestParam = MD5Sig.encryptionContent(new EmailLoginRequest(email, password).toString());
        run(getNetServiceApi().emailLogin(formData(requestParam)), compositeDisposable, observer);
    }

    @Override
    public void otherLogin(int platform, String openId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<LoginKeyResult> observer) {
        // The platform number is sent as a string; for example, 7 becomes "7".
        String requestParam = MD5Sig.encryptionContent(new OtherLoginRequest(String.valueOf(platform), openId, accessToken).toString());
        run(getNetServiceApi().otherLogin(formData(requestParam)), compositeDisposable, observer);
    }

    @Override
    public void getUserInfo(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observer) {
        String requestParam = MD5Sig.encryptionContent(new UserInfoRequest(userId, accessToken).toString());
        run(getNetServiceApi().getUserInfo(formData(requestParam)), compositeDisposable, observer);
    }

    @Override
    public void getWechatAccessToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<WechatTokenResult> observer) {
        String requestParam = MD5Sig.encryptionContent(new WechatTokenRequest(code).toString());
        run(getNetServiceApi().getWechatAccessToken(formData(requestParam)), compositeDisposable, observer);
    }

    /**
     * This is the subscription step that all four calls share. The request runs on the io
     * scheduler and the observer hears on Android's main thread. Adding the subscription to the
     * caller's CompositeDisposable lets the caller cancel requests that are still pending by
     * disposing or clearing the container.
     */
    private static <T> void run(Observable<T> request, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
