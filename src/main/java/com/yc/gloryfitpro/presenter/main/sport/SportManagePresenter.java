/*
 * Keeps the user's chosen sports as one dash-separated string of type ids in SPDao.
 * getSelectedSports parses that string, and setSportSelected rewrites it, then posts a workout
 * event for other screens.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import android.text.TextUtils;

import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportManageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SportManagePresenter extends BasePresenter<MainSportModelImpl, SportManageView> {

    public SportManagePresenter(MainSportModelImpl model, SportManageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public List<String> getSelectedSports() {
        List<String> selected = new ArrayList<>();
        for (String id : SPDao.getInstance().getSelectedSport().split("-")) {
            // Empty pieces are skipped, so an empty stored string or doubled dashes yield no ids.
            // For example, 1--3- gives [1, 3].
            if (!TextUtils.isEmpty(id)) {
                selected.add(id);
            }
        }
        return selected;
    }

    /* a sport gets its page at the end of the tabs, or loses it; the Sport tab rebuilds its pages */
    public void setSportSelected(int sportType, boolean selected) {
        List<String> list = getSelectedSports();
        String id = String.valueOf(sportType);
        // Removing first means a re-selected sport moves to the end and never appears twice.
        // remove(Object) drops only the first match.
        list.remove(id);
        if (selected) {
            list.add(id);
        }
        SPDao.getInstance().setSelectedSport(TextUtils.join("-", list));
        // Posted after the string is saved, so a receiver reading SPDao already sees the new list.
        EventBus.getDefault().post(new EventBusWorkout(2));
    }
}
