/*
 * Persists one step, distance and calorie total per calendar value through greenDAO's AbstractDao.
 * The base class handles each save and load, calling bindValues to fill statement parameters,
 * readEntity and readKey to rebuild objects from a cursor row, and updateKeyAfterInsert to store
 * the new row id on the entity. createTable and dropTable are static schema helpers that must run
 * before the instance methods can find the table. Only the key and calendar can be null; the three
 * int totals always hold a value.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StepNormalDayDao rows to STEP_NORMAL_DAY_DAO, keyed by the Long autoincrementId. Property ordinals, CREATE
 * TABLE column order, bind positions (ordinal + 1) and cursor offsets must stay aligned.
 */
public class StepNormalDayDaoDao extends AbstractDao<StepNormalDayDao, Long> {

    /**
     * The createTable and dropTable SQL repeats this name literally, so all three must stay the
     * same.
     */
    public static final String TABLENAME = "STEP_NORMAL_DAY_DAO";

    /**
     * Properties of entity StepNormalDayDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Leaving autoincrementId null on insert lets SQLite assign the key.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /** CALENDAR is UNIQUE: a row saved again for the same calendar replaces the old one. */
        public final static Property Calendar = new Property(1, String.class, "calendar", false, "CALENDAR");
        /**
         * Step, distance and calories are primitive ints, so their columns are declared NOT NULL
         * and they are never null-checked.
         */
        public final static Property Step = new Property(2, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(4, int.class, "calories", false, "CALORIES");
    }


    public StepNormalDayDaoDao(DaoConfig config) {
        super(config);
    }

    public StepNormalDayDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true produces "CREATE TABLE IF NOT EXISTS ...", which can be run on every start
        // without failing once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_NORMAL_DAY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"CALENDAR\" TEXT UNIQUE ," + // 1: calendar
                "\"STEP\" INTEGER NOT NULL ," + // 2: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"CALORIES\" INTEGER NOT NULL );"); // 4: calories
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_NORMAL_DAY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepNormalDayDao entity) {
        // Clearing stops values bound for an earlier entity from leaking into skipped null
        // parameters of this one.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }
        // The bind index equals the ordinal plus one. For example, calories has ordinal 4 and goes
        // to index 5. The int is widened to long for bindLong.
        stmt.bindLong(3, entity.getStep());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getCalories());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepNormalDayDao entity) {
        // This repeats the DatabaseStatement overload exactly, so any column change has to be made
        // in both.
        stmt.clearBindings();

        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }

        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(2, calendar);
        }
        stmt.bindLong(3, entity.getStep());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getCalories());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0. It is null-checked because a row read before its
        // insert finishes may lack an id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public StepNormalDayDao readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal. With offset 2, calendar comes from column 3 and
        // calories from column 6.
        StepNormalDayDao entity = new StepNormalDayDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // calendar
            cursor.getInt(offset + 2), // step
            cursor.getInt(offset + 3), // distance
            cursor.getInt(offset + 4) // calories
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepNormalDayDao entity, int offset) {
        // Fills an existing object with the same offsets as the constructor form, replacing every
        // field.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStep(cursor.getInt(offset + 2));
        entity.setDistance(cursor.getInt(offset + 3));
        entity.setCalories(cursor.getInt(offset + 4));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StepNormalDayDao entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the SQLite row id is the _id value, so rowId can be
        // used as the key directly.
        entity.setAutoincrementId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(StepNormalDayDao entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StepNormalDayDao entity) {
        // entity is used without a null check, so callers must pass a non-null entity.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
