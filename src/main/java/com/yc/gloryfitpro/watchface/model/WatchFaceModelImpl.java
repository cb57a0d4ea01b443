/*
 * Serves the watch-face screens from three sources: the app's server through getNetServiceApi, the
 * watch through getUteBleConnection, and the local database through getDaoHelper. Most calls build
 * an Observable that works on the io scheduler, reports on the main thread, and is added to the
 * caller's CompositeDisposable, so disposing that container stops delivery. Watch calls sit inside
 * Observable.defer, so the blocking SDK call runs only at subscription. Face ids and screen
 * parameters from the watch are stored before being passed on. Every download goes through one
 * private method that streams the body to a file while reporting percent.
 */
package com.yc.gloryfitpro.watchface.model;

import android.graphics.Bitmap;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByIds;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/* The watch-face catalogue on the app's server, the faces on the watch, and what the phone keeps of both */
public class WatchFaceModelImpl extends BaseModel implements WatchFaceModel {
    /**
     * One thread shared by every instance, so queued image-face downloads run one after another in
     * submission order.
     */
    private static final ExecutorService DOWNLOADER = Executors.newSingleThreadExecutor();

    @Override
    public void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        // Platform and language are written into the caller's request object before sending,
        // overwriting whatever it already held.
        fillDevice(requestWatchFace);
        mCompositeDisposable.add(getNetServiceApi().getWatchFace(requestWatchFace)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        fillDevice(requestWatchFace);
        mCompositeDisposable.add(getNetServiceApi().getWatchFaceExtinguish(requestWatchFace)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceByIds(List<String> stringList, int useOf, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        // Unlike the other catalogue calls, this one builds its own request from the ids and
        // useOf, and fills platform and language the same way fillDevice does.
        RequestWatchFaceByIds request = new RequestWatchFaceByIds();
        request.setPlatform(SPDao.getInstance().getDevicePlatform());
        request.setLanguage(Locale.getDefault().getLanguage());
        request.setUseOf(useOf);
        request.setBleIds(stringList);
        mCompositeDisposable.add(getNetServiceApi().getWatchFaceByIds(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFaceByClass, CompositeDisposable mCompositeDisposable, DisposableObserver<WatchFaceByClass> disposableObserver) {
        requestWatchFaceByClass.setPlatform(SPDao.getInstance().getDevicePlatform());
        requestWatchFaceByClass.setLanguage(Locale.getDefault().getLanguage());
        mCompositeDisposable.add(getNetServiceApi().getWatchFaceByClass(requestWatchFaceByClass)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    /* fetches the file on the calling thread: 0 when it is stored, -1 when not */
    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad) {
        // Blocks the calling thread until the whole body is written, storing progress on the
        // request as it goes. Any exception, whether from the network, the file or the progress
        // step, turns into -1.
        try {
            download(requestDownLoad.getUrl(), requestDownLoad.getFile(), requestDownLoad::setProgress);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void getWatchFaceInfo(int requestWatchFaceInfoId, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // defer runs the watch query only when the observer subscribes, on the io thread. Anything
        // thrown inside reaches the observer's onError.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () -> {
                    Response<List<String>> response = getUteBleConnection().getWatchFaceInfo(requestWatchFaceInfoId);
                    // Face ids are stored only on success, but the response reaches the observer
                    // either way, so the observer has to check isSuccess itself.
                    if (response.isSuccess()) {
                        List<DeviceWatchFaceDao> list = new ArrayList<>();
                        for (String id : response.getData()) {
                            list.add(new DeviceWatchFaceDao(null, id));
                        }
                        getDaoHelper().saveDeviceWatchFaceDao(list);
                    }
                    return Observable.just(response);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The SDK's response goes to the observer unchanged and nothing is stored.
        // getImageWatchFace, resetImageWatchFace, both setImageWatchFace overloads and
        // sortWatchFace follow the same pattern.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().applyWatchFace(applyWatchFace)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    /* JieLi watches: the face transfers need the RCSP link, which is up while the watch is connected */
    @Override
    public void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
                    // The result is simply whether the watch is connected at this moment; no
                    // further exchange with the watch is made here.
                    boolean pass = getUteBleConnection().isConnected();
                    // The callback runs before the flag is stored, so code that reads the stored
                    // flag during the callback sees the previous value.
                    onWatchCallback.onRcspInit(SPDao.getInstance().getLastConnectBleMac(), pass);
                    SPDao.getInstance().setJlWatchFaceConnectedPass(pass);
                    return Observable.just(pass);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getServerImageWatchFaceRk(CompositeDisposable mCompositeDisposable, DisposableObserver<List<WatchFaceCustomInfo>> disposableObserver) {
        mCompositeDisposable.add(getNetServiceApi().getServerImageWatchFaceRk()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getImageWatchFaceDefaultBg(CompositeDisposable mCompositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver) {
        mCompositeDisposable.add(getNetServiceApi().getImageWatchFaceDefaultBg()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void getImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().getImageWatchFace()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void resetImageWatchFace(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<Bitmap>>>) () ->
                        Observable.just(getUteBleConnection().resetImageWatchFace()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(ImageWatchFaceConfig imageWatchFaceConfig, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().setImageWatchFace(imageWatchFaceConfig)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(Bitmap bitmap, int assistance, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<Bitmap>>>) () ->
                        Observable.just(getUteBleConnection().setImageWatchFace(bitmap, assistance)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public Future<?> uploadImageWatchFace(File imageWatchFaceBinFile, int fileListVersion, FileService.Callback callback) {
        // Returns the SDK's Future directly, with no Rx wrapping. Progress, completion and failure
        // arrive only through the callback.
        return getUteBleConnection().uploadImageWatchFace(imageWatchFaceBinFile, fileListVersion, callback);
    }

    @Override
    public void uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback, CompositeDisposable mCompositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The observer gets only the Boolean returned by the SDK call; transfer progress goes to
        // the callback.
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Boolean>>) () ->
                        Observable.just(getUteBleConnection().uploadImageWatchFace(bitmap, callback)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return getUteBleConnection().uploadWatchFace(watchFaceFile, callback);
    }

    /* asks the watch, and keeps what it says as the phone's copy of its parameters */
    @Override
    public void getWatchFaceParams(CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () -> {
                    Response<WatchFaceParams> response = getUteBleConnection().getWatchFaceParams();
                    // Parameters are saved only on success; the response reaches the observer
                    // either way.
                    if (response.isSuccess()) {
                        WatchFaceParams params = response.getData();
                        getDaoHelper().saveWatchFaceParamsDao(new WatchFaceParamsDao(null, params.getWidth(), params.getHeight(),
                                params.getExtinguishCount(), params.getMaxWatchFaceCount(), params.getScreenCorner()));
                    }
                    return Observable.just(response);
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    @Override
    public void saveDeviceWatchFaceDao(DeviceWatchFaceDao data) {
        getDaoHelper().saveDeviceWatchFaceDao(data);
    }

    @Override
    public void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> data) {
        getDaoHelper().saveDeviceWatchFaceDao(data);
    }

    @Override
    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return getDaoHelper().queryDeviceWatchFaceDao();
    }

    @Override
    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String watchId) {
        return getDaoHelper().queryDeviceWatchFaceDao(watchId);
    }

    @Override
    public void saveWatchFaceInfoDao(WatchFaceInfoDao data) {
        getDaoHelper().saveWatchFaceInfoDao(data);
    }

    @Override
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> data) {
        // Saves one record per call, whereas the device-face list overload hands the whole list
        // over at once. An empty list saves nothing.
        for (WatchFaceInfoDao dao : data) {
            getDaoHelper().saveWatchFaceInfoDao(dao);
        }
    }

    @Override
    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return getDaoHelper().queryWatchFaceInfoDao();
    }

    @Override
    public boolean isWatchFaceInfoDaoExist(String watchFaceId) {
        // True whenever the database returns a record for the id.
        return getDaoHelper().queryWatchFaceInfoDao(watchFaceId) != null;
    }

    @Override
    public void sortWatchFace(List<String> stringList, CompositeDisposable mCompositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        mCompositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<?>>>) () ->
                        Observable.just(getUteBleConnection().sortWatchFace(stringList)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    /* the observer hears the request again at each step of progress; the int is 0 once started */
    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad, CompositeDisposable mCompositeDisposable, DisposableObserver<RequestDownLoad> disposableObserver) {
        // create runs the download on the io thread at subscription, and an exception from it
        // reaches onError. The value returned below says nothing about the outcome.
        mCompositeDisposable.add(Observable.<RequestDownLoad>create(emitter -> {
                    download(requestDownLoad.getUrl(), requestDownLoad.getFile(), progress -> {
                        requestDownLoad.setProgress(progress);
                        // Every onNext carries the same request object. The observer therefore
                        // reads its progress when the event arrives on the main thread, and that
                        // can be a later value than the one emitted.
                        emitter.onNext(requestDownLoad);
                    });
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
        // Always 0, returned before the download has begun.
        return 0;
    }

    @Override
    public Future<?> downloadImageWatchFace(File srcFile, String url, int what, FileService.Callback callback) {
        // The returned Future lets the caller cancel the job.
        return DOWNLOADER.submit(() -> {
            try {
                download(url, srcFile, callback::onProgress);
                // onComplete follows the final 100 that download reports. On any exception, onFail
                // receives the caller's what value instead, and no completion is sent.
                callback.onComplete();
            } catch (Exception e) {
                callback.onFail(what);
            }
        });
    }

    /**
     * Language is the default locale's language code alone, for example "en", with no region.
     */
    private void fillDevice(RequestWatchFace requestWatchFace) {
        requestWatchFace.setPlatform(SPDao.getInstance().getDevicePlatform());
        requestWatchFace.setLanguage(Locale.getDefault().getLanguage());
    }

    private interface Progress {
        void onProgress(int percent);
    }

    private void download(String url, File file, Progress progress) throws IOException {
        // blockingFirst waits on the current thread for the response, so download always blocks
        // whichever thread calls it.
        ResponseBody body = getNetServiceApi().downloadFile(url).blockingFirst();
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[4096];
        // try-with-resources closes the network stream and the file even when a read or write
        // throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Example: with an 8192-byte body, a first read of 4096 bytes reports 50. An
                // unknown length (contentLength −1) reports 0 on every read. Multiplying the long
                // by 100 before dividing keeps small shares from truncating to 0.
                progress.onProgress(total > 0 ? (int) (done * 100 / total) : 0);
            }
        }
        // Sent only after the loop ends normally, so a successful download always finishes at 100,
        // even when the length was unknown. An exception skips it.
        progress.onProgress(100);
    }
}
