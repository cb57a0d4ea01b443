/*
 * Tells the history detail view whether a sport record has GPS data. getSportHistoryData loads the
 * record for the given type and date, checks for GPS rows keyed by its start date, and hands the
 * boolean to onQueryGpsDataResult.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailView;

public class HistoryDetailPresenter extends BasePresenter<SportModelImpl, HistoryDetailView> {
    private static final String TAG = "HistoryDetailPresenter";

    public HistoryDetailPresenter(SportModelImpl model, HistoryDetailView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getSportHistoryData(int type, String date) {
        SportDataDao sportDataDao = mModel.getSportHistoryData(type, date);
        boolean isExistGpsData = mModel.queryIfIsExistGpsData(sportDataDao.getStartDate());
        mView.onQueryGpsDataResult(isExistGpsData);

    }
}
