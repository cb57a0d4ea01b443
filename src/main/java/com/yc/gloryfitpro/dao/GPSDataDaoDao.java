/*
 * Persists GPS track points, each with an optional training id and start time plus latitude,
 * longitude, speed, altitude, total distance, bearing and accuracy. It converts them between rows
 * and GPSDataDao objects. DaoMaster calls createTable and dropTable, greenDAO calls bindValues
 * when writing and the readers when loading, and updateKeyAfterInsert copies the assigned row id
 * back onto the object. Only TRAINING_ID and START_TIME may hold NULL; the seven numeric columns
 * are NOT NULL and bound on every write.
 */
package com.yc.gloryfitpro.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GPSDataDao rows to GPS_DATA_DAO, keyed by the Long autoincrementId; a workout's points share its trainingId.
 */
public class GPSDataDaoDao extends AbstractDao<GPSDataDao, Long> {

    public static final String TABLENAME = "GPS_DATA_DAO";

    /**
     * Properties of entity GPSDataDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoincrementId = new Property(0, Long.class, "autoincrementId", true, "_id");
        /**
         * Plain INTEGER with no foreign-key clause, so SQLite does not check that the training id
         * exists in any other table.
         */
        public final static Property TrainingId = new Property(1, Long.class, "trainingId", false, "TRAINING_ID");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        /**
         * double maps to REAL, which SQLite stores as 8-byte floating point, so coordinates come
         * back unchanged.
         */
        public final static Property GpsLatitude = new Property(3, double.class, "gpsLatitude", false, "GPS_LATITUDE");
        public final static Property GpsLongitude = new Property(4, double.class, "gpsLongitude", false, "GPS_LONGITUDE");
        public final static Property Speed = new Property(5, int.class, "speed", false, "SPEED");
        public final static Property Altitude = new Property(6, int.class, "altitude", false, "ALTITUDE");
        public final static Property TotalDistance = new Property(7, int.class, "totalDistance", false, "TOTAL_DISTANCE");
        /**
         * Float values are bound as double and read back with getFloat; widening a float to double
         * and narrowing it back returns the same float.
         */
        public final static Property Bearing = new Property(8, float.class, "bearing", false, "BEARING");
        public final static Property Accuracy = new Property(9, float.class, "accuracy", false, "ACCURACY");
    }


    public GPSDataDaoDao(DaoConfig config) {
        super(config);
    }
    
    public GPSDataDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the ordinals in Properties. A new column needs its ordinal,
        // this DDL, both bindValues, both readEntity methods and a schema version change, or
        // existing databases never get it.
        db.execSQL("CREATE TABLE " + constraint + "\"GPS_DATA_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementId
                "\"TRAINING_ID\" INTEGER," + // 1: trainingId
                "\"START_TIME\" TEXT," + // 2: startTime
                "\"GPS_LATITUDE\" REAL NOT NULL," + // 3: gpsLatitude
                "\"GPS_LONGITUDE\" REAL NOT NULL," + // 4: gpsLongitude
                "\"SPEED\" INTEGER NOT NULL," + // 5: speed
                "\"ALTITUDE\" INTEGER NOT NULL," + // 6: altitude
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL," + // 7: totalDistance
                "\"BEARING\" REAL NOT NULL," + // 8: bearing
                "\"ACCURACY\" REAL NOT NULL);"); // 9: accuracy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GPS_DATA_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GPSDataDao entity) {
        // Only the three nullable fields are guarded; after clearBindings an unbound one is stored
        // as NULL.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        Long trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(2, trainingId);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        // Bind position is ordinal + 1: latitude, ordinal 3, goes to position 4; accuracy, ordinal
        // 9, goes to position 10.
        stmt.bindDouble(4, entity.getGpsLatitude());
        stmt.bindDouble(5, entity.getGpsLongitude());
        // speed, altitude and totalDistance are int and widen to long for bindLong.
        stmt.bindLong(6, entity.getSpeed());
        stmt.bindLong(7, entity.getAltitude());
        stmt.bindLong(8, entity.getTotalDistance());
        stmt.bindDouble(9, entity.getBearing());
        stmt.bindDouble(10, entity.getAccuracy());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GPSDataDao entity) {
        // Same bindings as the DatabaseStatement overload, one method for each statement type
        // greenDAO may pass.
        stmt.clearBindings();
        Long autoincrementId = entity.getAutoincrementId();
        if (autoincrementId != null) {
            stmt.bindLong(1, autoincrementId);
        }
        Long trainingId = entity.getTrainingId();
        if (trainingId != null) {
            stmt.bindLong(2, trainingId);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
        stmt.bindDouble(4, entity.getGpsLatitude());
        stmt.bindDouble(5, entity.getGpsLongitude());
        stmt.bindLong(6, entity.getSpeed());
        stmt.bindLong(7, entity.getAltitude());
        stmt.bindLong(8, entity.getTotalDistance());
        stmt.bindDouble(9, entity.getBearing());
        stmt.bindDouble(10, entity.getAccuracy());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null, meaning the row is read as having no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GPSDataDao readEntity(Cursor cursor, int offset) {
        // Cursor offsets equal ordinals: with offset 0, bearing is column 8 and accuracy column 9.
        // The numeric columns are read without isNull because the table forbids NULL there.
        GPSDataDao entity = new GPSDataDao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // trainingId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startTime
            cursor.getDouble(offset + 3), // gpsLatitude
            cursor.getDouble(offset + 4), // gpsLongitude
            cursor.getInt(offset + 5), // speed
            cursor.getInt(offset + 6), // altitude
            cursor.getInt(offset + 7), // totalDistance
            cursor.getFloat(offset + 8), // bearing
            cursor.getFloat(offset + 9) // accuracy
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GPSDataDao entity, int offset) {
        // Refills the given entity in place, field by field, from the same offsets the constructor
        // path uses.
        entity.setAutoincrementId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTrainingId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGpsLatitude(cursor.getDouble(offset + 3));
        entity.setGpsLongitude(cursor.getDouble(offset + 4));
        entity.setSpeed(cursor.getInt(offset + 5));
        entity.setAltitude(cursor.getInt(offset + 6));
        entity.setTotalDistance(cursor.getInt(offset + 7));
        entity.setBearing(cursor.getFloat(offset + 8));
        entity.setAccuracy(cursor.getFloat(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GPSDataDao entity, long rowId) {
        // rowId becomes the entity's key, so a later update or delete targets the row just
        // inserted.
        entity.setAutoincrementId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GPSDataDao entity) {
        // null both for a null entity and for one never inserted.
        if(entity != null) {
            return entity.getAutoincrementId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GPSDataDao entity) {
        // Needs a non-null entity; a null one throws NullPointerException.
        return entity.getAutoincrementId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows stored rows to be updated through this DAO.
        return true;
    }
    
}
