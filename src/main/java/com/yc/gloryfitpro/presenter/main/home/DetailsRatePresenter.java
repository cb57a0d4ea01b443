/*
 * Passes the view's requests to the model and hands each result back to the view: the heart-rate
 * records of one calendar day, and whether a measurement in the given mode started. Each request
 * is added to the shared composite disposable, so unSubscribe cancels whatever is still pending.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.model.main.home.DetailsRateModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.List;

/* The heart-rate detail screen: a day's readings and a measurement started on the watch */
public class DetailsRatePresenter extends BasePresenter<DetailsRateModel, DetailsRateView> {

    public DetailsRatePresenter(DetailsRateModel model, DetailsRateView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the pending requests but keeps the container usable, so the same
        // presenter can issue new queries afterwards.
        mCompositeDisposable.clear();
    }

    public void queryRateOfDay(String calendar) {
        mModel.queryRateOfDay(calendar, mCompositeDisposable, new BaseDisposableObserver<List<HeartRateInfoDao>>() {
            @Override
            public void onNext(List<HeartRateInfoDao> list) {
                // The list comes straight from the model; it is passed on without filtering or
                // sorting.
                mView.queryRateOfDayResult(list);
            }
        });
    }

    public void startHeartRateTest(int mode) {
        mModel.startHeartRateTest(mode, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.startHeartRateTestResult(isSuccess);
            }
        });
    }
}
