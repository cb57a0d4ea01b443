package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.WorldClockModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.WorldClockView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;

/* World clocks on the watch; every view callback arrives on the main thread. */
public class WorldClockPresenter extends BasePresenter<WorldClockModel, WorldClockView> {

    public WorldClockPresenter(WorldClockModel model, WorldClockView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void querySupportWorldClockCount() {
        mModel.querySupportWorldClockCount(mCompositeDisposable, new BaseDisposableObserver<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> response) {
                mView.querySupportWorldClockCountResult(response);
            }
        });
    }

    public void queryWorldClock() {
        mModel.queryWorldClock(mCompositeDisposable, new BaseDisposableObserver<Response<List<WorldClockInfo>>>() {
            @Override
            public void onNext(Response<List<WorldClockInfo>> response) {
                mView.queryWorldClockResult(response.isSuccess() ? response.getData() : null);
            }
        });
    }

    /* Sends the whole list, newest first; the view dismisses the loading in setWorldClockResult. */
    public void setWorldClock(List<WorldClockInfo> list) {
        mView.showLoading();
        // a copy goes to the io thread, as the screen keeps changing its own list
        List<WorldClockInfo> sent = new ArrayList<>(list);
        mModel.setWorldClock(sent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setWorldClockResult(isSuccess, sent);
            }
        });
    }
}
