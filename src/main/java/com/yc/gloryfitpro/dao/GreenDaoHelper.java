package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.MyApplication;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

import org.greenrobot.greendao.database.Database;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;
import java.util.List;

/* The app's one access point to its database, app_data.db, opened on first use */
public class GreenDaoHelper {
    private static final String DB_NAME = "app_data.db";
    private static GreenDaoHelper instance;
    private final DaoSession daoSession;

    private GreenDaoHelper() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static synchronized GreenDaoHelper getInstance() {
        if (instance == null) {
            instance = new GreenDaoHelper();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public boolean queryIfIsExistGpsData(Long trainingId) {
        return daoSession.getGPSDataDaoDao().queryBuilder()
                .where(GPSDataDaoDao.Properties.TrainingId.eq(trainingId)).count() > 0;
    }

    /* every workout, newest first; the account column holds the watch that recorded it */
    public List<SportDataDao> queryAllSportInfoDao(String macAddress) {
        return daoSession.getSportDataDaoDao().queryBuilder().where(SportDataDaoDao.Properties.Account.eq(macAddress))
                .orderDesc(SportDataDaoDao.Properties.StartDate).list();
    }

    /* a workout's points; order 1 oldest first, else newest first */
    public List<GPSDataDao> queryGpsData(Long trainingId, int order) {
        if (order == 1) {
            return daoSession.getGPSDataDaoDao().queryBuilder().where(GPSDataDaoDao.Properties.TrainingId.eq(trainingId))
                    .orderAsc(GPSDataDaoDao.Properties.AutoincrementId).list();
        }
        return daoSession.getGPSDataDaoDao().queryBuilder().where(GPSDataDaoDao.Properties.TrainingId.eq(trainingId))
                .orderDesc(GPSDataDaoDao.Properties.AutoincrementId).list();
    }

    /* the watch's face parameters: one row, replaced on each read from the watch; null before the first */
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        List<WatchFaceParamsDao> list = daoSession.getWatchFaceParamsDaoDao().loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    public void saveWatchFaceParamsDao(WatchFaceParamsDao data) {
        daoSession.getWatchFaceParamsDaoDao().deleteAll();
        data.setAutoincrementId(null);
        daoSession.getWatchFaceParamsDaoDao().insert(data);
    }

    /* the faces on the watch: the whole list is replaced by the watch's latest */
    public void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> list) {
        daoSession.getDeviceWatchFaceDaoDao().deleteAll();
        daoSession.getDeviceWatchFaceDaoDao().insertInTx(list);
    }

    public void saveDeviceWatchFaceDao(DeviceWatchFaceDao data) {
        if (queryDeviceWatchFaceDao(data.getId()) == null) {
            daoSession.getDeviceWatchFaceDaoDao().insert(data);
        }
    }

    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return daoSession.getDeviceWatchFaceDaoDao().loadAll();
    }

    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String watchId) {
        return daoSession.getDeviceWatchFaceDaoDao().queryBuilder()
                .where(DeviceWatchFaceDaoDao.Properties.Id.eq(watchId)).limit(1).unique();
    }

    /* a catalogue face sent to the watch, one row per bleID */
    public void saveWatchFaceInfoDao(WatchFaceInfoDao data) {
        WatchFaceInfoDao old = queryWatchFaceInfoDao(data.getBleID());
        data.setAutoincrementId(old == null ? null : old.getAutoincrementId());
        daoSession.getWatchFaceInfoDaoDao().insertOrReplace(data);
    }

    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return daoSession.getWatchFaceInfoDaoDao().loadAll();
    }

    public WatchFaceInfoDao queryWatchFaceInfoDao(String bleId) {
        return daoSession.getWatchFaceInfoDaoDao().queryBuilder()
                .where(WatchFaceInfoDaoDao.Properties.BleID.eq(bleId)).limit(1).unique();
    }

    public void saveAIWatchHistoryDao(AIWatchHistoryDao data) {
        daoSession.getAIWatchHistoryDaoDao().insert(data);
    }

    public List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return daoSession.getAIWatchHistoryDaoDao().loadAll();
    }

    public void saveChatGptDao(ChatGptDao data) {
        daoSession.getChatGptDaoDao().insertOrReplace(data);
    }

    public List<ChatGptDao> queryChatGptDao() {
        return daoSession.getChatGptDaoDao().queryBuilder().orderAsc(ChatGptDaoDao.Properties.AutoincrementId).list();
    }
    /*
     * a night's sleep segments of the given types, for the day the night ends (yyyyMMdd); order 1
     * oldest first, else newest first. The watch reports one kind of sleep only, so the flag picks
     * nothing more here.
     */
    public List<SleepInfoDao> queryNormalSleepInfoByInCal(String calendar, List<Integer> sleepTypes, boolean flag, int order) {
        QueryBuilder<SleepInfoDao> qb = daoSession.getSleepInfoDaoDao().queryBuilder()
                .where(SleepInfoDaoDao.Properties.Calendar.eq(calendar), SleepInfoDaoDao.Properties.SleepType.in(sleepTypes));
        return (order == 1 ? qb.orderAsc(SleepInfoDaoDao.Properties.CalendarTime)
                : qb.orderDesc(SleepInfoDaoDao.Properties.CalendarTime)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<HeartRateInfoDao> queryRateInfoByCal(String calendar, int order) {
        QueryBuilder<HeartRateInfoDao> qb = daoSession.getHeartRateInfoDaoDao().queryBuilder().where(HeartRateInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(HeartRateInfoDaoDao.Properties.Time) : qb.orderDesc(HeartRateInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<TemperatureInfoDao> queryTemperatureInfoByCal(String calendar, int order) {
        QueryBuilder<TemperatureInfoDao> qb = daoSession.getTemperatureInfoDaoDao().queryBuilder().where(TemperatureInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(TemperatureInfoDaoDao.Properties.Time) : qb.orderDesc(TemperatureInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<OxygenInfoDao> queryOxygenInfoByCal(String calendar, int order) {
        QueryBuilder<OxygenInfoDao> qb = daoSession.getOxygenInfoDaoDao().queryBuilder().where(OxygenInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(OxygenInfoDaoDao.Properties.Time) : qb.orderDesc(OxygenInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<BloodPressureInfoDao> queryBloodPressureInfoByCal(String calendar, int order) {
        QueryBuilder<BloodPressureInfoDao> qb = daoSession.getBloodPressureInfoDaoDao().queryBuilder().where(BloodPressureInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(BloodPressureInfoDaoDao.Properties.Time) : qb.orderDesc(BloodPressureInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<PressureInfoDao> queryPressureInfoByCal(String calendar, int order) {
        QueryBuilder<PressureInfoDao> qb = daoSession.getPressureInfoDaoDao().queryBuilder().where(PressureInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(PressureInfoDaoDao.Properties.Time) : qb.orderDesc(PressureInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<FatigueInfoDao> queryFatigueInfoByCal(String calendar, int order) {
        QueryBuilder<FatigueInfoDao> qb = daoSession.getFatigueInfoDaoDao().queryBuilder().where(FatigueInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(FatigueInfoDaoDao.Properties.Time) : qb.orderDesc(FatigueInfoDaoDao.Properties.Time)).list();
    }

    /* the day's readings (yyyyMMdd); order 1 oldest first, else newest first */
    public List<MoodInfoDao> queryMoodInfoByCal(String calendar, int order) {
        QueryBuilder<MoodInfoDao> qb = daoSession.getMoodInfoDaoDao().queryBuilder().where(MoodInfoDaoDao.Properties.Calendar.eq(calendar));
        return (order == 1 ? qb.orderAsc(MoodInfoDaoDao.Properties.Time) : qb.orderDesc(MoodInfoDaoDao.Properties.Time)).list();
    }

    /* rows saved again for the same minute (or day, for steps) replace the old ones */
    public void saveSleepInfo(List<SleepInfoDao> list) {
        daoSession.getSleepInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void saveRateInfo(List<HeartRateInfoDao> list) {
        daoSession.getHeartRateInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void saveOxygenInfo(List<OxygenInfoDao> list) {
        daoSession.getOxygenInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void saveBloodPressureInfo(List<BloodPressureInfoDao> list) {
        daoSession.getBloodPressureInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void savePressureInfo(List<PressureInfoDao> list) {
        daoSession.getPressureInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void saveMoodInfo(List<MoodInfoDao> list) {
        daoSession.getMoodInfoDaoDao().insertOrReplaceInTx(list);
    }

    public void saveStepInfo(StepNormalDayDao info) {
        daoSession.getStepNormalDayDaoDao().insertOrReplace(info);
    }

    /* the day's steps (yyyyMMdd); null before a sync brought any */
    public StepNormalDayDao queryStepInfo(String calendar) {
        return daoSession.getStepNormalDayDaoDao().queryBuilder().where(StepNormalDayDaoDao.Properties.Calendar.eq(calendar)).unique();
    }
}
