/*
 * Fetches the stored workout history for one sport type from the model on the calling thread and
 * hands the list straight to the view; nothing is queued for disposal.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.PageView;

public class PagePresenter extends BasePresenter<SportModelImpl, PageView> {

    public PagePresenter(SportModelImpl model, PageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getSportHistoryList(int sportType) {
        mView.showSportList(mModel.getSportHistoryData(sportType));
    }
}
