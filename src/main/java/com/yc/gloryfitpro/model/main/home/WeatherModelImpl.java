/*
 * Subscribes the Retrofit call for the coordinates on an io thread, so the request runs there. It
 * delivers the WeatherResult on the main thread and keeps the subscription in the caller's
 * CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.WeatherResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The weather the app's server holds for the phone's place */
public class WeatherModelImpl extends BaseModel implements WeatherModel {

    @Override
    public void getWeather(double lat, double lon, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResult> observer) {
        // A network or HTTP error arrives as onError.
        compositeDisposable.add(getNetServiceApi().getWeather(lat, lon)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
