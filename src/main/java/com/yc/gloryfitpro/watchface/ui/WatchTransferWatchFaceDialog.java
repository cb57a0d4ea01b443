/*
 * Not cancelable; either show() starts the transfer at once, or in upper-limit mode the confirm
 * button starts it after a face is picked. The face file is downloaded with Rx into the cache
 * directory. Only when the download completes does the FileService upload start, and its Future is
 * kept. Upload callbacks are posted to the main looper before touching views. Success and failure
 * both close the dialog with a toast, and the listener is called only on success.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Puts a catalogue face on the watch: downloads its file from the server (the first half of the
 * progress), then sends it to the watch (the second half). In upper-limit mode the watch is full:
 * the dialog first lists the watch's faces, and the one the user picks is replaced.
 */
public class WatchTransferWatchFaceDialog extends Dialog {
    private final WatchFaceInfoDao watchFaceInfoDao;
    private final OnSyncFinishListener listener;
    /**
     * The dialog owns its model and disposables, so its work is independent of any presenter and
     * ends only through dismissThisDialog.
     */
    private final WatchFaceModelImpl model = new WatchFaceModelImpl();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null when built with the three-argument constructor.
     */
    private final List<WatchFaceInfoDao> deviceFaces;
    private final boolean upperLimit;
    private final TextView tvMessage;
    private final ProgressBar progressBar;
    private final View llChoose;
    /**
     * Null until the download finishes and the upload begins.
     */
    private Future<?> uploadFuture;

    public interface OnSyncFinishListener {
        void onSyncFinish();
    }

    public WatchTransferWatchFaceDialog(Context context, WatchFaceInfoDao watchFaceInfoDao, OnSyncFinishListener listener) {
        this(context, watchFaceInfoDao, false, null, listener);
    }

    public WatchTransferWatchFaceDialog(Context context, WatchFaceInfoDao watchFaceInfoDao, boolean upperLimit,
                                        List<WatchFaceInfoDao> deviceFaces, OnSyncFinishListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_watch_transfer_watch_face);
        // With back and outside touches ignored, closing goes through dismissThisDialog, which
        // also stops the download or upload.
        setCancelable(false);
        this.watchFaceInfoDao = watchFaceInfoDao;
        this.upperLimit = upperLimit;
        this.deviceFaces = deviceFaces;
        this.listener = listener;
        tvMessage = findViewById(R.id.tv_transfer_message);
        progressBar = findViewById(R.id.pb_transfer);
        llChoose = findViewById(R.id.ll_upper_limit);
        findViewById(R.id.bt_transfer_cancel).setOnClickListener(v -> dismissThisDialog(0));
        Button confirm = findViewById(R.id.bt_transfer_confirm);
        confirm.setOnClickListener(v -> onConfirm());
        if (upperLimit) {
            RecyclerView recyclerView = findViewById(R.id.rv_upper_limit);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new WatchFaceUpperLimitRecyclerAdapter(deviceFaces));
            // In upper-limit mode the selection list shows first and nothing transfers until
            // confirm.
            tvMessage.setText(R.string.watch_face_upper_limit_choose);
        }
    }

    @Override
    public void show() {
        super.show();
        // Normal mode passes no replace id, so the face is added rather than replacing one.
        if (!upperLimit) {
            startTransfer(null);
        }
    }

    private void onConfirm() {
        // The first face whose select flag is set is replaced. With none set, the user gets a
        // toast and the dialog stays open.
        for (WatchFaceInfoDao face : deviceFaces) {
            if (face.getSelect()) {
                startTransfer(face.getBleID());
                return;
            }
        }
        ToastUtils.showShort(getContext(), StringUtil.getInstance().getStringResources(R.string.watch_face_upper_limit_choose));
    }

    private void startTransfer(String replaceId) {
        llChoose.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        showProgress(0);
        // Named by the face's bleID, so sending the same face again reuses the same cache path.
        File file = new File(getContext().getCacheDir(), "watchface_" + watchFaceInfoDao.getBleID() + ".bin");
        model.downLoadFile(new RequestDownLoad(watchFaceInfoDao.getFile(), file), compositeDisposable, new BaseDisposableObserver<RequestDownLoad>() {
            @Override
            public void onNext(RequestDownLoad requestDownLoad) {
                // Download progress fills the first half, e.g. 60 percent downloaded shows 30.
                showProgress(requestDownLoad.getProgress() / 2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fail(R.string.watch_face_download_fail);
            }

            @Override
            public void onComplete() {
                // The upload starts only after the download completes, so the file is whole when
                // sent.
                upload(new WatchFaceFile(watchFaceInfoDao.getBleID(), file, replaceId));
            }
        });
    }

    private void upload(WatchFaceFile watchFaceFile) {
        uploadFuture = model.uploadWatchFace(watchFaceFile, new FileService.Callback() {
            @Override
            public void onProgress(int percent) {
                // Upload progress fills the second half, e.g. 40 shows 50 + 20 = 70. Integer
                // division makes 99 show 99 and 100 show 100.
                mainHandler.post(() -> showProgress(50 + percent / 2));
            }

            @Override
            public void onComplete() {
                mainHandler.post(() -> {
                    // If the dialog was dismissed before this runnable runs, nothing happens and
                    // the listener is not called.
                    if (isShowing()) {
                        dismissThisDialog(0);
                        ToastUtils.showShort(getContext(), StringUtil.getInstance().getStringResources(R.string.watch_face_sync_success));
                        listener.onSyncFinish();
                    }
                });
            }

            @Override
            public void onFail(int errorCode) {
                UteLog.e("watch face upload failed " + errorCode);
                mainHandler.post(() -> fail(R.string.watch_face_sync_fail));
            }
        });
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        tvMessage.setText(StringUtil.getInstance().getStringResources(R.string.watch_face_syncing) + " " + percent + "%");
    }

    private void fail(int messageId) {
        // Skipped when already closed, so an error arriving after cancel shows no toast.
        if (isShowing()) {
            dismissThisDialog(0);
            ToastUtils.showShort(getContext(), StringUtil.getInstance().getStringResources(messageId));
        }
    }

    /* stops whatever is running and closes; the code is unused */
    public void dismissThisDialog(int code) {
        compositeDisposable.clear();
        if (uploadFuture != null) {
            uploadFuture.cancel(true);
        }
        if (isShowing()) {
            dismiss();
        }
    }
}
