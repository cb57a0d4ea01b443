/*
 * Sends a question, with a few earlier answered exchanges, to the AI service and turns its reply
 * into view calls; it does the same for a voice recording turned into text. The service answers on
 * its own thread, so every result goes through post(). post() moves the result to the main looper
 * and drops it when the presenter has been unsubscribed by then. The question is stored before it
 * is sent, and stored again once the answer is written into it.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.home.ChatGptModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGptView;
import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBaseResult;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/* Asks the AI service and keeps each exchange; the service answers on its own thread */
public class ChatGptPresenter extends BasePresenter<ChatGptModel, ChatGptView> {
    private static final int CONTEXT_EXCHANGES = 3;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so results that arrive before any subscribe call are shown. The service calls
     * are not in the disposable container, so this flag is what stops late results after
     * unSubscribe.
     */
    private boolean subscribed = true;

    public ChatGptPresenter(ChatGptModel model, ChatGptView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        subscribed = true;
    }

    @Override
    public void unSubscribe() {
        subscribed = false;
        mCompositeDisposable.clear();
    }

    public List<ChatGptDao> queryChatGptDao() {
        return mModel.queryChatGptDao();
    }

    /* the question goes with the last three answered exchanges, oldest first */
    public void chat(ChatGptDao question, List<ChatGptDao> earlier) {
        List<ChatGptDao> answered = new ArrayList<>();
        for (ChatGptDao dao : earlier) {
            // An entry counts as answered when its prompt is non-null and non-empty, because the
            // answer is written into the prompt field.
            if (dao.getPrompt() != null && !dao.getPrompt().isEmpty()) {
                answered.add(dao);
            }
        }
        // Keeps the last three answered entries. With five, this is subList(2, 5); with two, it is
        // subList(0, 2), so both are kept; with none, it is empty. The sublist is copied below, so
        // the service gets its own list.
        List<ChatGptDao> context = answered.subList(Math.max(0, answered.size() - CONTEXT_EXCHANGES), answered.size());
        mModel.saveChatGptDao(question);
        GptApiBaiDuUtils.getInstance().chatWithBody(question, new ArrayList<>(context), new ChatResultListener() {
            @Override
            public void onSuccess(ChatBaseResult result) {
                post(() -> {
                    question.setPrompt(result.getAnswerMessage());
                    mModel.saveChatGptDao(question);
                    mView.chatResult(question);
                });
            }

            @Override
            public void onFail(int code, String message) {
                post(() -> mView.chatFail(question, message));
            }
        });
    }

    public void audio2Text(File recording) {
        GptApiBaiDuUtils.getInstance().audio2TextByJson(false, recording, new Audio2TextListener() {
            @Override
            public void onSuccess(boolean isDevice, Audio2TextBaseResult result) {
                post(() -> mView.audio2TextResult(result.getAudioMessage()));
            }

            @Override
            public void onFail(boolean isDevice, int code, String message) {
                post(() -> mView.audio2TextFail(message));
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            // The flag is read when the runnable runs on the main thread, not when it was posted,
            // so an unSubscribe in between drops the result.
            if (subscribed) {
                runnable.run();
            }
        });
    }
}
