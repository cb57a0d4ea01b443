/*
 * Stores heart-rate readings from the watch in SQLite through greenDAO and rebuilds
 * HeartRateInfoDao objects from query rows. GreenDaoHelper.saveRateInfo writes lists here with
 * insertOrReplaceInTx, and queryRateInfoByCal reads one day by matching Calendar and sorting on
 * Time. AbstractDao drives the rest: bindValues fills the insert statement, the row id SQLite
 * assigns comes back through updateKeyAfterInsert, and readEntity turns cursor rows into entities.
 * Each row holds one rate together with max, min and average values.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HeartRateInfoDao rows to HEART_RATE_INFO_DAO, keyed by the Long autoincrementId. Property ordinals, CREATE
 * TABLE column order, bind positions (ordinal + 1) and cursor offsets must stay aligned.
 */
public class HeartRateInfoDaoDao extends AbstractDao<HeartRateInfoDao, Long> {

    /**
     * Used by the queries AbstractDao builds; createTable and dropTable spell the same name out
     * literally, so a rename must be made in all three places.
     */
    public static final String TABLENAME = "HEART_RATE_INFO_DAO";

    /**
     * Properties of entity HeartRateInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes this the key column, so readKey reads it
         * at offset + 0 and bindValues binds it at position 1.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * GreenDaoHelper matches this with eq, so a stored day and a requested day must be written
         * in exactly the same format to be found.
         */
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        /** CALENDAR_TIME is UNIQUE: a row saved again for the same calendarTime replaces the old one. */
        public final static Property CalendarTime = new Property(2, String.class, "calendarTime", false, "CALENDAR_TIME");
        /**
         * Sort key within a day: GreenDaoHelper orders by it ascending when order is 1 and
         * descending otherwise. Being an int, its column is NOT NULL and an unset value is stored
         * as 0.
         */
        public final static Property Time = new Property(3, int.class, "time", false, "TIME");
        public final static Property Rate = new Property(4, int.class, "rate", false, "RATE");
        /**
         * Max, min and average are separate int columns beside rate; like every int property here
         * they are NOT NULL and are stored as 0 when never set.
         */
        public final static Property HeartRateMax = new Property(5, int.class, "heartRateMax", false, "HEART_RATE_MAX");
        public final static Property HeartRateMin = new Property(6, int.class, "heartRateMin", false, "HEART_RATE_MIN");
        public final static Property HeartRateAvg = new Property(7, int.class, "heartRateAvg", false, "HEART_RATE_AVG");
    }


    public HeartRateInfoDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors hand AbstractDao the DaoConfig describing this table; this one also links
     * the DAO to the DaoSession that creates it.
     */
    public HeartRateInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated createTable into a no-op instead of an SQL error when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the _id of deleted rows. When INSERT OR REPLACE
        // meets an existing CALENDAR_TIME, SQLite deletes that row and inserts the new one, which
        // with a null id gets a fresh, larger _id instead of the old one.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR\" TEXT ," + // 1: calendar
                "\"CALENDAR_TIME\" TEXT UNIQUE ," + // 2: calendarTime
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"RATE\" INTEGER NOT NULL ," + // 4: rate
                "\"HEART_RATE_MAX\" INTEGER NOT NULL ," + // 5: heartRateMax
                "\"HEART_RATE_MIN\" INTEGER NOT NULL ," + // 6: heartRateMin
                "\"HEART_RATE_AVG\" INTEGER NOT NULL );"); // 7: heartRateAvg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateInfoDao entity) {
        // greenDAO reuses its insert statements, and a null field below skips its bind; clearing
        // first makes that column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves position 1 NULL so SQLite picks the next _id; a set id is written as
        // given, so insertOrReplace then overwrites the row holding that _id.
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
        // Positions 4 to 8 are ordinals 3 to 7 plus one, from TIME through HEART_RATE_AVG; the int
        // values widen to long for bindLong.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getRate());
        stmt.bindLong(6, entity.getHeartRateMax());
        stmt.bindLong(7, entity.getHeartRateMin());
        stmt.bindLong(8, entity.getHeartRateAvg());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateInfoDao entity) {
        // Same bindings as the DatabaseStatement overload, used when greenDAO works on an Android
        // SQLiteStatement directly; the two must change together or rows would differ by path.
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
        stmt.bindLong(5, entity.getRate());
        stmt.bindLong(6, entity.getHeartRateMax());
        stmt.bindLong(7, entity.getHeartRateMin());
        stmt.bindLong(8, entity.getHeartRateAvg());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public HeartRateInfoDao readEntity(Cursor cursor, int offset) {
        // Argument order must match column order. With offset 2, for example, rate is read at
        // column 6 and heartRateAvg at column 9.
        HeartRateInfoDao entity = new HeartRateInfoDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // calendarTime
            cursor.getInt(offset + 3), // time
            cursor.getInt(offset + 4), // rate
            cursor.getInt(offset + 5), // heartRateMax
            cursor.getInt(offset + 6), // heartRateMin
            cursor.getInt(offset + 7) // heartRateAvg
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateInfoDao entity, int offset) {
        // Refills an existing instance in place with the same column-to-field mapping as the
        // constructor call above.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getInt(offset + 3));
        entity.setRate(cursor.getInt(offset + 4));
        entity.setHeartRateMax(cursor.getInt(offset + 5));
        entity.setHeartRateMin(cursor.getInt(offset + 6));
        entity.setHeartRateAvg(cursor.getInt(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateInfoDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id equals _id, so the entity now
        // carries the key it was stored under.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateInfoDao entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HeartRateInfoDao entity) {
        // AbstractDao.save uses this to choose between update and insert: an entity without an id
        // is inserted.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert use to write into an existing instance.
        return true;
    }

}
