/*
 * Implements the AI watch background model by delegating device calls to the BLE connection and
 * storage calls to the DAO helper, both obtained from BaseModel. Each of the four observer-based
 * methods wraps one blocking device call in an Observable that runs on the io scheduler and
 * delivers on the Android main thread. Each adds its subscription to the caller's
 * CompositeDisposable, so disposing it drops pending results. The upload and DAO methods run
 * directly on the caller's thread.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class AIWatchBgModelImpl extends BaseModel implements AIWatchBgModel {

    @Override
    public void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // defer postpones the device call until subscription, so it runs on the io thread chosen
        // by subscribeOn instead of on the calling thread; if the call throws, or returns null
        // (which Observable.just rejects), the observer receives onError.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().getImageWatchFace()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().setImageWatchFace(imageWatchFaceConfig)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public Future<?> uploadImageWatchFace(File srcFile, int fileVersion, FileService.Callback callback) {
        // Delegates straight through without any scheduler, so whichever thread calls this starts
        // the upload; the Future and callback come from the connection unchanged.
        return getUteBleConnection().uploadImageWatchFace(srcFile,fileVersion,callback);
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    @Override
    public void saveAIWatchHistoryDao(AIWatchHistoryDao data) {
        getDaoHelper().saveAIWatchHistoryDao(data);
    }

    @Override
    public void setAIWatchVoiceContent(AIWatchVoiceContent aiVoiceContent, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // Only isSuccess of the device Response is emitted, so the observer sees true or false and
        // any other response data is dropped.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Boolean>>) () ->
                Observable.just(getUteBleConnection().setAIWatchVoiceContent(aiVoiceContent).isSuccess())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void setAIWatchStatus(AIWatchStatus aiWatchStatus, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Boolean>>) () ->
                Observable.just(getUteBleConnection().setAIWatchStatus(aiWatchStatus).isSuccess())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }
}
