/*
 * Implements the Strava calls over the shared network service and reads stored GPS and sport
 * records through BaseModel's DAO helper. Each network method builds one request, subscribes on
 * the IO scheduler, delivers to the caller's observer on the main thread, and adds the
 * subscription to the caller's CompositeDisposable so it can be disposed along with the others.
 * The token and refresh calls send fixed client credentials with the OAuth grant type that matches
 * the exchange. cancelStravaOauth takes the token saved in SPDao instead of a parameter. Apart
 * from the GPS history query, the database reads run on the calling thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class StravaModelImpl extends BaseModel implements StravaModel {
    @Override
    public void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer) {
        // Grant type authorization_code trades the one-time code from the authorization redirect
        // for tokens.
        compositeDisposable.add(getNetServiceApi().getStravaToken("YOUR_STRAVA_CLIENT_ID", "YOUR_STRAVA_CLIENT_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void getStravaRefreshToken(String refresh_token, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer) {
        // Grant type refresh_token asks for a new access token using the given refresh token, with
        // the same fixed client credentials.
        compositeDisposable.add(getNetServiceApi().getStravaRefreshToken("YOUR_STRAVA_CLIENT_ID", "YOUR_STRAVA_CLIENT_SECRET", refresh_token, "refresh_token")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void cancelStravaOauth(CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer) {
        // The token is read from preferences, so it must have been stored after a successful
        // exchange before this call can cancel anything.
        String token = SPDao.getInstance().getStravaToken();
        compositeDisposable.add(getNetServiceApi().cancelStravaOauth(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void createStravaActivity(String name, String type, String start_date_local, long elapsed_time, float distance, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer) {
        compositeDisposable.add(getNetServiceApi().createStravaActivity(name, type, start_date_local, elapsed_time, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Synchronous check on the caller's thread of whether GPS rows exist for the training ID.
     */
    public boolean queryIfIsExistGpsData(Long trainingID) {
        return getDaoHelper().queryIfIsExistGpsData(trainingID);
    }

    public void getSportHistoryGpsData(CompositeDisposable compositeDisposable, String trainingId, DisposableObserver<Response<List<GPSDataDao>>> observer) {
        // defer postpones the query until subscription, so it runs on the IO thread chosen below
        // and not on the caller's thread.
        compositeDisposable.add(Observable.defer(() -> {
            List<GPSDataDao> daoList = new ArrayList<>();
            // A null or empty trainingId skips the query and yields an empty list; a non-numeric
            // one makes Long.valueOf throw, and defer turns that into onError for the observer.
            if (!TextUtils.isEmpty(trainingId)) {
                daoList = getDaoHelper().queryGpsData(Long.valueOf(trainingId), 1);
            }
            // The list is wrapped with the fixed code 100000 whether or not any rows were found.
            return Observable.just(new Response<>(100000, daoList));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void createStravaUploadsGps(MultipartBody.Part part, String external_id, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> observer) {
        // The data type is fixed to gpx, so the multipart part must carry a GPX file; external_id
        // is passed through unchanged.
        compositeDisposable.add(getNetServiceApi().createStravaUploadsGps(part, external_id, "gpx")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public List<SportDataDao> getSportData(String macAddress) {
        return getDaoHelper().queryAllSportInfoDao(macAddress);
    }

}
