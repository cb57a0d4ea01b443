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
}
