/*
 * Implements the AI watch model by forwarding the image watch face request to the BLE connection
 * and the two queries to the DAO helper, both taken from BaseModel.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class AIWatchModelImpl extends BaseModel implements AIWatchModel {

    @Override
    public void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // defer runs the device call on the io scheduler at subscription time, results come back
        // on the main thread, and the subscription joins the caller's composite so disposing it
        // cancels delivery.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                Observable.just(getUteBleConnection().getImageWatchFace()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    @Override
    public List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return getDaoHelper().queryAIWatchHistoryDao();
    }
}
