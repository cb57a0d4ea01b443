/*
 * Reads and writes the phone's stored workouts and forwards workout settings to the watch.
 * Workouts are matched by their startDate, a yyyyMMddHHmmss string built by date. String order is
 * therefore time order, and the same string links a workout to its detail rows and, as a number,
 * to its GPS rows. syncWorkoutData pulls finished workouts from the watch, skips those already
 * stored, and writes each workout, its per-interval samples and its route before posting an
 * EventBus event. The setting methods each run one blocking SDK call on the IO scheduler and hand
 * its success flag, or the whole Response, to the observer on the main thread.
 */
package com.yc.gloryfitpro.model.main.sport;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.GPSDataDaoDao;
import com.yc.gloryfitpro.dao.RecordDetailDataDaoDao;
import com.yc.gloryfitpro.dao.SportDataDaoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Workouts in the database (a SportDataDao keyed by its startDate, with its detail samples and GPS
 * points) and the watch's workout settings. Units: distance in metres, duration in seconds, pace in
 * seconds per km, calories in kcal.
 */
public class SportModelImpl extends BaseModel implements SportModel {

    /* a sport's workouts as JSON, newest first */
    @Override
    public String getSportData(int typeId) {
        return new Gson().toJson(getSportHistoryData(typeId));
    }

    @Override
    public SportDataDao getSportHistoryData(int typeId, String sportID) {
        // Returns the first row of the match, or null when nothing matches both the sport type and
        // the start.
        List<SportDataDao> list = getDaoHelper().getDaoSession().getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.SportsType.eq(typeId), SportDataDaoDao.Properties.StartDate.eq(sportID))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<SportDataDao> getSportHistoryData(int typeId) {
        // Descending on the 14-digit startDate string gives newest first, because fixed-width
        // digits sort in the same order as the times they encode.
        return getDaoHelper().getDaoSession().getSportDataDaoDao().queryBuilder()
                .where(SportDataDaoDao.Properties.SportsType.eq(typeId))
                .orderDesc(SportDataDaoDao.Properties.StartDate).list();
    }

    @Override
    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String sportID) {
        // Detail rows are tied to a workout by the same startDate string. Time is also
        // yyyyMMddHHmmss, so ascending order is the order the samples were taken.
        return getDaoHelper().getDaoSession().getRecordDetailDataDaoDao().queryBuilder()
                .where(RecordDetailDataDaoDao.Properties.StartDate.eq(sportID))
                .orderAsc(RecordDetailDataDaoDao.Properties.Time).list();
    }

    @Override
    public List<GPSDataDao> getSportHistoryGpsData(String sportID) {
        // A null or empty id gives an empty list without touching the database, since Long.valueOf
        // would throw NumberFormatException on it.
        if (TextUtils.isEmpty(sportID)) {
            return new ArrayList<>();
        }
        // GPS rows hold the start as a number, so the startDate string is parsed to a long; its 14
        // digits fit well within a long's range.
        return getDaoHelper().queryGpsData(Long.valueOf(sportID), 1);
    }

    @Override
    public void getSportHistoryGpsData(CompositeDisposable compositeDisposable, String trainingId, DisposableObserver<Response<List<GPSDataDao>>> observer) {
        // The read runs on the IO scheduler. The list, possibly empty, is wrapped in a Response
        // with code 100000 whatever it holds, and a failure in the read reaches the observer's
        // onError on the main thread.
        compositeDisposable.add(Observable.fromCallable(() -> new Response<>(100000, getSportHistoryGpsData(trainingId)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public boolean queryIfIsExistGpsData(String trainingId) {
        // Short-circuits to false for a null or empty id, so the long parse only ever sees a
        // non-empty string.
        return !TextUtils.isEmpty(trainingId) && getDaoHelper().queryIfIsExistGpsData(Long.valueOf(trainingId));
    }

    /* a workout with the startDate of a stored one replaces it */
    @Override
    public void saveSportData(List<SportDataDao> listSportDao) {
        SportDataDaoDao dao = getDaoHelper().getDaoSession().getSportDataDaoDao();
        // Each incoming workout takes the autoincrement id of the first stored row with its
        // startDate, so insertOrReplace overwrites that row instead of adding a second one. A
        // workout with a new startDate keeps its own id and is inserted.
        for (SportDataDao sport : listSportDao) {
            List<SportDataDao> old = dao.queryBuilder().where(SportDataDaoDao.Properties.StartDate.eq(sport.getStartDate())).list();
            if (!old.isEmpty()) {
                sport.setAutoincrementId(old.get(0).getAutoincrementId());
            }
            dao.insertOrReplace(sport);
        }
    }

    @Override
    public void saveGpsData(List<GPSDataDao> listGpsDao) {
        // Plain inserts in one transaction; nothing here checks for rows already stored.
        // syncWorkoutData keeps a route from being saved twice by skipping workouts it already
        // holds.
        getDaoHelper().getDaoSession().getGPSDataDaoDao().insertInTx(listGpsDao);
    }

    @Override
    public void saveRecordDetail(List<RecordDetailDataDao> listRecordDetailDao) {
        // Like saveGpsData, this uses one transaction and makes no check for rows already present.
        getDaoHelper().getDaoSession().getRecordDetailDataDaoDao().insertInTx(listRecordDetailDao);
    }

    /* the watch's summary of a workout (start time in epoch seconds) updates the stored one */
    @Override
    public void updateSportData(RecordSummaryReport bean) {
        // The watch's seconds go through date so that they match the stored startDate string
        // exactly. A summary for a workout the phone does not hold is dropped.
        String startDate = date(bean.getStartTime());
        SportDataDaoDao dao = getDaoHelper().getDaoSession().getSportDataDaoDao();
        List<SportDataDao> list = dao.queryBuilder().where(SportDataDaoDao.Properties.StartDate.eq(startDate)).list();
        if (list.isEmpty()) {
            return;
        }
        SportDataDao sport = list.get(0);
        // Only these seven fields are overwritten. The rest of the stored row, including the heart
        // average written by updateSportHeart, stays as it was.
        sport.setDistance(bean.getDistance());
        sport.setCalories(bean.getCalorie());
        sport.setDuration(bean.getDuration());
        sport.setStep(bean.getStep());
        sport.setPace(bean.getAvgPace());
        sport.setMaxHeart(bean.getHrAbsMaxPeak());
        sport.setMinHeart(bean.getHrAbsMinPeak());
        dao.update(sport);
    }

    /* the average of the watch's measured samples of a workout goes to the stored one that starts at their start */
    public void updateSportHeart(RecordDetail detail) {
        // Samples with a heart rate of zero or below are left out of both the sum and the count.
        // Example: rates 100, 0 and 103 give a total of 203 over a count of 2, and 101.5 rounds to
        // 102.
        int total = 0;
        int count = 0;
        for (RecordDetail.Data sample : detail.getDataList()) {
            if (sample.getHeartRate() > 0) {
                total += sample.getHeartRate();
                count++;
            }
        }
        SportDataDaoDao dao = getDaoHelper().getDaoSession().getSportDataDaoDao();
        List<SportDataDao> list = dao.queryBuilder().where(SportDataDaoDao.Properties.StartDate.eq(date(detail.getStartTime()))).list();
        // Nothing is written when no stored workout matches or no sample had a positive rate; the
        // count check also keeps the division away from zero.
        if (!list.isEmpty() && count > 0) {
            list.get(0).setHeart(Math.round((float) total / count));
            dao.update(list.get(0));
        }
    }

    /* blocks on the watch: its finished workouts not stored yet, with their samples and routes, kept under the bound watch's address */
    public boolean syncWorkoutData() {
        Response<List<WorkoutData>> response = getUteBleConnection().queryWorkoutData();
        // A failed query returns false with nothing stored. True only means the query worked, even
        // when every workout was already held.
        if (!response.isSuccess()) {
            return false;
        }
        GsonUtil gson = GsonUtil.getInstance();
        boolean added = false;
        for (WorkoutData workout : response.getData()) {
            String startDate = workout.getStartTime();
            // A workout already stored under the same sport type and start is skipped whole,
            // samples and route included, so a repeated sync adds nothing.
            if (getSportHistoryData(workout.getSportsType(), startDate) != null) {
                continue;
            }
            // the history's columns carry the watch's names
            SportDataDao sport = gson.fromJson(gson.toJson(workout), SportDataDao.class);
            sport.setStartDate(startDate);
            sport.setEndDate(workout.getEndTime());
            sport.setAccount(SPDao.getInstance().getLastConnectBleMac());
            saveSportData(Collections.singletonList(sport));
            // The sample and route lists arrive as JSON strings inside the workout and are parsed
            // separately from it.
            saveRecordDetail(detailRows(gson.fromJson(workout.getRecordDetailDataList(), RecordDetail.class)));
            List<GPSDataDao> route = new ArrayList<>();
            for (GpsParamsConfig point : gson.fromJson(workout.getGpsDataList(), GpsParamsConfig[].class)) {
                // Each point's row carries the workout's start as a number, its own time as a
                // yyyyMMddHHmmss string, and a null id so the database assigns one.
                route.add(new GPSDataDao(null, Long.valueOf(startDate), date(point.getStartTime()), point.getGpsLatitude(),
                        point.getGpsLongitude(), point.getSpeed(), point.getAltitude(), point.getTotalDistance(), point.getBearing(), point.getAccuracy()));
            }
            saveGpsData(route);
            added = true;
        }
        // The event goes out once per sync, and only when at least one workout was added.
        if (added) {
            EventBus.getDefault().post(new EventBusWorkout(1));
        }
        return true;
    }

    /* a workout's samples as rows of the workout that starts at their start, one each interval */
    public static List<RecordDetailDataDao> detailRows(RecordDetail detail) {
        // Row i is stamped start + i × interval seconds: with an interval of 5, the fourth sample
        // (i = 3) falls 15 seconds after the start. Every row carries the workout's startDate as
        // its link.
        List<RecordDetailDataDao> rows = new ArrayList<>();
        for (int i = 0; i < detail.getDataList().size(); i++) {
            RecordDetail.Data data = detail.getDataList().get(i);
            rows.add(new RecordDetailDataDao(null, date(detail.getStartTime()), date(detail.getStartTime() + i * detail.getInterval()),
                    data.getHeartRate(), data.getPace(), data.getStepFrequency(), data.getTrashFrequency(), data.getSpeed()));
        }
        return rows;
    }

    /* epoch seconds as yyyyMMddHHmmss */
    private static String date(int seconds) {
        // Multiplying by 1000L widens the value to long before the product; in int arithmetic, any
        // value above 2,147,483 seconds would overflow. The US locale keeps the digits ASCII, the
        // pattern gives the fixed 14-character key used throughout, and the formatter uses the
        // phone's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(seconds * 1000L));
    }

    @Override
    public void setDeviceOperator(DeviceOperatorConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Runs a blocking SDK call on the IO scheduler; only its success flag reaches the observer
        // on the main thread. The other setters below follow the same pattern.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setDeviceOperator(config).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void getDeviceOperatorState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> observer) {
        // Unlike the setters, this passes the whole Response to the observer, so the caller can
        // read the state the watch reported.
        compositeDisposable.add(Observable.<Response<?>>fromCallable(() -> getUteBleConnection().getDeviceOperatorState())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setHeartRateZone(HeartRateZonConfig heartRateZonConfig, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setHeartRateZone(heartRateZonConfig).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setWorkOutManageInfo(workOutManageInfo).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setWorkoutRealTimeData(workoutRealTimeData).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
