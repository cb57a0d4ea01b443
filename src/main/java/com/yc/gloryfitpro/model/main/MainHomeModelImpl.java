/*
 * Pulls health records from the watch into the database. The blocking syncHealthData() asks the
 * watch for fitness data, then stress data, then sleep data, and saves each kind only when its
 * query succeeds. It then runs SportModelImpl's workout sync. The Rx overload wraps the blocking
 * version so that it runs on io and the observer gets the combined result on the main thread.
 * saveFitnessData splits one FitnessData into step, heart-rate, oxygen, blood-pressure and mood
 * rows.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.nadalsdk.bean.FitnessBpInfoData;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessMoodInfoData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StressData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The Home tab's data: the watch's records, stored in the database the cards read */
public class MainHomeModelImpl extends BaseModel implements MainHomeModel {

    @Override
    public void syncHealthData(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // this::syncHealthData refers to the no-argument overload. fromCallable defers it until
        // subscription, which happens on io.
        compositeDisposable.add(Observable.fromCallable(this::syncHealthData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    /* blocks on the watch: asks for each kind of record and stores what comes */
    public boolean syncHealthData() {
        GreenDaoHelper dao = getDaoHelper();
        // A failed query skips saving only its own kind of record; the later queries still run.
        Response<FitnessData> fitness = getUteBleConnection().queryFitnessData();
        if (fitness.isSuccess()) {
            saveFitnessData(dao, fitness.getData());
        }
        Response<List<StressData>> stress = getUteBleConnection().queryStressData();
        if (stress.isSuccess()) {
            List<PressureInfoDao> list = new ArrayList<>();
            for (StressData data : stress.getData()) {
                list.add(new PressureInfoDao(null, data.getCalendar(), data.getCalendarTime(), data.getTime(), data.getPressureValue()));
            }
            dao.savePressureInfo(list);
        }
        Response<List<SleepData>> sleep = getUteBleConnection().querySleepData();
        if (sleep.isSuccess()) {
            List<SleepInfoDao> list = new ArrayList<>();
            for (SleepData data : sleep.getData()) {
                // The end minute wraps past midnight. For example, a start of 1380 (23:00) plus
                // 120 minutes gives 1500 % 1440 = 60, which is 01:00.
                int end = (data.getStartTime() + data.getSleepTime()) % 1440;
                list.add(new SleepInfoDao(null, data.getCalendar(), data.getCalendarTime(), data.getStartTime(),
                        data.getStartTime(), end, data.getSleepTime(), data.getSleepType()));
            }
            dao.saveSleepInfo(list);
        }
        // then the finished workouts, for the Sport tab
        boolean workouts = new SportModelImpl().syncWorkoutData();
        // All four steps must succeed for true. For example, the result is false when stress
        // failed, even though sleep and steps were stored.
        return fitness.isSuccess() && stress.isSuccess() && sleep.isSuccess() && workouts;
    }

    private static void saveFitnessData(GreenDaoHelper dao, FitnessData data) {
        // Steps are saved one row per call. The other kinds are collected into a list and saved in
        // one call each.
        for (FitnessStepData step : data.getStepData()) {
            dao.saveStepInfo(new StepNormalDayDao(null, step.getCalendar(), step.getSteps(), step.getDistance(), step.getCalories()));
        }
        List<HeartRateInfoDao> rates = new ArrayList<>();
        for (FitnessHeartRateData rate : data.getHeartRateData()) {
            rates.add(new HeartRateInfoDao(null, rate.getCalendar(), rate.getCalendarTime(), rate.getTime(), rate.getRate(),
                    rate.getHeartRateMax(), rate.getHeartRateMin(), rate.getHeartRateAvg()));
        }
        dao.saveRateInfo(rates);
        List<OxygenInfoDao> oxygens = new ArrayList<>();
        for (FitnessOxygenData oxygen : data.getOxygenData()) {
            oxygens.add(new OxygenInfoDao(null, oxygen.getCalendar(), oxygen.getCalendarTime(), oxygen.getTime(), oxygen.getOxygenValue()));
        }
        dao.saveOxygenInfo(oxygens);
        List<BloodPressureInfoDao> pressures = new ArrayList<>();
        for (FitnessBpInfoData bp : data.getBpData()) {
            pressures.add(new BloodPressureInfoDao(null, bp.getCalendar(), bp.getCalendarTime(), bp.getTime(),
                    bp.getSystolicPressure(), bp.getDiastolicPressure()));
        }
        dao.saveBloodPressureInfo(pressures);
        List<MoodInfoDao> moods = new ArrayList<>();
        for (FitnessMoodInfoData mood : data.getMoodData()) {
            moods.add(new MoodInfoDao(null, mood.getCalendar(), mood.getCalendarTime(), mood.getTime(), mood.getMoodValue()));
        }
        dao.saveMoodInfo(moods);
    }
}
