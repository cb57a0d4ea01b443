/*
 * Builds an app-version check request, encrypts it and sends it through the network service,
 * delivering the result to the caller's observer on the main thread. getAppUpdate writes the
 * version code, phone language, an empty IMEI and a fixed app key into the caller's request object
 * before serializing it, so that object is changed in place. The call runs on the IO scheduler,
 * and its subscription is added to the caller's CompositeDisposable, so disposing that container
 * cancels it.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.pm.PackageManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.RSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AboutModelImpl extends BaseModel implements AboutModel {
    @Override
    public void getAppUpdate(GetAppVersionRequest dataRequest, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> observer) {
        // The version code comes from the installed package and falls back to 0 on a failed lookup
        // or a negative value, so the server always receives a non-negative number.
        dataRequest.setVersioncode(String.valueOf(getAppVersionCode()));
        dataRequest.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        dataRequest.setImei("");
        //设置项目appkey
        String appkey = "YOUR_APP_KEY";
        dataRequest.setAppkey(appkey);
        // The request's toString text is the payload; it is RSA-encrypted by the split helper, and
        // the ciphertext is wrapped by formData.
        String userParams = dataRequest.toString();
        String requestPram = RSAUtils.encryptByPublicKeyForSplitForChinese(userParams);
        compositeDisposable.add(getNetServiceApi().getAppUpdate(formData(requestPram))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Reads versionCode of this app's own package through the application context and returns 0
     * when the lookup throws NameNotFoundException.
     */
    private int getAppVersionCode() {
        int versionCode = 0;
        try {
            versionCode = MyApplication.getMyApp().getPackageManager().getPackageInfo(MyApplication.getMyApp().getPackageName(), 0).versionCode;
            // Negative codes are clamped to 0, and non-negative ones pass through unchanged.
            if (versionCode >= 0) {

            } else {
                versionCode = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;

    }
}
