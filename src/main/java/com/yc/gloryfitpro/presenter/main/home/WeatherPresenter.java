/*
 * Asks the model for the weather at a latitude and longitude and passes the result to the view.
 * The request is held in the composite disposable that unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.model.main.home.WeatherModel;
import com.yc.gloryfitpro.net.entity.result.WeatherResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/* The weather screen: the server's weather for a place; a request that fails shows the no-network notice (an error with no text) */
public class WeatherPresenter extends BasePresenter<WeatherModel, WeatherView> {

    public WeatherPresenter(WeatherModel model, WeatherView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getWeather(double lat, double lon) {
        mModel.getWeather(lat, lon, mCompositeDisposable, new BaseDisposableObserver<WeatherResult>() {
            @Override
            public void onNext(WeatherResult result) {
                mView.getWeatherResult(result);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. The view is then given null instead of any
                // text from the exception, so every failure shows the same way.
                super.onError(e);
                mView.showError(null);
            }
        });
    }
}
