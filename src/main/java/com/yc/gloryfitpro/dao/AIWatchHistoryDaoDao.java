/*
 * greenDAO mapping between AIWatchHistoryDao entities and the three-column AIWATCH_HISTORY_DAO
 * table: the autoincrement _id and the nullable FILE_NAME and FILE_PATH texts. AbstractDao drives
 * it: bindValues fills insert and update statements, readEntity and readKey turn cursor rows back
 * into objects, and updateKeyAfterInsert hands the new row id to the entity. Property ordinals,
 * column order in createTable, bind positions (ordinal + 1) and cursor offsets must stay aligned,
 * so adding a column means changing all four.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/* Maps AIWatchHistoryDao rows to AIWATCH_HISTORY_DAO, keyed by the Long autoincrementId. */
public class AIWatchHistoryDaoDao extends AbstractDao<AIWatchHistoryDao, Long> {
    public static final String TABLENAME = "AIWATCH_HISTORY_DAO";

    /**
     * Ordinal, Java type, field name, primary-key flag and column name of each column, used by
     * query builders; the ordinal is the column's place in the entity's block of the cursor.
     */
    public static class Properties {
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
    }

    public AIWatchHistoryDaoDao(DaoConfig config) {
        super(config);
    }

    public AIWatchHistoryDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table leaves it untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AIWATCH_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FILE_NAME\" TEXT," +
                "\"FILE_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIWATCH_HISTORY_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AIWatchHistoryDao entity) {
        // Clearing first leaves every skipped position NULL; with a null autoincrementId position
        // 1 stays NULL and SQLite picks the next row id, and a null file name or path is stored as
        // NULL.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; the two overloads must bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AIWatchHistoryDao entity) {
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(3, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AIWatchHistoryDao readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so for offset 0 the _id is
        // read at 0, FILE_NAME at 1 and FILE_PATH at 2.
        return new AIWatchHistoryDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, AIWatchHistoryDao entity, int offset) {
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AIWatchHistoryDao entity, long rowId) {
        // Runs after an insert so the entity carries the id SQLite assigned; hasKey then turns
        // true and a later save updates that row instead of inserting a new one.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AIWatchHistoryDao entity) {
        return entity != null ? entity.getAutoincrementId() : null;
    }

    @Override
    public boolean hasKey(AIWatchHistoryDao entity) {
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
