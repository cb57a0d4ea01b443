/*
 * Connects the AI watch face screen to its model. The background-image request and the database
 * lookups go through the model, while the overseas style list is fetched through GptApiBaiDuUtils.
 * Both network results reach the view through its result methods. The background-image request is
 * handed mCompositeDisposable so unSubscribe can clear it. The style-list callback parses JSON and
 * switches to the main thread before calling the view. History items are built synchronously,
 * decoding each saved image from disk on the calling thread.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.artillery.ctc.interfaces.ISimpleCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.watchface.model.AIWatchModel;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AIWatchPresenter extends BasePresenter<AIWatchModel, AIWatchView> {
    public AIWatchPresenter(AIWatchModel model, AIWatchView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears the composite handed to the model in getImageWatchFace, so work the model added
        // there is disposed and its result no longer reaches the view.
        mCompositeDisposable.clear();
    }

    /**
     * 获取AI手表盘背景底图
     */
    public void getImageWatchFace() {
        mModel.getImageWatchFace(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> t) {
                UteLog.e("getImageWatchFace onNext = " + new Gson().toJson(t));
                // The response is passed on as-is, with no success check made here.
                mView.getImageWatchFaceResult(t);
            }
        });

    }

    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mModel.queryWatchFaceParamsDao();
    }

    /**
     * Builds one display item per stored history row, in the order the model returns them. The
     * result is never null: a null or empty query result gives an empty list.
     */
    public List<AIWatchHistoryInfo> getAIWatchHistoryInfoList() {
        List<AIWatchHistoryInfo> aiWatchHistoryInfoList = new ArrayList<>();
        List<AIWatchHistoryDao> aiWatchHistoryDaoList = queryAIWatchHistoryDao();
        if (null != aiWatchHistoryDaoList && aiWatchHistoryDaoList.size() > 0) {
            for (int i = 0; i < aiWatchHistoryDaoList.size(); i++) {
                AIWatchHistoryInfo aiWatchHistoryInfo = new AIWatchHistoryInfo();
                AIWatchHistoryDao aiWatchHistoryDao = aiWatchHistoryDaoList.get(i);
                String fileName = aiWatchHistoryDao.getFileName();
                String filePath = aiWatchHistoryDao.getFilePath();

                // The path is filePath, a slash, then fileName, e.g. "/x/ai" and "a.png" give
                // "/x/ai/a.png". decodeFile returns null for a missing or undecodable file, and
                // that null is stored as the bitmap instead of skipping the row.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath + "/" + fileName);
                aiWatchHistoryInfo.setBitmap(bitmap);
                aiWatchHistoryInfo.setFileName(fileName);
                aiWatchHistoryInfo.setFilePath(filePath);
                aiWatchHistoryInfoList.add(aiWatchHistoryInfo);
            }
        }
        return aiWatchHistoryInfoList;
    }

    private List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return mModel.queryAIWatchHistoryDao();
    }

    /**
     * 海外获取ai手表盘样式列表
     */
    public void getAIWatchStyleOverseas() {
        // The 3 is passed unchanged to the utility; the result arrives later in mISimpleCallback.
        GptApiBaiDuUtils.getInstance().getAIWatchStyleOverseas(3, mISimpleCallback);

    }

    /**
     * A null or empty result, or text Gson cannot parse as a list of AIWatchStyleInfo, leaves
     * success false and the list null. Otherwise success is true with the parsed list.
     */
    private final ISimpleCallback mISimpleCallback = result -> {
        List<AIWatchStyleInfo> aiWatchStyleInfoList = null;
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(result)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AIWatchStyleInfo>>() {
                }.getType();
                aiWatchStyleInfoList = gson.fromJson(result, listType);
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        // Copied into effectively final locals because the lambda below captures them.
        boolean finalIsSuccess = isSuccess;
        List<AIWatchStyleInfo> finalAiWatchStyleInfoList = aiWatchStyleInfoList;
        // Emits one item only to run the view call on the Android main thread, whatever thread the
        // callback arrived on.
        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> mView.getAIWatchStyleOverseasResult(finalIsSuccess, finalAiWatchStyleInfoList));
    };


}
