/*
 * greenDAO mapping between BloodPressureInfoDao entities and BLOOD_PRESSURE_INFO_DAO rows: an
 * autoincrement key, two nullable texts (calendar and calendarTime), an int time and the two
 * readings BPV_H and BPV_L. AbstractDao binds entity fields into insert and update statements with
 * bindValues, builds or refreshes entities from cursor rows with readEntity, and stores the
 * generated row id with updateKeyAfterInsert. calendarTime is the only UNIQUE column, so at most
 * one row can exist for each distinct non-null calendarTime.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps BloodPressureInfoDao rows to BLOOD_PRESSURE_INFO_DAO, keyed by the Long autoincrementId. Property ordinals, CREATE
 * TABLE column order, bind positions (ordinal + 1) and cursor offsets must stay aligned.
 */
public class BloodPressureInfoDaoDao extends AbstractDao<BloodPressureInfoDao, Long> {

    public static final String TABLENAME = "BLOOD_PRESSURE_INFO_DAO";

    /**
     * Properties of entity BloodPressureInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        /** CALENDAR_TIME is UNIQUE: a row saved again for the same calendarTime replaces the old one. */
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property BPV_H = new Property(4, int.class, "BPV_H", false, "BPV_H");
        public final static Property BPV_L = new Property(5, int.class, "BPV_L", false, "BPV_L");
    }


    public BloodPressureInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public BloodPressureInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this against an existing table leaves it
        // and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESSURE_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"BPV_H\" INTEGER NOT NULL ," + // 4: BPV_H
                "\"BPV_L\" INTEGER NOT NULL );"); // 5: BPV_L
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the rows along with the table; ifExists true makes a missing table no
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESSURE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureInfoDao entity) {
        // clearBindings resets positions to NULL; a skipped null _id, calendar or calendarTime
        // stays NULL, and a NULL _id lets SQLite assign the next id.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }

        // A null calendarTime is stored as NULL, which the UNIQUE rule lets any number of rows
        // share.
        String calendarTime = entity.getCalendarTime();
        if (calendarTime != null) {
            stmt.bindString(3, calendarTime);
        }
        // time, BPV_H and BPV_L are primitive ints bound as longs, so they always have a value,
        // matching their NOT NULL columns.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getBPV_H());
        stmt.bindLong(6, entity.getBPV_L());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureInfoDao entity) {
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
        stmt.bindLong(5, entity.getBPV_H());
        stmt.bindLong(6, entity.getBPV_L());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at the entity's first cursor column reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BloodPressureInfoDao readEntity(Cursor cursor, int offset) {
        // Only the two text columns are null-checked; the NOT NULL int columns are read directly.
        // For offset 2, calendar sits at cursor index 3 and BPV_L at 7.
        BloodPressureInfoDao entity = new BloodPressureInfoDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // BPV_H
            cursor.getInt(offset + 5) // BPV_L
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BloodPressureInfoDao entity, int offset) {
        // Refreshes an existing entity in place, setting every field from the row.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setBPV_H(cursor.getInt(offset + 4));
        entity.setBPV_L(cursor.getInt(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BloodPressureInfoDao entity, long rowId) {
        // Gives the inserted entity SQLite's row id so hasKey turns true and the next save updates
        // rather than inserts.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BloodPressureInfoDao entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BloodPressureInfoDao entity) {
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true marks the entity as one greenDAO may write back into, such as with the generated
        // key.
        return true;
    }

}
