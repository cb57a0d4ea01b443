/*
 * greenDAO mapping between ChatGptDao entities and CHAT_GPT_DAO rows: an autoincrement key, a
 * required long qid and the nullable QUESTION and PROMPT texts. AbstractDao fills insert and
 * update statements through bindValues, turns cursor rows into entities with readEntity and
 * readKey, and stores a newly inserted row's id with updateKeyAfterInsert. Property ordinals,
 * createTable's column order, bind positions (ordinal + 1) and cursor offsets must stay aligned.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/* Maps ChatGptDao rows to CHAT_GPT_DAO, keyed by the Long autoincrementId. */
public class ChatGptDaoDao extends AbstractDao<ChatGptDao, Long> {
    public static final String TABLENAME = "CHAT_GPT_DAO";

    public static class Properties {
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * qid is a primitive long, so its column is NOT NULL and every entity carries a value for
         * it.
         */
        public final static Property Qid = new Property(1, long.class, "qid", false, "QID");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Prompt = new Property(3, String.class, "prompt", false, "PROMPT");
    }

    public ChatGptDaoDao(DaoConfig config) {
        super(config);
    }

    public ChatGptDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GPT_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QID\" INTEGER NOT NULL ," +
                "\"QUESTION\" TEXT," +
                "\"PROMPT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GPT_DAO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGptDao entity) {
        // clearBindings leaves every skipped position NULL, so a null key lets SQLite assign the
        // next id and a null question or prompt is stored as NULL.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        // qid is bound unconditionally because a primitive cannot be null.
        stmt.bindLong(2, entity.getQid());
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(4, prompt);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGptDao entity) {
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        stmt.bindLong(2, entity.getQid());
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(4, prompt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatGptDao readEntity(Cursor cursor, int offset) {
        // Reads four columns starting at offset; qid has no null check because its column is NOT
        // NULL.
        return new ChatGptDao(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, ChatGptDao entity, int offset) {
        // Overwrites an existing entity's fields from the row, in the constructor's column order.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQid(cursor.getLong(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrompt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatGptDao entity, long rowId) {
        // Hands the inserted entity SQLite's row id so hasKey turns true and later saves update
        // that row.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatGptDao entity) {
        return entity != null ? entity.getAutoincrementId() : null;
    }

    @Override
    public boolean hasKey(ChatGptDao entity) {
        // A null key means the entity has no row yet, so a save inserts it rather than updating.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
