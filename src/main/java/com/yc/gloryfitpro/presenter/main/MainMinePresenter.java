/*
 * Builds the user's body data from the values SPDao holds and sends it to the watch through the
 * model; the outcome is only logged. Separately, it sums every stored workout into three strings
 * for the view. The summary query starts in the constructor, so the view must be ready for
 * updateSportSummaryData as soon as the presenter exists.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.util.List;
import java.util.Locale;

/* Sends the stored body data to the watch, and sums the workouts for the Mine tab (loaded once at start) */
public class MainMinePresenter extends BasePresenter<MainMineModelImpl, MainMineView> {

    public MainMinePresenter(MainMineModelImpl model, MainMineView view) {
        super(model, view);
        getAllSportHistoryData();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void syncUserPhysicalInfo() {
        UserPhysicalInfo info = new UserPhysicalInfo();
        info.gender = SPDao.getInstance().getPersonageSex();
        info.age = SPDao.getInstance().getPersonageAge();
        info.height = SPDao.getInstance().getPersonageHeight();
        // Weight is read as a fractional number and rounded to the nearest whole number, e.g. 70.5
        // becomes 71 and 70.4 becomes 70.
        info.weight = Math.round(SPDao.getInstance().getPersonageWeight());
        mModel.syncUserPhysicalInfo(info, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                UteLog.i("MainMinePresenter", "syncUserPhysicalInfo " + isSuccess);
            }
        });
    }

    /* count, kilocalories and hours of all workouts */
    public void getAllSportHistoryData() {
        mModel.getAllSportHistoryData(mCompositeDisposable, new BaseDisposableObserver<List<SportDataDao>>() {
            @Override
            public void onNext(List<SportDataDao> list) {
                float calories = 0;
                long seconds = 0;
                // An empty list gives a count of 0, 0 calories and 0.0 hours.
                for (SportDataDao sport : list) {
                    calories += sport.getCalories();
                    seconds += sport.getDuration();
                }
                // Duration is summed in seconds and shown in hours with one decimal, e.g. 5400 s
                // gives 5400 / 3600 = 1.5. Locale.US keeps a point as the decimal separator
                // whatever the phone's language. Calories are rounded to a whole number.
                mView.updateSportSummaryData(String.valueOf(list.size()), String.valueOf(Math.round(calories)),
                        String.format(Locale.US, "%.1f", seconds / 3600f));
            }
        });
    }
}
