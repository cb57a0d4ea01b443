/*
 * Maps SosCallInfoDao entities to the SOS_CALL_INFO_DAO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. The base class calls bindValues to write the five fields
 * into insert and update statements. It calls readEntity and readKey to turn cursor rows back into
 * objects, and updateKeyAfterInsert to store the new row id in the entity. Property ordinals,
 * CREATE TABLE column order, bind indexes and cursor offsets all share one column layout, so they
 * must change together.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SosCallInfoDaoDao extends AbstractDao<SosCallInfoDao, Long> {

    /**
     * Must match the table name typed literally in createTable and dropTable, or queries point at
     * a table that doesn't exist.
     */
    public static final String TABLENAME = "SOS_CALL_INFO_DAO";

    /**
     * Properties of entity SosCallInfoDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n in createTable, bind index n+1 in bindValues and cursor column
         * offset+n in readEntity; e.g. Phone is ordinal 3, bound at 4, read at offset+3.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property SosCallId = new Property(1, int.class, "sosCallId", false, "SOS_CALL_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property SelectStatus = new Property(4, int.class, "selectStatus", false, "SELECT_STATUS");
    }


    public SosCallInfoDaoDao(DaoConfig config) {
        super(config);
    }
    
    public SosCallInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE is UNIQUE, so a plain insert of a second row with the same phone fails with a
        // constraint error, while SQLite still allows several rows whose phone is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOS_CALL_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"SOS_CALL_ID\" INTEGER NOT NULL ," + // 1: sosCallId
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE\" TEXT UNIQUE ," + // 3: phone
                "\"SELECT_STATUS\" INTEGER NOT NULL );"); // 4: selectStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOS_CALL_INFO_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SosCallInfoDao entity) {
        // The statement is reused, so bindings are cleared first; otherwise a slot skipped below
        // for a null value would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves slot 1 as NULL, so SQLite's AUTOINCREMENT assigns a fresh row id on
        // insert.
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getSosCallId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        stmt.bindLong(5, entity.getSelectStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SosCallInfoDao entity) {
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getSosCallId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        stmt.bindLong(5, entity.getSelectStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SosCallInfoDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order; the NOT NULL integer columns
        // are read directly, and the nullable ones are tested with isNull so a NULL column gives
        // null.
        SosCallInfoDao entity = new SosCallInfoDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.getInt(offset + 1), // sosCallId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.getInt(offset + 4) // selectStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SosCallInfoDao entity, int offset) {
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSosCallId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelectStatus(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SosCallInfoDao entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates, deletes and
        // hasKey find the row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SosCallInfoDao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SosCallInfoDao entity) {
        // False means the entity carries no id yet, i.e. it was neither given one nor inserted.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
