package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.MyApplication;

import org.greenrobot.greendao.database.Database;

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
}
