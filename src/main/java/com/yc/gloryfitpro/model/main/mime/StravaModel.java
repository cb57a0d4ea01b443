/*
 * Declares the Strava operations a presenter can ask for: exchange an authorization code or a
 * refresh token for a token result, cancel the OAuth grant, create a manual activity, upload a GPS
 * file, and read stored sport records for a device. The network methods return nothing and report
 * through the supplied DisposableObserver, registering their subscription in the caller's
 * CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MultipartBody;

public interface StravaModel {
    void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer);

    void getStravaRefreshToken(String refresh_token, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer);

    void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer);

    void createStravaActivity(String name, String type, String start_date_local, long elapsed_time, float distance, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer);

    void createStravaUploadsGps(MultipartBody.Part part,String external_id, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer);

    /**
     * Returns on the calling thread, unlike the observer-based calls above.
     */
    List<SportDataDao> getSportData(String macAddress);



}
