/*
 * Persists watch-face parameters (screen size, face counts and screen corner) through greenDAO.
 * bindValues writes an entity into a statement, readKey and readEntity read one back from a
 * cursor, and updateKeyAfterInsert stores the new row id on the entity. Every column except the
 * key is an int, so only the key can be null. Ordinals, column order, bind positions (ordinal + 1)
 * and cursor offsets must stay aligned.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/* Maps WatchFaceParamsDao rows to WATCH_FACE_PARAMS_DAO, keyed by the Long autoincrementId. */
public class WatchFaceParamsDaoDao extends AbstractDao<WatchFaceParamsDao, Long> {
    public static final String TABLENAME = "WATCH_FACE_PARAMS_DAO";

    public static class Properties {
        /**
         * The primary key maps to _id; every other property is a primitive int.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(2, int.class, "height", false, "HEIGHT");
        public final static Property WatchFaceExtinguishCount = new Property(3, int.class, "watchFaceExtinguishCount", false, "WATCH_FACE_EXTINGUISH_COUNT");
        public final static Property MaxWatchFaceCount = new Property(4, int.class, "maxWatchFaceCount", false, "MAX_WATCH_FACE_COUNT");
        public final static Property ScreenCorner = new Property(5, int.class, "screenCorner", false, "SCREEN_CORNER");
    }

    public WatchFaceParamsDaoDao(DaoConfig config) {
        super(config);
    }

    public WatchFaceParamsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every value column is NOT NULL because each one comes from a primitive, which always has
        // a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_FACE_PARAMS_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"WIDTH\" INTEGER NOT NULL ," +
                "\"HEIGHT\" INTEGER NOT NULL ," +
                "\"WATCH_FACE_EXTINGUISH_COUNT\" INTEGER NOT NULL ," +
                "\"MAX_WATCH_FACE_COUNT\" INTEGER NOT NULL ," +
                "\"SCREEN_CORNER\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_FACE_PARAMS_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchFaceParamsDao entity) {
        // Cleared so that an entity with a null key leaves position 1 unbound and AUTOINCREMENT
        // assigns the _id; the five ints are always rebound.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        // Positions 2 through 6 follow property ordinals 1 through 5; for example, height (ordinal
        // 2) binds at 3.
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getWatchFaceExtinguishCount());
        stmt.bindLong(5, entity.getMaxWatchFaceCount());
        stmt.bindLong(6, entity.getScreenCorner());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchFaceParamsDao entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement; keep the
        // two identical.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getWatchFaceExtinguishCount());
        stmt.bindLong(5, entity.getMaxWatchFaceCount());
        stmt.bindLong(6, entity.getScreenCorner());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key; otherwise it is the rowid.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public WatchFaceParamsDao readEntity(Cursor cursor, int offset) {
        // The ints are read without null checks, which is sound because of the NOT NULL columns.
        // Five same-typed arguments mean an ordering slip compiles silently.
        return new WatchFaceParamsDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.getInt(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, WatchFaceParamsDao entity, int offset) {
        // Refreshes an existing instance in place with the same offsets as the constructor form.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setWatchFaceExtinguishCount(cursor.getInt(offset + 3));
        entity.setMaxWatchFaceCount(cursor.getInt(offset + 4));
        entity.setScreenCorner(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(WatchFaceParamsDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid equals _id, so the entity now refers to its
        // stored row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WatchFaceParamsDao entity) {
        // Returns null when given a null entity.
        return entity != null ? entity.getAutoincrementId() : null;
    }

    @Override
    public boolean hasKey(WatchFaceParamsDao entity) {
        // Expects a non-null entity and reports whether it has been stored or given an id.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing instances, as updateKeyAfterInsert
        // and the three-argument readEntity need.
        return true;
    }
}
