/*
 * Keeps alarms in the greenDAO table and writes a list of them to the watch. The insert, update
 * and delete methods act only on the table. setAlarmList converts the rows it is given into the
 * library's Alarm objects and sends them in one call, without touching the table. The table and
 * the watch stay in step only when a caller does both.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.AlarmInfoDaoDao;
import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The table calls are quick and run where they are called; the watch call runs on io. */
public class AlarmModelImpl extends BaseModel implements AlarmModel {

    private AlarmInfoDaoDao dao() {
        return getDaoHelper().getDaoSession().getAlarmInfoDaoDao();
    }

    @Override
    public List<AlarmInfoDao> queryAlarmInfo() {
        // Sorting on AlarmIndex puts a row's position in the list in the same order as the index
        // value sent to the watch.
        return dao().queryBuilder().orderAsc(AlarmInfoDaoDao.Properties.AlarmIndex).list();
    }

    @Override
    public void insertAlarmInfo(AlarmInfoDao info) {
        dao().insert(info);
    }

    @Override
    public void updateAlarmInfo(AlarmInfoDao info) {
        dao().update(info);
    }

    @Override
    public void deleteAlarmInfo(AlarmInfoDao info) {
        dao().delete(info);
    }

    @Override
    public void setAlarmList(List<AlarmInfoDao> list, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The conversion runs on the calling thread before subscription; only the send runs on io.
        List<Alarm> alarms = new ArrayList<>();
        for (AlarmInfoDao info : list) {
            Alarm alarm = new Alarm();
            alarm.setIndex(info.getAlarmIndex());
            alarm.setHour(info.getHour());
            alarm.setMinute(info.getMinute());
            alarm.setCycle(info.getCycle());
            alarm.setEnable(info.getEnable());
            // Every alarm is sent with an empty name.
            alarm.setName("");
            alarms.add(alarm);
        }
        // defer holds back the blocking send until subscription on io. The watch receives exactly
        // the passed list, so an alarm left out of it is not sent.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setAlarmList(alarms).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
