/*
 * Uploads a picture through the model and reports its percent to the view. When the upload
 * completes, three watch calls run in a fixed order: apply the image-face config at the widget
 * position, switch the AI face on, then send the words. The view gets a single true or false at
 * the end. File callbacks are reposted to the main looper before touching the view. unSubscribe
 * stops both halves: the upload Future and the Rx calls held in mCompositeDisposable.
 * saveAIWatchHistoryDao just passes the record to the model.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModel;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.File;
import java.util.concurrent.Future;

/* Sends a generated picture to the watch as its image face with its words on the AI face, and keeps the pictures made */
public class AIWatchBgPresenter extends BasePresenter<AIWatchBgModel, AIWatchView> {
    /**
     * Every FileService callback is posted through this handler, so the view and the later Rx
     * chain start on the main thread whatever thread the upload reports from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the Future of the latest upload so unSubscribe can cancel it. It stays null until
     * sendImageWatchFace has run once.
     */
    private Future<?> upload;

    public AIWatchBgPresenter(AIWatchBgModel model, AIWatchView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Clearing disposes any step of the setImageWatchFace chain still pending, so no result
        // reaches the view after unsubscribing.
        mCompositeDisposable.clear();
        if (upload != null) {
            // cancel(true) may interrupt the running upload; a cancelled upload is not followed by
            // the face-setting steps.
            upload.cancel(true);
        }
    }

    public void saveAIWatchHistoryDao(AIWatchHistoryDao dao) {
        mModel.saveAIWatchHistoryDao(dao);
    }

    /* the picture file goes first, then the widget position makes it the face, then the AI face is switched on with its words */
    public void sendImageWatchFace(File pictureFile, int widgetPosition, String words) {
        upload = mModel.uploadImageWatchFace(pictureFile, 1, new FileService.Callback() {
            @Override
            public void onProgress(int percent) {
                mainHandler.post(() -> mView.sendImageWatchFaceProgress(percent));
            }

            @Override
            public void onComplete() {
                // The face config is sent only after the whole file has arrived, because it refers
                // to the uploaded picture.
                mainHandler.post(() -> setImageWatchFace(widgetPosition, words));
            }

            @Override
            public void onFail(int errorCode) {
                // The error code is dropped; the view only learns that the send failed.
                mainHandler.post(() -> mView.sendImageWatchFaceResult(false));
            }
        });
    }

    private void setImageWatchFace(int widgetPosition, String words) {
        mModel.setImageWatchFace(new ImageWatchFaceConfig(true, widgetPosition), mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                // A refused config ends the chain here, so the AI face is never switched on over a
                // face that was not set.
                if (!response.isSuccess()) {
                    mView.sendImageWatchFaceResult(false);
                    return;
                }
                // An error in any of these three calls goes to BaseDisposableObserver.onError,
                // which only logs, so sendImageWatchFaceResult is not called for it.
                mModel.setAIWatchStatus(new AIWatchStatus(true), mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean on) {
                        // The words are sent even when switching the AI face on returned false.
                        // The result then combines both flags, e.g. on true and sent false gives
                        // false.
                        mModel.setAIWatchVoiceContent(new AIWatchVoiceContent(words), mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean sent) {
                                mView.sendImageWatchFaceResult(on && sent);
                            }
                        });
                    }
                });
            }
        });
    }
}
