/*
 * Sets up the greenDAO schema, version 1, for twenty entity tables. createAllTables and
 * dropAllTables run each DAO's static table statement. The constructor registers every DAO class,
 * so the base class holds one DaoConfig per class in daoConfigMap, and newSession hands that map
 * to DaoSession. The nested helpers link this to opening the database: OpenHelper creates all
 * tables when the file is new. DevOpenHelper drops and recreates them when the stored version is
 * lower than SCHEMA_VERSION.
 */
package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the open helpers see an older stored version and call onUpgrade;
     * with DevOpenHelper that drops every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE. With ifNotExists false, a table that already exists
        // makes execSQL throw. A new entity table must be added here, in dropAllTables and in the
        // constructor's registration list, or sessions and schema fall out of step.
        AlarmInfoDaoDao.createTable(db, ifNotExists);
        SmsReplyInfoDaoDao.createTable(db, ifNotExists);
        SosCallInfoDaoDao.createTable(db, ifNotExists);
        SportDataDaoDao.createTable(db, ifNotExists);
        GPSDataDaoDao.createTable(db, ifNotExists);
        RecordDetailDataDaoDao.createTable(db, ifNotExists);
        WatchFaceParamsDaoDao.createTable(db, ifNotExists);
        WatchFaceInfoDaoDao.createTable(db, ifNotExists);
        DeviceWatchFaceDaoDao.createTable(db, ifNotExists);
        AIWatchHistoryDaoDao.createTable(db, ifNotExists);
        ChatGptDaoDao.createTable(db, ifNotExists);
        SleepInfoDaoDao.createTable(db, ifNotExists);
        HeartRateInfoDaoDao.createTable(db, ifNotExists);
        TemperatureInfoDaoDao.createTable(db, ifNotExists);
        OxygenInfoDaoDao.createTable(db, ifNotExists);
        BloodPressureInfoDaoDao.createTable(db, ifNotExists);
        PressureInfoDaoDao.createTable(db, ifNotExists);
        FatigueInfoDaoDao.createTable(db, ifNotExists);
        MoodInfoDaoDao.createTable(db, ifNotExists);
        StepNormalDayDaoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped instead of failing the
        // whole drop.
        AlarmInfoDaoDao.dropTable(db, ifExists);
        SmsReplyInfoDaoDao.dropTable(db, ifExists);
        SosCallInfoDaoDao.dropTable(db, ifExists);
        SportDataDaoDao.dropTable(db, ifExists);
        GPSDataDaoDao.dropTable(db, ifExists);
        RecordDetailDataDaoDao.dropTable(db, ifExists);
        WatchFaceParamsDaoDao.dropTable(db, ifExists);
        WatchFaceInfoDaoDao.dropTable(db, ifExists);
        DeviceWatchFaceDaoDao.dropTable(db, ifExists);
        AIWatchHistoryDaoDao.dropTable(db, ifExists);
        ChatGptDaoDao.dropTable(db, ifExists);
        SleepInfoDaoDao.dropTable(db, ifExists);
        HeartRateInfoDaoDao.dropTable(db, ifExists);
        TemperatureInfoDaoDao.dropTable(db, ifExists);
        OxygenInfoDaoDao.dropTable(db, ifExists);
        BloodPressureInfoDaoDao.dropTable(db, ifExists);
        PressureInfoDaoDao.dropTable(db, ifExists);
        FatigueInfoDaoDao.dropTable(db, ifExists);
        MoodInfoDaoDao.dropTable(db, ifExists);
        StepNormalDayDaoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file named by name. A new file runs onCreate; an
        // older stored schema version runs DevOpenHelper.onUpgrade and loses all rows.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase, so both
        // constructors take the same Database-based path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version. Each registerDaoClass below then builds
        // a DaoConfig (table, properties, statements) keyed by the DAO class. DaoSession looks up
        // all twenty keys, so a class left out here makes session creation throw.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmInfoDaoDao.class);
        registerDaoClass(SmsReplyInfoDaoDao.class);
        registerDaoClass(SosCallInfoDaoDao.class);
        registerDaoClass(SportDataDaoDao.class);
        registerDaoClass(GPSDataDaoDao.class);
        registerDaoClass(RecordDetailDataDaoDao.class);
        registerDaoClass(WatchFaceParamsDaoDao.class);
        registerDaoClass(WatchFaceInfoDaoDao.class);
        registerDaoClass(DeviceWatchFaceDaoDao.class);
        registerDaoClass(AIWatchHistoryDaoDao.class);
        registerDaoClass(ChatGptDaoDao.class);
        registerDaoClass(SleepInfoDaoDao.class);
        registerDaoClass(HeartRateInfoDaoDao.class);
        registerDaoClass(TemperatureInfoDaoDao.class);
        registerDaoClass(OxygenInfoDaoDao.class);
        registerDaoClass(BloodPressureInfoDaoDao.class);
        registerDaoClass(PressureInfoDaoDao.class);
        registerDaoClass(FatigueInfoDaoDao.class);
        registerDaoClass(MoodInfoDaoDao.class);
        registerDaoClass(StepNormalDayDaoDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within this session, loading the same key twice returns the same cached
        // entity object until clear() is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns caching off, so each load builds a new entity object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is compared with the version stored in the file to decide between
            // onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means no IF NOT EXISTS; onCreate only runs for a newly created database, where
            // none of the tables exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped, so all stored rows are lost, and then onCreate rebuilds the
            // empty schema. The drop must come first because onCreate creates tables without IF
            // NOT EXISTS.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
