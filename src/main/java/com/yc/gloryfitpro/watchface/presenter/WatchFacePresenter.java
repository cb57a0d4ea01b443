/*
 * Passes each watch-face request from WatchFaceView to WatchFaceModel and hands each result back
 * to the matching view callback. Every async call is tied to mCompositeDisposable, so after
 * unSubscribe clears it no late result reaches the view. Catalogue queries and the
 * default-background query turn an error into a false flag or a null result for the view. The
 * auth, parameter, apply and info calls only log errors through BaseDisposableObserver. Two
 * synchronous methods read stored data instead: the watch's parameters, and the faces the watch
 * holds when it is full.
 */
package com.yc.gloryfitpro.watchface.presenter;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.gloryfitpro.watchface.model.WatchFaceModel;
import com.yc.gloryfitpro.watchface.view.WatchFaceView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;

import java.util.ArrayList;
import java.util.List;

public class WatchFacePresenter extends BasePresenter<WatchFaceModel, WatchFaceView> {
    public WatchFacePresenter(WatchFaceModel model, WatchFaceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void startWatchFaceRcspAuth() {
        // The OnWatchCallback passed here overrides none of its methods; the result the view needs
        // comes through the observer below.
        mModel.startWatchFaceRcspAuth(new OnWatchCallback() {
        }, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean pass) {
                // The view gets a code rather than the boolean: 0 when auth passed, 1 when it did
                // not.
                mView.startWatchFaceRcspAuthResult(pass ? 0 : 1);
            }
        });
    }

    public void getWatchFaceParams() {
        mModel.getWatchFaceParams(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                // The raw Response goes to the view, which has to check isSuccess itself.
                mView.getWatchFaceParamsResult(response);
            }
        });
    }

    /* before the watch has first told its parameters, a blank set (no screen-off faces, no limit) */
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        WatchFaceParamsDao dao = mModel.queryWatchFaceParamsDao();
        // Never returns null, so callers such as getDeviceUpperLimitWatchFaceDao can call getters
        // on the result directly.
        return dao != null ? dao : new WatchFaceParamsDao();
    }

    public void getWatchFaceByClass(RequestWatchFaceByClass request) {
        mModel.getWatchFaceByClass(request, mCompositeDisposable, new BaseDisposableObserver<WatchFaceByClass>() {
            @Override
            public void onNext(WatchFaceByClass result) {
                mView.getWatchFaceByClassResult(result);
            }
        });
    }

    public void getWatchFaceExtinguish(RequestWatchFace request) {
        mModel.getWatchFaceExtinguish(request, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll result) {
                // The boolean tells the view whether result is usable; on error it is false with a
                // null result.
                mView.getWatchFaceExtinguishResult(true, result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError logs the throwable before the view is told, keeping the logging
                // that BaseDisposableObserver gives.
                super.onError(e);
                mView.getWatchFaceExtinguishResult(false, null);
            }
        });
    }

    public void getWatchFace(RequestWatchFace request) {
        mModel.getWatchFace(request, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll result) {
                mView.getWatchFaceResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Here null alone signals failure, unlike the flag-and-result form of the
                // neighbouring methods.
                mView.getWatchFaceResult(null);
            }
        });
    }

    public void applyWatchFace(ApplyWatchFace applyWatchFace) {
        mModel.applyWatchFace(applyWatchFace, mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                // Whether the watch accepted the face is read from the Response by the view.
                mView.applyWatchFaceResult(response);
            }
        });
    }

    public void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao) {
        mModel.saveWatchFaceInfoDao(watchFaceInfoDao);
    }

    public void getWatchFaceInfo(int type) {
        mModel.getWatchFaceInfo(type, mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                mView.getWatchFaceInfoResult(response);
            }
        });
    }

    /* empty while the watch has room for another face; once it holds its limit, the faces one may replace */
    public List<DeviceWatchFaceDao> getDeviceUpperLimitWatchFaceDao(int useOf) {
        List<DeviceWatchFaceDao> deviceFaces = mModel.queryDeviceWatchFaceDao();
        // The limit comes from the stored parameters, so it reflects the last values the watch
        // reported and saved.
        int limit = queryWatchFaceParamsDao().getMaxWatchFaceCount();
        // useOf appears only in this log line; it does not affect the returned list.
        UteLog.i("faces on the watch " + deviceFaces.size() + ", limit " + limit + ", useOf " + useOf);
        // Example: limit 5 with 5 faces stored returns those 5; with 4 stored it returns an empty
        // list. A limit of 0 or less always returns empty.
        return limit > 0 && deviceFaces.size() >= limit ? deviceFaces : new ArrayList<>();
    }

    public void getWatchFaceByIds(List<String> ids, int useOf, boolean isLocal) {
        // isLocal is not sent to the model; it is handed back with the result so the view can tell
        // which request answered.
        mModel.getWatchFaceByIds(ids, useOf, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll result) {
                mView.getWatchFaceByIdsResult(true, result, isLocal);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getWatchFaceByIdsResult(false, null, isLocal);
            }
        });
    }

    public void getImageWatchFaceDefaultBg() {
        mModel.getImageWatchFaceDefaultBg(mCompositeDisposable, new BaseDisposableObserver<GetImageWatchFaceDefaultBgResult>() {
            @Override
            public void onNext(GetImageWatchFaceDefaultBgResult result) {
                mView.getImageWatchFaceDefaultBgResult(true, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getImageWatchFaceDefaultBgResult(false, null);
            }
        });
    }
}
