/*
 * Treats the database as the source for the alarm screen. Each change is written there first;
 * changed() then reads the full list back, shows it and sends it to the watch, so the view and the
 * watch get the same list. The watch's answer reaches the view as a success flag.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.model.main.device.AlarmModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.AlarmView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.List;

/**
 * Adds, switches and deletes alarms in the database; after each change the list is shown again
 * and written to the watch, which keeps one alarm per slot 1..5.
 */
public class AlarmPresenter extends BasePresenter<AlarmModel, AlarmView> {
    /**
     * Slots are numbered 1 to this value; addAlarm never tries a slot above it.
     */
    public static final int MAX_ALARM_COUNT = 5;

    public AlarmPresenter(AlarmModel model, AlarmView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void queryAlarmInfo() {
        mView.showAlarmInfo(mModel.queryAlarmInfo());
    }

    /* false when all slots are taken */
    public boolean addAlarm(int hour, int minute, int cycle) {
        List<AlarmInfoDao> list = mModel.queryAlarmInfo();
        // Takes the lowest free slot. With slots 1, 2 and 4 in use, a new alarm gets 3. With 1 to
        // 5 in use, the loop ends and false is returned without writing anything.
        for (int index = 1; index <= MAX_ALARM_COUNT; index++) {
            if (!hasIndex(list, index)) {
                mModel.insertAlarmInfo(new AlarmInfoDao(null, index, hour, minute, cycle, true));
                changed();
                return true;
            }
        }
        return false;
    }

    private static boolean hasIndex(List<AlarmInfoDao> list, int index) {
        for (AlarmInfoDao info : list) {
            if (info.getAlarmIndex() == index) {
                return true;
            }
        }
        return false;
    }

    public void switchEnable(AlarmInfoDao info) {
        // The flag is flipped on the caller's own object before it is stored, so the screen's copy
        // changes too.
        info.setEnable(!info.getEnable());
        mModel.updateAlarmInfo(info);
        changed();
    }

    public void deleteAlarm(AlarmInfoDao info) {
        mModel.deleteAlarmInfo(info);
        changed();
    }

    private void changed() {
        List<AlarmInfoDao> list = mModel.queryAlarmInfo();
        mView.showAlarmInfo(list);
        mModel.setAlarmList(list, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setAlarmListResult(isSuccess);
            }
        });
    }
}
