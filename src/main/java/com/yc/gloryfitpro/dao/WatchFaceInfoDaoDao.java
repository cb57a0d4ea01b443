/*
 * Persists watch-face entries through greenDAO, following the same flow as the other DAOs here.
 * Entity fields go into statements by 1-based position in bindValues, and cursor columns come back
 * by offset in readKey and readEntity. updateKeyAfterInsert copies SQLite's row id into a newly
 * stored entity, and getKey and hasKey report it afterwards. Property ordinals, CREATE TABLE
 * column order, bind positions (ordinal + 1) and cursor offsets must stay aligned, or values land
 * in the wrong columns.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/* Maps WatchFaceInfoDao rows to WATCH_FACE_INFO_DAO, keyed by the Long autoincrementId. */
public class WatchFaceInfoDaoDao extends AbstractDao<WatchFaceInfoDao, Long> {
    /**
     * createTable and dropTable repeat this name as literals, so a rename has to change all three.
     */
    public static final String TABLENAME = "WATCH_FACE_INFO_DAO";

    public static class Properties {
        /**
         * The key maps to _id, which is the column Android cursor adapters look for.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property BleID = new Property(1, String.class, "bleID", false, "BLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ClassId = new Property(3, String.class, "classId", false, "CLASS_ID");
        /**
         * useOf is the only primitive besides the key, so it is the only column declared NOT NULL,
         * and it reads back as 0 rather than null when unset.
         */
        public final static Property UseOf = new Property(4, int.class, "useOf", false, "USE_OF");
        public final static Property Preview = new Property(5, String.class, "preview", false, "PREVIEW");
        public final static Property File = new Property(6, String.class, "file", false, "FILE");
    }

    public WatchFaceInfoDaoDao(DaoConfig config) {
        super(config);
    }

    public WatchFaceInfoDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is UNIQUE, so several rows with the same BLE_ID or CLASS_ID can coexist;
        // deduplication is left to callers.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_FACE_INFO_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"BLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"CLASS_ID\" TEXT," +
                "\"USE_OF\" INTEGER NOT NULL ," +
                "\"PREVIEW\" TEXT," +
                "\"FILE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table fails.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_FACE_INFO_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchFaceInfoDao entity) {
        // Cleared first because the statement is reused: any of the five nullable strings left
        // unbound must become NULL, not keep the previous entity's value. A null key also stays
        // unbound, letting AUTOINCREMENT pick it.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String bleID = entity.getBleID();
        if (bleID != null) {
            stmt.bindString(2, bleID);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
        // Always bound, since useOf is an int and its column is NOT NULL; an int widens to long
        // for bindLong.
        stmt.bindLong(5, entity.getUseOf());
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(6, preview);
        }
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(7, file);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchFaceInfoDao entity) {
        // Mirrors the DatabaseStatement overload for the framework statement type; the two must
        // change together.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String bleID = entity.getBleID();
        if (bleID != null) {
            stmt.bindString(2, bleID);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(4, classId);
        }
        stmt.bindLong(5, entity.getUseOf());
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(6, preview);
        }
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(7, file);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column exactly at offset, where the other columns are read at offset +
        // ordinal; a NULL _id gives null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public WatchFaceInfoDao readEntity(Cursor cursor, int offset) {
        // Arguments are in property order. Four strings sit side by side, so swapping two of them
        // still compiles but crosses the data. With offset 0, column 4 goes to useOf and column 6
        // to file.
        return new WatchFaceInfoDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, WatchFaceInfoDao entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same offsets
        // as the constructor form.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBleID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUseOf(cursor.getInt(offset + 4));
        entity.setPreview(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(WatchFaceInfoDao entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowid is the key value itself.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WatchFaceInfoDao entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getAutoincrementId() : null;
    }

    @Override
    public boolean hasKey(WatchFaceInfoDao entity) {
        // Needs a non-null entity; returns false until a key has been set or assigned on insert.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao modify existing entities, as updateKeyAfterInsert and
        // the three-argument readEntity do.
        return true;
    }
}
