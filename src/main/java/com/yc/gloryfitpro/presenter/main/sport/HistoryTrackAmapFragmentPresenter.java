/*
 * Loads one workout by type and date straight from the model on the calling thread. It hands the
 * workout's GPS points to the view for the map, then derives the best and worst pace from the
 * detail samples and sends the formatted summary. This presenter adds nothing to the composite
 * disposable.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryTrackAmapFragmentView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.List;

/* The route page: a workout's GPS points and its summary in the user's units */
public class HistoryTrackAmapFragmentPresenter extends BasePresenter<SportModelImpl, HistoryTrackAmapFragmentView> {

    public HistoryTrackAmapFragmentPresenter(SportModelImpl model, HistoryTrackAmapFragmentView view) {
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
        SportDataDao dataDao = mModel.getSportHistoryData(type, date);
        // When there is no workout for that type and date, the view receives neither a route nor a
        // summary.
        if (dataDao == null) {
            return;
        }
        List<GPSDataDao> gpsList = mModel.getSportHistoryGpsData(dataDao.getStartDate());
        mView.OnHistoryData(dataDao, gpsList);
        // the fastest and slowest pace of the detail samples; the average of the summary
        float best = 0;
        float worst = 0;
        for (RecordDetailDataDao detail : mModel.getSportHistoryRecordDetailData(dataDao.getStartDate())) {
            if (detail.getPace() > 0) {
                best = best == 0 ? detail.getPace() : Math.min(best, detail.getPace());
                worst = Math.max(worst, detail.getPace());
            }
        }
        // Calories are rounded to a whole number. All three paces go through the same formatter,
        // so a best or worst of 0 is formatted like any other pace.
        mView.showBottomData(SportUtil.formatStartDate(dataDao.getStartDate()), SportUtil.formatDistance(dataDao.getDistance()),
                SportUtil.getDistanceUnit(), SportUtil.formatDuration(dataDao.getDuration()), SportUtil.formatPace(dataDao.getPace()),
                SportUtil.formatPace(best), SportUtil.formatPace(worst), String.valueOf(Math.round(dataDao.getCalories())));
    }
}
