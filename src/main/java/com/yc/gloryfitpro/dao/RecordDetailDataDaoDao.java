/*
 * Maps RecordDetailDataDao entities to and from SQLite rows for greenDAO. Each row holds text
 * startDate and time, plus heartRate, a float pace, stepFrequency, trashFrequency and speed.
 * createTable and dropTable manage the table, both bindValues overloads write an entity in column
 * order, and readKey and the two readEntity methods rebuild it from a cursor. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so that getKey and hasKey see it as
 * stored.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RecordDetailDataDao rows to RECORD_DETAIL_DATA_DAO, keyed by the Long autoincrementId; a workout's samples share its startDate.
 */
public class RecordDetailDataDaoDao extends AbstractDao<RecordDetailDataDao, Long> {

    /**
     * The same name is hard-coded again in createTable and dropTable; all three must name the same
     * table.
     */
    public static final String TABLENAME = "RECORD_DETAIL_DATA_DAO";

    /**
     * Properties of entity RecordDetailDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to the key column _id; its Long type lets an unsaved entity carry a null
         * key.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property StartDate = new Property(1, String.class, "startDate", false, "START_DATE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property HeartRate = new Property(3, int.class, "heartRate", false, "HEART_RATE");
        /**
         * This is the only float property: it is stored in a REAL column, bound with bindDouble
         * and read back with getFloat.
         */
        public final static Property Pace = new Property(4, float.class, "pace", false, "PACE");
        public final static Property StepFrequency = new Property(5, int.class, "stepFrequency", false, "STEP_FREQUENCY");
        public final static Property TrashFrequency = new Property(6, int.class, "trashFrequency", false, "TRASH_FREQUENCY");
        /**
         * Ordinal 7 is the last column, so a new property would take ordinal 8, bind position 9
         * and cursor column offset + 8.
         */
        public final static Property Speed = new Property(7, int.class, "speed", false, "SPEED");
    }


    public RecordDetailDataDaoDao(DaoConfig config) {
        super(config);
    }
    
    public RecordDetailDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_DETAIL_DATA_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"START_DATE\" TEXT," + // 1: startDate
                "\"TIME\" TEXT," + // 2: time
                "\"HEART_RATE\" INTEGER NOT NULL," + // 3: heartRate
                "\"PACE\" REAL NOT NULL," + // 4: pace
                "\"STEP_FREQUENCY\" INTEGER NOT NULL," + // 5: stepFrequency
                "\"TRASH_FREQUENCY\" INTEGER NOT NULL," + // 6: trashFrequency
                "\"SPEED\" INTEGER NOT NULL);"); // 7: speed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_DETAIL_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordDetailDataDao entity) {
        // The statement is reused, so clearing it first makes a null startDate or time go in as
        // NULL rather than the value bound for the previous entity.
        stmt.clearBindings();
        // A null id leaves position 1 unbound, and SQLite assigns the next AUTOINCREMENT id.
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(2, startDate);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        // The four int fields widen to long; their NOT NULL columns always get a value because
        // primitives cannot be null.
        stmt.bindLong(4, entity.getHeartRate());
        // A float widens to double exactly, and getFloat rounds it back to the same float. For
        // example, 5.25f stores as 5.25, and 0.1f stores as 0.100000001490116 and still reads back
        // as 0.1f.
        stmt.bindDouble(5, entity.getPace());
        stmt.bindLong(6, entity.getStepFrequency());
        stmt.bindLong(7, entity.getTrashFrequency());
        stmt.bindLong(8, entity.getSpeed());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the positions and null
     * checks must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordDetailDataDao entity) {
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(2, startDate);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
        stmt.bindLong(4, entity.getHeartRate());
        stmt.bindDouble(5, entity.getPace());
        stmt.bindLong(6, entity.getStepFrequency());
        stmt.bindLong(7, entity.getTrashFrequency());
        stmt.bindLong(8, entity.getSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL _id into a null Long; otherwise the value would come from
        // getLong, whose result for NULL is implementation-defined.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecordDetailDataDao readEntity(Cursor cursor, int offset) {
        // Reads the columns in CREATE TABLE order starting at offset; with offset 0, pace is
        // column 4 and speed is column 7. Only the key and the two text columns are checked for
        // NULL, since the others are NOT NULL.
        RecordDetailDataDao entity = new RecordDetailDataDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.getInt(offset + 3), // heartRate
            cursor.getFloat(offset + 4), // pace
            cursor.getInt(offset + 5), // stepFrequency
            cursor.getInt(offset + 6), // trashFrequency
            cursor.getInt(offset + 7) // speed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordDetailDataDao entity, int offset) {
        // Refills every field of an entity that is already loaded, using the same column positions
        // as the constructor call above.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeartRate(cursor.getInt(offset + 3));
        entity.setPace(cursor.getFloat(offset + 4));
        entity.setStepFrequency(cursor.getInt(offset + 5));
        entity.setTrashFrequency(cursor.getInt(offset + 6));
        entity.setSpeed(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecordDetailDataDao entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid the insert returns is the row's _id
        // value.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecordDetailDataDao entity) {
        // A null entity gives a null key; hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RecordDetailDataDao entity) {
        // Becomes true once the entity has an id, whether the caller set it or
        // updateKeyAfterInsert did.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
