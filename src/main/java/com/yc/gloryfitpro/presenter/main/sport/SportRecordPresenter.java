package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportRecordView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SportRecordPresenter extends BasePresenter<SportModelImpl, SportRecordView> {

    public SportRecordPresenter(SportModelImpl model, SportRecordView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /* the workout (distance in metres, duration in seconds) with the points of its track, keyed by its start */
    public void saveWorkout(int sportType, String startDate, String endDate, List<GPSData> track, float distance, int duration) {
        SportDataDao sport = new SportDataDao();
        sport.setStartDate(startDate);
        sport.setEndDate(endDate);
        sport.setCalendar(startDate.substring(0, 8));
        sport.setSportsType(sportType);
        sport.setDistance(distance);
        sport.setDuration(duration);
        sport.setPace(distance > 0 ? duration / (distance / 1000f) : 0);
        List<GPSDataDao> points = new ArrayList<>();
        for (GPSData point : track) {
            points.add(new GPSDataDao(null, Long.valueOf(startDate), point.getStartTime(), point.getGpsLatitude(), point.getGpsLongitude(),
                    point.getSpeed(), point.getAltitude(), 0, point.getBearing(), 0));
        }
        List<SportDataDao> sports = new ArrayList<>();
        sports.add(sport);
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            mModel.saveSportData(sports);
            mModel.saveGpsData(points);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                mView.onWorkoutSaved();
            }
        }));
    }
}
