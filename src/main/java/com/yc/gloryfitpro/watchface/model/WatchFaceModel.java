/*
 * Contract for the watch face data layer, covering three kinds of work: requesting watch face
 * lists by request object, ids or class, talking to the connected device (reading info and params,
 * applying, sorting, image watch faces and uploads), and reading and writing watch face records in
 * local storage. Methods that take a CompositeDisposable and DisposableObserver deliver their
 * result asynchronously to that observer, with the caller owning the composite. Methods returning
 * Future hand back a handle to a running transfer, and the rest return their value directly.
 */
package com.yc.gloryfitpro.watchface.model;

import android.graphics.Bitmap;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

public interface WatchFaceModel {

    void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);

    void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);

    /**
     * Unlike getWatchFace, takes bare ids plus useOf instead of a request object, and like it
     * reports a WatchFaceAll.
     */
    void getWatchFaceByIds(List<String> stringList, int useOf, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);

    void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFaceByClass, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceByClass> disposableObserver);

    /**
     * Two downLoadFile overloads exist: this one returns only an int, while the later one also
     * reports a RequestDownLoad to an observer.
     */
    int downLoadFile(RequestDownLoad requestDownLoad);

    void getWatchFaceInfo(int requestWatchFaceInfoId, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * Takes two channels for results: the OnWatchCallback from the jl_rcsp library and a Boolean
     * observer.
     */
    void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void getServerImageWatchFaceRk(CompositeDisposable mCompositeDisposable, DisposableObserver<List<WatchFaceCustomInfo>> disposableObserver);

    void getImageWatchFaceDefaultBg(CompositeDisposable mCompositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver);

    void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void resetImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver);

    /**
     * setImageWatchFace is overloaded: this form sends a prepared ImageWatchFaceConfig and yields
     * a plain Response, while the Bitmap form takes an assistance value and yields a Response
     * carrying a Bitmap.
     */
    void setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void setImageWatchFace(final Bitmap bitmap, final int assistance, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver);

    /**
     * The file form returns a Future for the transfer; the Bitmap form below instead reports a
     * Boolean through an observer, with a callback passed to both.
     */
    Future<?> uploadImageWatchFace(File imageWatchFaceBinFile, int fileListVersion, FileService.Callback callback);

    void uploadImageWatchFace(final Bitmap bitmap, FileService.Callback callback, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver);

    Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback);

    void getWatchFaceParams(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    /**
     * Single-record and list overloads exist for both saveDeviceWatchFaceDao and
     * saveWatchFaceInfoDao.
     */
    void saveDeviceWatchFaceDao(DeviceWatchFaceDao data);

    void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> data);

    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    DeviceWatchFaceDao queryDeviceWatchFaceDao(String watchId);

    void saveWatchFaceInfoDao(WatchFaceInfoDao data);

    void saveWatchFaceInfoDao(List<WatchFaceInfoDao> data);

    List<WatchFaceInfoDao> queryWatchFaceInfoDao();

    /**
     * Answers by watch face id without returning the record, unlike
     * queryDeviceWatchFaceDao(watchId).
     */
    boolean isWatchFaceInfoDaoExist(String watchFaceId);

    void sortWatchFace(List<String> stringList, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    int downLoadFile(RequestDownLoad requestDownLoad, CompositeDisposable mCompositeDisposable, DisposableObserver<RequestDownLoad> disposableObserver);

    /**
     * Takes a File, a url and an int what, and returns a Future like the other transfer methods.
     */
    Future<?> downloadImageWatchFace(File srcFile, String url,int what, FileService.Callback callback);
}
