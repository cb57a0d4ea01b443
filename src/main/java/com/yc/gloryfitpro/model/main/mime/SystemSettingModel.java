/*
 * Declares two settings actions, deleting the user's account on the server and clearing Glide's
 * image caches, each reporting its outcome through the supplied observer.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface SystemSettingModel {

    void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer);

    void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> observer);
}
