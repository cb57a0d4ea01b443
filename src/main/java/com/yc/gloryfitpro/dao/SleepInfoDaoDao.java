/*
 * Persists sleep records through greenDAO's AbstractDao. The base class drives each insert, update
 * and load: it calls bindValues to copy an entity's eight fields into a prepared statement,
 * readEntity or readKey to rebuild one from a cursor row, and updateKeyAfterInsert to write the
 * new row id back onto the entity. createTable and dropTable are static and take a Database, so
 * the schema can be set up before any DAO instance uses the table. Nullable Long and String fields
 * map to nullable columns, and the five int fields map to NOT NULL INTEGER columns.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SleepInfoDao rows to SLEEP_INFO_DAO, keyed by the Long autoincrementId. Property ordinals, CREATE
 * TABLE column order, bind positions (ordinal + 1) and cursor offsets must stay aligned.
 */
public class SleepInfoDaoDao extends AbstractDao<SleepInfoDao, Long> {

    /**
     * The same name is written literally in the createTable and dropTable SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "SLEEP_INFO_DAO";

    /**
     * Properties of entity SleepInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A null autoincrementId leaves the _id parameter unbound, so SQLite picks the next id on
         * insert.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        /** CALENDAR_TIME is UNIQUE: a row saved again for the same calendarTime replaces the old one. */
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * The five int properties are primitives and can never be null, which is why their columns
         * are NOT NULL and they are bound and read with no null checks.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property StartTime = new Property(4, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, int.class, "endTime", false, "END_TIME");
        public final static Property SleepTime = new Property(6, int.class, "sleepTime", false, "SLEEP_TIME");
        public final static Property SleepType = new Property(7, int.class, "sleepType", false, "SLEEP_TYPE");
    }


    public SleepInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public SleepInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS
        // \"SLEEP_INFO_DAO\"", so running it again on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats NULLs as distinct under UNIQUE, so any number of rows may have a null
        // CALENDAR_TIME.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"SLEEP_TIME\" INTEGER NOT NULL ," + // 6: sleepTime
                "\"SLEEP_TYPE\" INTEGER NOT NULL );"); // 7: sleepType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepInfoDao entity) {
        // Null fields are skipped rather than bound. Clearing first makes a reused statement send
        // NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        // Each bind index is the property ordinal plus one. For example, sleepType has ordinal 7
        // and binds at index 8.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getSleepTime());
        stmt.bindLong(8, entity.getSleepType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepInfoDao entity) {
        // Same binding as the DatabaseStatement overload. Both overloads must change together, or
        // rows would differ depending on which statement type the base class uses.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getSleepTime());
        stmt.bindLong(8, entity.getSleepType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. With offset 0, the key is
        // read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SleepInfoDao readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. With offset 3, calendarTime comes from column 5
        // and sleepType from column 10.
        SleepInfoDao entity = new SleepInfoDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // startTime
            cursor.getInt(offset + 5), // endTime
            cursor.getInt(offset + 6), // sleepTime
            cursor.getInt(offset + 7) // sleepType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SleepInfoDao entity, int offset) {
        // Refills an existing object in place using the same offsets as the constructor form
        // above, overwriting every field, nulls included.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.getInt(offset + 5));
        entity.setSleepTime(cursor.getInt(offset + 6));
        entity.setSleepType(cursor.getInt(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SleepInfoDao entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is the _id value itself, so after
        // an insert the entity carries its real key.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SleepInfoDao entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SleepInfoDao entity) {
        // The entity is dereferenced without a check, so callers must pass a non-null entity.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
