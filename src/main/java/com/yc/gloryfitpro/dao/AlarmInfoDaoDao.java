/*
 * greenDAO mapping between AlarmInfoDao entities and ALARM_INFO_DAO rows holding an alarm's index,
 * hour, minute, cycle and an on/off flag. AbstractDao calls bindValues to fill insert and update
 * statements, readEntity to build or refresh entities from cursor rows, and updateKeyAfterInsert
 * to give a newly inserted entity its row id. Only the key may be null; the five other columns are
 * NOT NULL and bound from primitives, so every insert supplies them.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AlarmInfoDao rows to ALARM_INFO_DAO, keyed by the Long autoincrementId. Property ordinals,
 * CREATE TABLE column order, bind positions (ordinal + 1) and cursor offsets stay aligned.
 */
public class AlarmInfoDaoDao extends AbstractDao<AlarmInfoDao, Long> {

    public static final String TABLENAME = "ALARM_INFO_DAO";

    /**
     * Properties of entity AlarmInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property AlarmIndex = new Property(1, int.class, "alarmIndex", false, "ALARM_INDEX");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
        public final static Property Cycle = new Property(4, int.class, "cycle", false, "CYCLE");
        /**
         * Enable is declared boolean here but stored in an INTEGER column.
         */
        public final static Property Enable = new Property(5, boolean.class, "enable", false, "ENABLE");
    }


    public AlarmInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public AlarmInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so the call is harmless when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"ALARM_INDEX\" INTEGER NOT NULL ," + // 1: alarmIndex
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 3: minute
                "\"CYCLE\" INTEGER NOT NULL ," + // 4: cycle
                "\"ENABLE\" INTEGER NOT NULL );"); // 5: enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfoDao entity) {
        // clearBindings resets every position to NULL, so a null autoincrementId leaves _id
        // unbound and SQLite's AUTOINCREMENT supplies the next id, never reusing one from a
        // deleted row.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getAlarmIndex());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
        stmt.bindLong(5, entity.getCycle());
        // A true flag is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getEnable() ? 1L: 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; a change to one
     * must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfoDao entity) {
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getAlarmIndex());
        stmt.bindLong(3, entity.getHour());
        stmt.bindLong(4, entity.getMinute());
        stmt.bindLong(5, entity.getCycle());
        stmt.bindLong(6, entity.getEnable() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; a NULL _id reads as a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AlarmInfoDao readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read without a null check; enable is read as a short and any
        // non-zero value means true, so a stored 1 gives true and 0 gives false.
        AlarmInfoDao entity = new AlarmInfoDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.getInt(offset + 1), // alarmIndex
            cursor.getInt(offset + 2), // hour
            cursor.getInt(offset + 3), // minute
            cursor.getInt(offset + 4), // cycle
            cursor.getShort(offset + 5) != 0 // enable
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmInfoDao entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same column order as
        // the constructor above.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlarmIndex(cursor.getInt(offset + 1));
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
        entity.setCycle(cursor.getInt(offset + 4));
        entity.setEnable(cursor.getShort(offset + 5) != 0);
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmInfoDao entity, long rowId) {
        // Writes SQLite's new row id back, so hasKey turns true and later saves update this row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AlarmInfoDao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlarmInfoDao entity) {
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
