/*
 * Profile calls: saving the user's details with or without an avatar, reading them back, and
 * clearing the image disk cache. Each call takes a CompositeDisposable that keeps the subscription
 * and an observer that gets the single answer or the error.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;

import java.io.File;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface PersonageModel {
    /* the request's fields with the avatar file */
    void setUserInfo(UpdateUserInfoRequest request, File head, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer);

    /**
     * The same save with no avatar part, only the request's fields.
     */
    void setUserInfo(UpdateUserInfoRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer);

    void getUserInfo(int loginStatus, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> observer);

    /**
     * The observer gets the Integer the clearing produces, not a server answer.
     */
    void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> observer);
}
