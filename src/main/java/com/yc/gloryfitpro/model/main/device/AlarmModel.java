package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The alarms in the database, and the same list written to the watch */
public interface AlarmModel {

    /* by their slot on the watch */
    List<AlarmInfoDao> queryAlarmInfo();

    void insertAlarmInfo(AlarmInfoDao info);

    void updateAlarmInfo(AlarmInfoDao info);

    void deleteAlarmInfo(AlarmInfoDao info);

    void setAlarmList(List<AlarmInfoDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
