/*
 * Reads and writes device watch-face records in a two-column table: an autoincrement _id and a
 * text ID. bindValues fills insert and update statements from an entity. readKey and readEntity
 * turn cursor rows back into keys and entities. updateKeyAfterInsert stores the generated row id
 * on the entity, so later updates and deletes find the row.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/* Maps DeviceWatchFaceDao rows to DEVICE_WATCH_FACE_DAO, keyed by the Long autoincrementId. */
public class DeviceWatchFaceDaoDao extends AbstractDao<DeviceWatchFaceDao, Long> {
    public static final String TABLENAME = "DEVICE_WATCH_FACE_DAO";

    public static class Properties {
        /**
         * Ordinal 0 marks _id as the primary key; the property with ordinal n binds at position n
         * + 1 and is read at offset + n.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
    }

    public DeviceWatchFaceDaoDao(DaoConfig config) {
        super(config);
    }

    public DeviceWatchFaceDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so SQLite does not reuse the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_WATCH_FACE_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_WATCH_FACE_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceWatchFaceDao entity) {
        // clearBindings resets every position to NULL first. A null field then just skips its
        // bind: a null autoincrementId lets SQLite assign the next id, and a null id is stored as
        // NULL.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceWatchFaceDao entity) {
        // Same bindings as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL _id gives null rather
        // than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DeviceWatchFaceDao readEntity(Cursor cursor, int offset) {
        return new DeviceWatchFaceDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, DeviceWatchFaceDao entity, int offset) {
        // Refills an existing entity in place, so reloading a stored entity does not need a new
        // object.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceWatchFaceDao entity, long rowId) {
        // rowId is the id SQLite just assigned; writing it back makes hasKey true, so a later save
        // updates instead of inserting.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceWatchFaceDao entity) {
        return entity != null ? entity.getAutoincrementId() : null;
    }

    @Override
    public boolean hasKey(DeviceWatchFaceDao entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
