package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.MyApplication;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;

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

    /* a workout's points; order 1 oldest first, else newest first */
    public List<GPSDataDao> queryGpsData(Long trainingId, int order) {
        if (order == 1) {
            return daoSession.getGPSDataDaoDao().queryBuilder().where(GPSDataDaoDao.Properties.TrainingId.eq(trainingId))
                    .orderAsc(GPSDataDaoDao.Properties.AutoincrementId).list();
        }
        return daoSession.getGPSDataDaoDao().queryBuilder().where(GPSDataDaoDao.Properties.TrainingId.eq(trainingId))
                .orderDesc(GPSDataDaoDao.Properties.AutoincrementId).list();
    }
}
