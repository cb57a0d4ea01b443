/*
 * Declares the weather fetch for a latitude and longitude; the observer receives the server's
 * WeatherResult.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.net.entity.result.WeatherResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface WeatherModel {
    void getWeather(double lat, double lon, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResult> observer);
}
