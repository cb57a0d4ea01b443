/*
 * Maps SportDataDao entities, 38 fields each, to the SPORT_DATA_DAO SQLite table through
 * greenDAO's AbstractDao, using a Long autoincrement key. The static helpers create or drop the
 * table. The base class writes entities with bindValues on insert and update, rebuilds them from
 * cursors with readEntity, and copies the new row id back with updateKeyAfterInsert. Columns 0 to
 * 4 (the id and four strings) may be NULL and are null-checked on both write and read; the other
 * 33 int and float columns are NOT NULL and are bound and read unconditionally. Property ordinal,
 * DDL order, bind index minus one and cursor offset must stay aligned.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.SportDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SportDataDaoDao extends AbstractDao<SportDataDao, Long> {

    /**
     * Mirrors the table name typed literally in createTable and dropTable; all three must change
     * together.
     */
    public static final String TABLENAME = "SPORT_DATA_DAO";

    /**
     * Properties of entity SportDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n in createTable, bind index n+1 in bindValues and cursor column
         * offset+n in readEntity; e.g. Step is ordinal 5, bound at 6, read at offset+5.
         */
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property StartDate = new Property(2, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(3, String.class, "endDate", false, "END_DATE");
        public final static Property Calendar = new Property(4, String.class, "calendar", false, "CALENDAR");
        public final static Property Step = new Property(5, int.class, "step", false, "STEP");
        /**
         * Float properties map to REAL columns: they are widened to double when bound and narrowed
         * back by getFloat when read, which returns the same float; e.g. 1.1f is stored as
         * 1.100000023841858 and reads back as 1.1f.
         */
        public final static Property Distance = new Property(6, float.class, "distance", false, "DISTANCE");
        public final static Property Calories = new Property(7, float.class, "calories", false, "CALORIES");
        public final static Property Heart = new Property(8, int.class, "heart", false, "HEART");
        public final static Property MaxHeart = new Property(9, int.class, "maxHeart", false, "MAX_HEART");
        public final static Property MinHeart = new Property(10, int.class, "minHeart", false, "MIN_HEART");
        public final static Property Count = new Property(11, int.class, "count", false, "COUNT");
        public final static Property Duration = new Property(12, int.class, "duration", false, "DURATION");
        public final static Property SportsType = new Property(13, int.class, "sportsType", false, "SPORTS_TYPE");
        public final static Property Pace = new Property(14, float.class, "pace", false, "PACE");
        public final static Property RealSpeed = new Property(15, float.class, "realSpeed", false, "REAL_SPEED");
        public final static Property VerSpeed = new Property(16, float.class, "verSpeed", false, "VER_SPEED");
        public final static Property MaxSpeed = new Property(17, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property MinSpeed = new Property(18, float.class, "minSpeed", false, "MIN_SPEED");
        public final static Property Frequency = new Property(19, int.class, "frequency", false, "FREQUENCY");
        public final static Property Stride = new Property(20, int.class, "stride", false, "STRIDE");
        public final static Property LongestStreak = new Property(21, int.class, "longestStreak", false, "LONGEST_STREAK");
        public final static Property CurConsecutiveTimes = new Property(22, int.class, "curConsecutiveTimes", false, "CUR_CONSECUTIVE_TIMES");
        public final static Property Tripped = new Property(23, int.class, "tripped", false, "TRIPPED");
        public final static Property JumpRopeFrequency = new Property(24, int.class, "jumpRopeFrequency", false, "JUMP_ROPE_FREQUENCY");
        public final static Property SwimType = new Property(25, int.class, "swimType", false, "SWIM_TYPE");
        public final static Property SwimPoolLength = new Property(26, int.class, "swimPoolLength", false, "SWIM_POOL_LENGTH");
        public final static Property TripTimes = new Property(27, int.class, "tripTimes", false, "TRIP_TIMES");
        public final static Property SwimAverageSwolf = new Property(28, int.class, "swimAverageSwolf", false, "SWIM_AVERAGE_SWOLF");
        public final static Property Altitude = new Property(29, int.class, "altitude", false, "ALTITUDE");
        public final static Property HighestAltitude = new Property(30, int.class, "highestAltitude", false, "HIGHEST_ALTITUDE");
        public final static Property LowestAltitude = new Property(31, int.class, "lowestAltitude", false, "LOWEST_ALTITUDE");
        public final static Property TotalRiseHeight = new Property(32, int.class, "totalRiseHeight", false, "TOTAL_RISE_HEIGHT");
        public final static Property TotalDropHeight = new Property(33, int.class, "totalDropHeight", false, "TOTAL_DROP_HEIGHT");
        public final static Property FloorsUp = new Property(34, int.class, "floorsUp", false, "FLOORS_UP");
        public final static Property FloorsDown = new Property(35, int.class, "floorsDown", false, "FLOORS_DOWN");
        public final static Property PullTime = new Property(36, int.class, "pullTime", false, "PULL_TIME");
        /**
         * The last ordinal is 37, so one entity spans 38 cursor columns starting at offset. A new
         * property takes ordinal 38 and must be added in the same position to the DDL, to both
         * bindValues overloads and to both readEntity overloads.
         */
        public final static Property FreeTime = new Property(37, int.class, "freeTime", false, "FREE_TIME");
    }


    public SportDataDaoDao(DaoConfig config) {
        super(config);
    }
    
    public SportDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call on an existing table a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_DATE is the only UNIQUE column: a plain insert of a second row with the same start
        // date string fails with a constraint error, while rows with a NULL start date are not
        // restricted by it.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"START_DATE\" TEXT UNIQUE ," + // 2: startDate
                "\"END_DATE\" TEXT," + // 3: endDate
                "\"CALENDAR\" TEXT," + // 4: calendar
                "\"STEP\" INTEGER NOT NULL ," + // 5: step
                "\"DISTANCE\" REAL NOT NULL ," + // 6: distance
                "\"CALORIES\" REAL NOT NULL ," + // 7: calories
                "\"HEART\" INTEGER NOT NULL ," + // 8: heart
                "\"MAX_HEART\" INTEGER NOT NULL ," + // 9: maxHeart
                "\"MIN_HEART\" INTEGER NOT NULL ," + // 10: minHeart
                "\"COUNT\" INTEGER NOT NULL ," + // 11: count
                "\"DURATION\" INTEGER NOT NULL ," + // 12: duration
                "\"SPORTS_TYPE\" INTEGER NOT NULL ," + // 13: sportsType
                "\"PACE\" REAL NOT NULL ," + // 14: pace
                "\"REAL_SPEED\" REAL NOT NULL ," + // 15: realSpeed
                "\"VER_SPEED\" REAL NOT NULL ," + // 16: verSpeed
                "\"MAX_SPEED\" REAL NOT NULL ," + // 17: maxSpeed
                "\"MIN_SPEED\" REAL NOT NULL ," + // 18: minSpeed
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 19: frequency
                "\"STRIDE\" INTEGER NOT NULL ," + // 20: stride
                "\"LONGEST_STREAK\" INTEGER NOT NULL ," + // 21: longestStreak
                "\"CUR_CONSECUTIVE_TIMES\" INTEGER NOT NULL ," + // 22: curConsecutiveTimes
                "\"TRIPPED\" INTEGER NOT NULL ," + // 23: tripped
                "\"JUMP_ROPE_FREQUENCY\" INTEGER NOT NULL ," + // 24: jumpRopeFrequency
                "\"SWIM_TYPE\" INTEGER NOT NULL ," + // 25: swimType
                "\"SWIM_POOL_LENGTH\" INTEGER NOT NULL ," + // 26: swimPoolLength
                "\"TRIP_TIMES\" INTEGER NOT NULL ," + // 27: tripTimes
                "\"SWIM_AVERAGE_SWOLF\" INTEGER NOT NULL ," + // 28: swimAverageSwolf
                "\"ALTITUDE\" INTEGER NOT NULL ," + // 29: altitude
                "\"HIGHEST_ALTITUDE\" INTEGER NOT NULL ," + // 30: highestAltitude
                "\"LOWEST_ALTITUDE\" INTEGER NOT NULL ," + // 31: lowestAltitude
                "\"TOTAL_RISE_HEIGHT\" INTEGER NOT NULL ," + // 32: totalRiseHeight
                "\"TOTAL_DROP_HEIGHT\" INTEGER NOT NULL ," + // 33: totalDropHeight
                "\"FLOORS_UP\" INTEGER NOT NULL ," + // 34: floorsUp
                "\"FLOORS_DOWN\" INTEGER NOT NULL ," + // 35: floorsDown
                "\"PULL_TIME\" INTEGER NOT NULL ," + // 36: pullTime
                "\"FREE_TIME\" INTEGER NOT NULL );"); // 37: freeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataDao entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a
        // string field skipped below because it is null would keep the previous entity's value
        // instead of being written as NULL.
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        // A null id leaves parameter 1 as NULL, which makes SQLite pick the next AUTOINCREMENT row
        // id on insert; updateKeyAfterInsert then writes it into the entity.
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String startDate = entity.getStartDate();
        // A null start date is stored as NULL, which SQLite's UNIQUE check does not count as equal
        // to other NULLs, so any number of such rows can exist.
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
 
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(5, calendar);
        }
        // From here on each field is primitive and its column NOT NULL, so values are bound
        // without null checks: int fields through bindLong and float fields through bindDouble.
        stmt.bindLong(6, entity.getStep());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindLong(9, entity.getHeart());
        stmt.bindLong(10, entity.getMaxHeart());
        stmt.bindLong(11, entity.getMinHeart());
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.getDuration());
        stmt.bindLong(14, entity.getSportsType());
        stmt.bindDouble(15, entity.getPace());
        stmt.bindDouble(16, entity.getRealSpeed());
        stmt.bindDouble(17, entity.getVerSpeed());
        stmt.bindDouble(18, entity.getMaxSpeed());
        stmt.bindDouble(19, entity.getMinSpeed());
        stmt.bindLong(20, entity.getFrequency());
        stmt.bindLong(21, entity.getStride());
        stmt.bindLong(22, entity.getLongestStreak());
        stmt.bindLong(23, entity.getCurConsecutiveTimes());
        stmt.bindLong(24, entity.getTripped());
        stmt.bindLong(25, entity.getJumpRopeFrequency());
        stmt.bindLong(26, entity.getSwimType());
        stmt.bindLong(27, entity.getSwimPoolLength());
        stmt.bindLong(28, entity.getTripTimes());
        stmt.bindLong(29, entity.getSwimAverageSwolf());
        stmt.bindLong(30, entity.getAltitude());
        stmt.bindLong(31, entity.getHighestAltitude());
        stmt.bindLong(32, entity.getLowestAltitude());
        stmt.bindLong(33, entity.getTotalRiseHeight());
        stmt.bindLong(34, entity.getTotalDropHeight());
        stmt.bindLong(35, entity.getFloorsUp());
        stmt.bindLong(36, entity.getFloorsDown());
        stmt.bindLong(37, entity.getPullTime());
        // FREE_TIME takes parameter 38, which equals the number of columns, so the statement's
        // last placeholder is filled.
        stmt.bindLong(38, entity.getFreeTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataDao entity) {
        stmt.clearBindings();
 
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(3, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(4, endDate);
        }
 
        String calendar = entity.getCalendar();
        if (calendar != null) {
            stmt.bindString(5, calendar);
        }
        stmt.bindLong(6, entity.getStep());
        stmt.bindDouble(7, entity.getDistance());
        stmt.bindDouble(8, entity.getCalories());
        stmt.bindLong(9, entity.getHeart());
        stmt.bindLong(10, entity.getMaxHeart());
        stmt.bindLong(11, entity.getMinHeart());
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.getDuration());
        stmt.bindLong(14, entity.getSportsType());
        stmt.bindDouble(15, entity.getPace());
        stmt.bindDouble(16, entity.getRealSpeed());
        stmt.bindDouble(17, entity.getVerSpeed());
        stmt.bindDouble(18, entity.getMaxSpeed());
        stmt.bindDouble(19, entity.getMinSpeed());
        stmt.bindLong(20, entity.getFrequency());
        stmt.bindLong(21, entity.getStride());
        stmt.bindLong(22, entity.getLongestStreak());
        stmt.bindLong(23, entity.getCurConsecutiveTimes());
        stmt.bindLong(24, entity.getTripped());
        stmt.bindLong(25, entity.getJumpRopeFrequency());
        stmt.bindLong(26, entity.getSwimType());
        stmt.bindLong(27, entity.getSwimPoolLength());
        stmt.bindLong(28, entity.getTripTimes());
        stmt.bindLong(29, entity.getSwimAverageSwolf());
        stmt.bindLong(30, entity.getAltitude());
        stmt.bindLong(31, entity.getHighestAltitude());
        stmt.bindLong(32, entity.getLowestAltitude());
        stmt.bindLong(33, entity.getTotalRiseHeight());
        stmt.bindLong(34, entity.getTotalDropHeight());
        stmt.bindLong(35, entity.getFloorsUp());
        stmt.bindLong(36, entity.getFloorsDown());
        stmt.bindLong(37, entity.getPullTime());
        stmt.bindLong(38, entity.getFreeTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when it is NULL, so a row's key can be
        // known without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SportDataDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order. The five leading nullable
        // columns are tested with isNull so NULL gives null; the rest are read directly since the
        // schema forbids NULL there. With offset 3, for example, step comes from cursor column 8
        // and freeTime from column 40.
        SportDataDao entity = new SportDataDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // calendar
            cursor.getInt(offset + 5), // step
            cursor.getFloat(offset + 6), // distance
            cursor.getFloat(offset + 7), // calories
            cursor.getInt(offset + 8), // heart
            cursor.getInt(offset + 9), // maxHeart
            cursor.getInt(offset + 10), // minHeart
            cursor.getInt(offset + 11), // count
            cursor.getInt(offset + 12), // duration
            cursor.getInt(offset + 13), // sportsType
            cursor.getFloat(offset + 14), // pace
            cursor.getFloat(offset + 15), // realSpeed
            cursor.getFloat(offset + 16), // verSpeed
            cursor.getFloat(offset + 17), // maxSpeed
            cursor.getFloat(offset + 18), // minSpeed
            cursor.getInt(offset + 19), // frequency
            cursor.getInt(offset + 20), // stride
            cursor.getInt(offset + 21), // longestStreak
            cursor.getInt(offset + 22), // curConsecutiveTimes
            cursor.getInt(offset + 23), // tripped
            cursor.getInt(offset + 24), // jumpRopeFrequency
            cursor.getInt(offset + 25), // swimType
            cursor.getInt(offset + 26), // swimPoolLength
            cursor.getInt(offset + 27), // tripTimes
            cursor.getInt(offset + 28), // swimAverageSwolf
            cursor.getInt(offset + 29), // altitude
            cursor.getInt(offset + 30), // highestAltitude
            cursor.getInt(offset + 31), // lowestAltitude
            cursor.getInt(offset + 32), // totalRiseHeight
            cursor.getInt(offset + 33), // totalDropHeight
            cursor.getInt(offset + 34), // floorsUp
            cursor.getInt(offset + 35), // floorsDown
            cursor.getInt(offset + 36), // pullTime
            cursor.getInt(offset + 37) // freeTime
        );
        // Returns a new instance on each call; the overload below refills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SportDataDao entity, int offset) {
        // Reads the same columns at the same offsets as the constructor-based overload, so both
        // must be edited together.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCalendar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt and getFloat feed the primitive setters with no null test because these columns
        // are NOT NULL.
        entity.setStep(cursor.getInt(offset + 5));
        entity.setDistance(cursor.getFloat(offset + 6));
        entity.setCalories(cursor.getFloat(offset + 7));
        entity.setHeart(cursor.getInt(offset + 8));
        entity.setMaxHeart(cursor.getInt(offset + 9));
        entity.setMinHeart(cursor.getInt(offset + 10));
        entity.setCount(cursor.getInt(offset + 11));
        entity.setDuration(cursor.getInt(offset + 12));
        entity.setSportsType(cursor.getInt(offset + 13));
        entity.setPace(cursor.getFloat(offset + 14));
        entity.setRealSpeed(cursor.getFloat(offset + 15));
        entity.setVerSpeed(cursor.getFloat(offset + 16));
        entity.setMaxSpeed(cursor.getFloat(offset + 17));
        entity.setMinSpeed(cursor.getFloat(offset + 18));
        entity.setFrequency(cursor.getInt(offset + 19));
        entity.setStride(cursor.getInt(offset + 20));
        entity.setLongestStreak(cursor.getInt(offset + 21));
        entity.setCurConsecutiveTimes(cursor.getInt(offset + 22));
        entity.setTripped(cursor.getInt(offset + 23));
        entity.setJumpRopeFrequency(cursor.getInt(offset + 24));
        entity.setSwimType(cursor.getInt(offset + 25));
        entity.setSwimPoolLength(cursor.getInt(offset + 26));
        entity.setTripTimes(cursor.getInt(offset + 27));
        entity.setSwimAverageSwolf(cursor.getInt(offset + 28));
        entity.setAltitude(cursor.getInt(offset + 29));
        entity.setHighestAltitude(cursor.getInt(offset + 30));
        entity.setLowestAltitude(cursor.getInt(offset + 31));
        entity.setTotalRiseHeight(cursor.getInt(offset + 32));
        entity.setTotalDropHeight(cursor.getInt(offset + 33));
        entity.setFloorsUp(cursor.getInt(offset + 34));
        entity.setFloorsDown(cursor.getInt(offset + 35));
        entity.setPullTime(cursor.getInt(offset + 36));
        entity.setFreeTime(cursor.getInt(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SportDataDao entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates, deletes and
        // hasKey see the entity as persisted.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SportDataDao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SportDataDao entity) {
        // True once the entity holds an id, either set by the caller or written by
        // updateKeyAfterInsert.
        return entity.getAutoincrementId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true fits the entity having setters, which the in-place readEntity and
        // updateKeyAfterInsert call.
        return true;
    }
    
}
