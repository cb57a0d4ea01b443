/*
 * Supplies the backup process with local records and the server calls it needs. The history
 * readers return each table in ascending day and time order. Mood and fatigue rows are copied into
 * PressureInfoDao, and a workout's GPS and detail rows are detached, so edits to them never reach
 * the database. The server calls all go through run, which subscribes on the IO scheduler and adds
 * the subscription to the caller's CompositeDisposable. saveDownloadedData writes what the server
 * returns in one transaction and leaves records the phone already holds alone.
 */
package com.yc.gloryfitpro.model.upload;

import android.database.sqlite.SQLiteConstraintException;

import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.FatigueInfoDaoDao;
import com.yc.gloryfitpro.dao.HeartRateInfoDaoDao;
import com.yc.gloryfitpro.dao.MoodInfoDaoDao;
import com.yc.gloryfitpro.dao.OxygenInfoDaoDao;
import com.yc.gloryfitpro.dao.PressureInfoDaoDao;
import com.yc.gloryfitpro.dao.RecordDetailDataDaoDao;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.SleepInfoDaoDao;
import com.yc.gloryfitpro.dao.SportDataDaoDao;
import com.yc.gloryfitpro.dao.StepNormalDayDaoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadBaseRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadHeartRateRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadMoodRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOxygenRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSleepRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSportRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadStepsRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportDataResult;
import com.yc.gloryfitpro.utils.LoginUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The backup's data: the records of the database, oldest day first (a day's records together), and the
 * server's backup calls. Answers come on the network thread: the backup runs on its own thread and shows nothing.
 */
public class UploadModelImpl extends BaseModel {

    /**
     * Looked up on each call instead of being kept in a field, so it follows whatever session the
     * helper currently holds.
     */
    private DaoSession session() {
        return getDaoHelper().getDaoSession();
    }

    public List<StepNormalDayDao> getStepHistoryData() {
        // Steps sort by the day column alone, while the other tables also sort by the time within
        // the day.
        return session().getStepNormalDayDaoDao().queryBuilder().orderAsc(StepNormalDayDaoDao.Properties.Calendar).list();
    }

    public List<SleepInfoDao> getSleepHistoryData() {
        return session().getSleepInfoDaoDao().queryBuilder()
                .orderAsc(SleepInfoDaoDao.Properties.Calendar, SleepInfoDaoDao.Properties.CalendarTime).list();
    }

    public List<HeartRateInfoDao> getHeartRateHistoryData() {
        return session().getHeartRateInfoDaoDao().queryBuilder()
                .orderAsc(HeartRateInfoDaoDao.Properties.Calendar, HeartRateInfoDaoDao.Properties.CalendarTime).list();
    }

    public List<OxygenInfoDao> getOxygenHistoryData() {
        return session().getOxygenInfoDaoDao().queryBuilder()
                .orderAsc(OxygenInfoDaoDao.Properties.Calendar, OxygenInfoDaoDao.Properties.CalendarTime).list();
    }

    public List<PressureInfoDao> getPressureHistoryData() {
        return session().getPressureInfoDaoDao().queryBuilder()
                .orderAsc(PressureInfoDaoDao.Properties.Calendar, PressureInfoDaoDao.Properties.CalendarTime).list();
    }

    public List<PressureInfoDao> getPressureHistoryData(String calendar) {
        // Returns one day's pressure readings in time order; a day with no readings gives an empty
        // list.
        return session().getPressureInfoDaoDao().queryBuilder().where(PressureInfoDaoDao.Properties.Calendar.eq(calendar))
                .orderAsc(PressureInfoDaoDao.Properties.CalendarTime).list();
    }

    /* mood and fatigue readings come as PressureInfoDao, the value in pressureValue */
    public List<PressureInfoDao> getMoodHistoryData() {
        // A null condition means no day filter: every mood reading is returned.
        return moods(null);
    }

    public List<PressureInfoDao> getMoodHistoryData(String calendar) {
        return moods(MoodInfoDaoDao.Properties.Calendar.eq(calendar));
    }

    public List<PressureInfoDao> getFatigueHistoryData() {
        return fatigues(null);
    }

    public List<PressureInfoDao> getFatigueHistoryData(String calendar) {
        return fatigues(FatigueInfoDaoDao.Properties.Calendar.eq(calendar));
    }

    private List<PressureInfoDao> moods(WhereCondition day) {
        List<PressureInfoDao> list = new ArrayList<>();
        for (MoodInfoDao mood : query(session().getMoodInfoDaoDao(), day, MoodInfoDaoDao.Properties.Calendar, MoodInfoDaoDao.Properties.CalendarTime)) {
            // Each copy gets a null id and stands apart from the pressure table; nothing here
            // writes it back.
            list.add(new PressureInfoDao(null, mood.getCalendar(), mood.getCalendarTime(), mood.getTime(), mood.getMoodValue()));
        }
        return list;
    }

    private List<PressureInfoDao> fatigues(WhereCondition day) {
        List<PressureInfoDao> list = new ArrayList<>();
        for (FatigueInfoDao fatigue : query(session().getFatigueInfoDaoDao(), day, FatigueInfoDaoDao.Properties.Calendar, FatigueInfoDaoDao.Properties.CalendarTime)) {
            list.add(new PressureInfoDao(null, fatigue.getCalendar(), fatigue.getCalendarTime(), fatigue.getTime(), fatigue.getFatigueValue()));
        }
        return list;
    }

    /**
     * Shared by moods and fatigues. The order is set first and the day filter, when there is one,
     * is added after; greenDAO builds the same query either way.
     */
    private static <T> List<T> query(AbstractDao<T, Long> dao, WhereCondition day, org.greenrobot.greendao.Property calendar,
                                     org.greenrobot.greendao.Property calendarTime) {
        org.greenrobot.greendao.query.QueryBuilder<T> qb = dao.queryBuilder().orderAsc(calendar, calendarTime);
        return (day == null ? qb : qb.where(day)).list();
    }

    public List<SportDataDao> getSportHistoryData() {
        // Oldest workout first, since the startDate string sorts by time.
        return session().getSportDataDaoDao().queryBuilder().orderAsc(SportDataDaoDao.Properties.StartDate).list();
    }

    /* a workout's points and details, never null. The backup rewrites their times, so they leave the session's cache. */
    public List<GPSDataDao> getSportHistoryGpsData(String startDate) {
        // Unlike the sport screen's reader, this parses startDate without checking it, so an empty
        // or non-numeric value throws NumberFormatException.
        List<GPSDataDao> list = getDaoHelper().queryGpsData(Long.valueOf(startDate), 1);
        for (GPSDataDao gps : list) {
            session().getGPSDataDaoDao().detach(gps);
        }
        return list;
    }

    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String startDate) {
        // Returns the samples in ascending order of their time string, earliest first.
        List<RecordDetailDataDao> list = session().getRecordDetailDataDaoDao().queryBuilder()
                .where(RecordDetailDataDaoDao.Properties.StartDate.eq(startDate)).orderAsc(RecordDetailDataDaoDao.Properties.Time).list();
        for (RecordDetailDataDao detail : list) {
            session().getRecordDetailDataDaoDao().detach(detail);
        }
        return list;
    }

    public void getStepLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        // Each kind name selects the server's record set. A last-update call and its matching
        // upload use the same name.
        lastUpdateCalendar("step", compositeDisposable, observer);
    }

    public void getSleepLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        lastUpdateCalendar("sleep", compositeDisposable, observer);
    }

    public void getHeartRateLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        lastUpdateCalendar("heartRate", compositeDisposable, observer);
    }

    public void getOxygenLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        lastUpdateCalendar("oxygen", compositeDisposable, observer);
    }

    public void getMoodPressureFatigueLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        // Mood, pressure and fatigue share the single kind mood, here and in
        // uploadMoodPressureFatigue alike.
        lastUpdateCalendar("mood", compositeDisposable, observer);
    }

    public void getSportLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        lastUpdateCalendar("sport", compositeDisposable, observer);
    }

    public void uploadStep(UploadStepsRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("step", request), compositeDisposable, observer);
    }

    public void uploadSleep(UploadSleepRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("sleep", request), compositeDisposable, observer);
    }

    public void uploadHeartRate(UploadHeartRateRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("heartRate", request), compositeDisposable, observer);
    }

    public void uploadOxygen(UploadOxygenRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("oxygen", request), compositeDisposable, observer);
    }

    public void uploadMoodPressureFatigue(UploadMoodRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("mood", request), compositeDisposable, observer);
    }

    public void uploadSport(UploadSportRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().uploadData("sport", request), compositeDisposable, observer);
    }

    public void getStsKey(GetStsKeyRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> observer) {
        // The request is sent as the caller built it; account() is not added here.
        run(getNetServiceApi().getStsKey(request), compositeDisposable, observer);
    }

    public void downloadSportData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadSportDataResult> observer) {
        // The answer only goes to the observer; nothing is stored here.
        run(getNetServiceApi().downloadSportData(account()), compositeDisposable, observer);
    }

    /* records brought back from the server, each into its table; one the phone holds (the same day or moment, a workout's
     * start) stays as it is, a workout with the points and details that follow it */
    public void saveDownloadedData(List<Object> records) {
        // All inserts share one transaction. A constraint failure on one record is caught, so the
        // remaining records still go in.
        session().runInTx(() -> {
            boolean workoutHeld = false;
            for (Object record : records) {
                // workoutHeld turns true only when a workout's insert hits a constraint. It stays
                // true across the GPS and detail records that follow, and those are skipped.
                boolean part = record instanceof GPSDataDao || record instanceof RecordDetailDataDao;
                try {
                    if (!part || !workoutHeld) {
                        session().insert(record);
                    }
                    // After a successful insert, any record other than a point or detail clears
                    // the flag, while a point or detail leaves it as it was. Example: held
                    // workout, two points, a new step day, one point. The workout throws and sets
                    // the flag, both points are skipped, the step day goes in and clears the flag,
                    // and the last point is inserted.
                    workoutHeld &= part;
                } catch (SQLiteConstraintException held) {
                    // A failing point, detail or other non-workout record sets the flag false, so
                    // only a held workout causes the records after it to be skipped.
                    workoutHeld = record instanceof SportDataDao;
                }
            }
        });
    }

    private void lastUpdateCalendar(String kind, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        run(getNetServiceApi().getLastUpdateCalendar(kind, account()), compositeDisposable, observer);
    }

    /* who asks: the signed-in account */
    private static UploadBaseRequest account() {
        // Built fresh on each call, so it carries the openid and token stored at that moment.
        UploadBaseRequest request = new UploadBaseRequest();
        request.setAppid(LoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        return request;
    }

    private static <T> void run(Observable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        // Subscribing here starts the request at once; disposing the caller's CompositeDisposable
        // cancels it.
        compositeDisposable.add(call.subscribeOn(Schedulers.io()).subscribeWith(observer));
    }
}
