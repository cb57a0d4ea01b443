/*
 * Data-layer contract for the AI watch background feature: reading and writing the device's image
 * watch face, uploading an image file, reading stored watch face params, saving AI watch history,
 * and sending AI voice content and status. Methods taking a CompositeDisposable and
 * DisposableObserver report results asynchronously to that observer, and the caller owns the
 * composite and decides when to dispose it.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.concurrent.Future;

public interface AIWatchBgModel {

    void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * Returns a Future instead of taking an observer, so the caller keeps that handle for the
     * running upload alongside the callback.
     */
    Future<?> uploadImageWatchFace(File srcFile, int fileVersion, FileService.Callback callback);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveAIWatchHistoryDao(AIWatchHistoryDao data);

    /**
     * Observers for voice content and status get only a Boolean, not the full Response.
     */
    void setAIWatchVoiceContent(AIWatchVoiceContent aiVoiceContent, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setAIWatchStatus(AIWatchStatus aiWatchStatus, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
