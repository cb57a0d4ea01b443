/*
 * Carries out the settings actions: account deletion as a signed network request, and image cache
 * clearing through Glide. deleteAccount fills a request from the app ID and the openid, access
 * token and user ID stored in SPDao, passes its toString text through MD5Sig and posts it as form
 * data. clearImageDiskCache clears the memory cache on the calling thread, then clears the disk
 * cache on an IO thread and reports 1 on success or 0 on failure.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.DeleteAccountRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SystemSettingModelImpl extends BaseModel implements SystemSettingModel {
    @Override
    public void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer) {
        DeleteAccountRequest dataRequest = new DeleteAccountRequest();
        dataRequest.setAppid(LoginUtil.getAppID());
        dataRequest.setOpenid(SPDao.getInstance().getOpenID());
        dataRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        dataRequest.setId(SPDao.getInstance().getUserId());
        String userParams = dataRequest.toString();
        //使用MD5加密
        String requestParam = MD5Sig.encryptionContent(userParams);
        compositeDisposable.add(getNetServiceApi().deleteAccount(formData(requestParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> observer) {
        try {
            // Glide requires clearMemory on the main thread, so it runs before any scheduler
            // switch; a failure is only logged, and the disk step still runs.
            Glide.get(context).clearMemory();
            UteLog.e("清除Glide缓存 = ");
        } catch (Exception e) {
            UteLog.e("清除Glide缓存 = 异常0 " + e);
        }

        compositeDisposable.add(Observable.defer(() -> {
            try {
                // Glide's clearDiskCache must not run on the main thread, which is why it sits
                // inside defer subscribed on the IO scheduler.
                Glide.get(context).clearDiskCache();

            } catch (Exception e) {
                UteLog.e("清除Glide缓存 = 异常1 " + e);
                // Failure arrives as the value 0 and not as an error, so the observer's onNext
                // sees 0 or 1.
                return Observable.just(0);
            }
            return Observable.just(1);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));

    }
}
