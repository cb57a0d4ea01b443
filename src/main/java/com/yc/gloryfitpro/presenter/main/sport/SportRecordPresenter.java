/*
 * Mirrors a workout run on the phone onto the watch, and saves it. startOnWatch records the type
 * and start, then queries the watch's current state. operateOnWatch and sendRealTimeData send only
 * while the fields say the watch holds the workout and the link is still up. saveWorkout writes
 * the workout and its track on an IO thread, then stops the watch when needed and tells the view.
 * All requests share the composite disposable, so unSubscribe drops pending watch commands and the
 * result of an unfinished save.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.SportRecordView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SportRecordPresenter extends BasePresenter<SportModelImpl, SportRecordView> {
    /* the workout the watch runs with the phone: its type and start (epoch s); onWatch once the watch took it, until the link is lost */
    private int sportType;
    private int startSeconds;
    private boolean onWatch;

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

    /* the watch takes the workout unless it runs one already (started, paused or continued) */
    public void startOnWatch(int sportType, int startSeconds) {
        this.sportType = sportType;
        this.startSeconds = startSeconds;
        mModel.getDeviceOperatorState(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> state) {
                // A failed query counts as state -1, so onWatch stays false and no start is sent.
                // A successful answer is expected to carry a DeviceOperatorConfig.
                int operator = state.isSuccess() ? ((DeviceOperatorConfig) state.getData()).getOperatorType() : -1;
                // The watch counts as free only when it reports 0 or stopped.
                onWatch = operator == 0 || operator == DeviceOperatorConfig.OPERATOR_STOP;
                // The start goes through the normal path, which checks the connection again before
                // sending.
                operateOnWatch(DeviceOperatorConfig.OPERATOR_START);
            }
        });
    }

    /* start, pause, continue or stop on the watch, when it runs the workout */
    public void operateOnWatch(int operator) {
        operateOnWatch(operator, sent());
    }

    private void operateOnWatch(int operator, BaseDisposableObserver<Boolean> observer) {
        if (!onWatch()) {
            return;
        }
        DeviceOperatorConfig config = new DeviceOperatorConfig();
        config.setOperatorType(operator);
        // Every command carries the type and start time recorded by startOnWatch.
        config.setSportType(DeviceOperatorConfig.SPORT_TYPE_WORKOUT);
        config.setWorkoutType(sportType);
        config.setStartTime(startSeconds);
        mModel.setDeviceOperator(config, mCompositeDisposable, observer);
    }

    private boolean onWatch() {
        // &= makes the flag one-way. Once the connection status is seen as anything but 2, onWatch
        // stays false until startOnWatch sets it again, even after a reconnect.
        onWatch &= GlobalVariable.CONNECTION_STATUS == 2;
        return onWatch;
    }

    private static BaseDisposableObserver<Boolean> sent() {
        // Used for commands whose answer is not needed: success is ignored and errors go to the
        // base handling.
        return new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
            }
        };
    }

    /* the figures so far for the watch to show */
    public void sendRealTimeData(int duration, float distance) {
        if (onWatch()) {
            WorkoutRealTimeData data = new WorkoutRealTimeData();
            data.sportType = sportType;
            data.duration = duration;
            // Distance is rounded to whole units and pace to whole seconds. For example, 1500 s
            // over 5000 m gives 1500 / 5 = 300.
            data.distance = Math.round(distance);
            data.pace = Math.round(pace(duration, distance));
            mModel.setWorkoutRealTimeData(data, mCompositeDisposable, sent());
        }
    }

    /* seconds per km */
    private static float pace(int duration, float distance) {
        // A distance of zero or less gives pace 0 instead of a division by zero.
        return distance > 0 ? duration / (distance / 1000f) : 0;
    }

    /* the workout (distance in metres, duration in seconds) with the points of its track, keyed by its start and
     * kept under the bound watch's address; then the watch, when it runs it, stops and reports its own figures */
    public void saveWorkout(int sportType, String startDate, String endDate, List<GPSData> track, float distance, int duration) {
        SportDataDao sport = new SportDataDao();
        sport.setStartDate(startDate);
        sport.setEndDate(endDate);
        // The calendar day is the first eight characters of the start date, so startDate must be
        // at least that long.
        sport.setCalendar(startDate.substring(0, 8));
        sport.setSportsType(sportType);
        sport.setDistance(distance);
        sport.setDuration(duration);
        sport.setPace(pace(duration, distance));
        // The workout is filed under the last connected watch's address, the same SPDao value the
        // Strava export filters by.
        sport.setAccount(SPDao.getInstance().getLastConnectBleMac());
        List<GPSDataDao> points = new ArrayList<>();
        for (GPSData point : track) {
            // Each point is tied to its workout by the start date as a number. The id is null, and
            // the two fields the phone track does not supply are stored as 0.
            points.add(new GPSDataDao(null, Long.valueOf(startDate), point.getStartTime(), point.getGpsLatitude(), point.getGpsLongitude(),
                    point.getSpeed(), point.getAltitude(), 0, point.getBearing(), 0));
        }
        List<SportDataDao> sports = new ArrayList<>();
        sports.add(sport);
        // Both saves run inside one callable on an IO thread. onNext arrives on the main thread,
        // after the points are stored.
        mCompositeDisposable.add(Observable.fromCallable(() -> {
            mModel.saveSportData(sports);
            mModel.saveGpsData(points);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                // When the watch no longer holds the workout, no stop is sent and the view hears
                // at once.
                if (!onWatch()) {
                    mView.onWorkoutSaved();
                    return;
                }
                // Otherwise the view is told only after the watch answers the stop; a failed stop
                // goes to the base error handling instead.
                operateOnWatch(DeviceOperatorConfig.OPERATOR_STOP, new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean stopped) {
                        mView.onWorkoutSaved();
                    }
                });
            }
        }));
    }
}
