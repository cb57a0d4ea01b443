/*
 * Contract for the AI watch screen: asynchronous read of the device's image watch face through a
 * caller-owned composite and observer, plus lookups of stored watch face params and AI watch
 * history.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface AIWatchModel {

    void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    List<AIWatchHistoryDao> queryAIWatchHistoryDao();
}
