/*
 * Sends profile saves and reads to the server and clears the image cache. Both saves pass through
 * signed, which writes the stored user id and access token into the request before MD5Sig turns it
 * into the sent parameter. Every network call then goes through run, which subscribes on the IO
 * scheduler, delivers on the main thread and adds the subscription to the caller's
 * CompositeDisposable, so disposing that cancels the call.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.login.UserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/* Profile requests: each one signed with the stored user key and token, as the login group's requests are */
public class PersonageModelImpl extends BaseModel implements PersonageModel {

    @Override
    public void setUserInfo(UpdateUserInfoRequest request, File head, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        // Multipart form: the signed request travels as a text/plain part named data, and the
        // avatar as an image/jpeg part named head that carries the file's own name.
        Map<String, RequestBody> form = new HashMap<>();
        form.put("data", RequestBody.create(MediaType.parse("text/plain"), signed(request)));
        MultipartBody.Part part = MultipartBody.Part.createFormData("head", head.getName(), RequestBody.create(MediaType.parse("image/jpeg"), head));
        run(getNetServiceApi().setUserHead(form, part), compositeDisposable, observer);
    }

    @Override
    public void setUserInfo(UpdateUserInfoRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        run(getNetServiceApi().setUserInfo(formData(signed(request))), compositeDisposable, observer);
    }

    /* the login status is not part of the request: the key and token say who asks */
    @Override
    public void getUserInfo(int loginStatus, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observer) {
        String requestParam = MD5Sig.encryptionContent(new UserInfoRequest(SPDao.getInstance().getUserId(), SPDao.getInstance().getAccessToken()).toString());
        run(getNetServiceApi().getUserInfo(formData(requestParam)), compositeDisposable, observer);
    }

    @Override
    public void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> observer) {
        // A new SystemSettingModelImpl does the clearing on each call, so this class keeps no
        // state of its own for it.
        new SystemSettingModelImpl().clearImageDiskCache(context, compositeDisposable, observer);
    }

    /**
     * Changes the caller's request in place: its id and access_token are overwritten with the
     * stored values, so any set before are lost.
     */
    private static String signed(UpdateUserInfoRequest request) {
        request.setId(SPDao.getInstance().getUserId());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        return MD5Sig.encryptionContent(request.toString());
    }

    private static <T> void run(Observable<T> request, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
