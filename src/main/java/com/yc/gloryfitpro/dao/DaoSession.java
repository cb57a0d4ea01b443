/*
 * Builds one session's set of DAOs from the DaoConfig map that DaoMaster filled. For each of the
 * twenty DAO classes, the constructor clones the shared config and gives the clone an identity
 * scope of the requested type. It then constructs the DAO on that clone and registers it under its
 * entity class, so session-level calls that take an entity or an entity class reach the right DAO.
 * The configs are kept as fields because clear() must empty every scope, and the getters return
 * the DAOs for typed queries. Sessions never share a config clone, so one session's cached
 * entities are invisible to another.
 */
package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per table; it carries this session's identity scope and is used again by
     * clear().
     */
    private final DaoConfig alarmInfoDaoDaoConfig;
    private final DaoConfig smsReplyInfoDaoDaoConfig;
    private final DaoConfig sosCallInfoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoConfig;
    private final DaoConfig gPSDataDaoDaoConfig;
    private final DaoConfig recordDetailDataDaoDaoConfig;
    private final DaoConfig watchFaceParamsDaoDaoConfig;
    private final DaoConfig watchFaceInfoDaoDaoConfig;
    private final DaoConfig deviceWatchFaceDaoDaoConfig;
    private final DaoConfig aIWatchHistoryDaoDaoConfig;
    private final DaoConfig chatGptDaoDaoConfig;
    private final DaoConfig sleepInfoDaoDaoConfig;
    private final DaoConfig heartRateInfoDaoDaoConfig;
    private final DaoConfig temperatureInfoDaoDaoConfig;
    private final DaoConfig oxygenInfoDaoDaoConfig;
    private final DaoConfig bloodPressureInfoDaoDaoConfig;
    private final DaoConfig pressureInfoDaoDaoConfig;
    private final DaoConfig fatigueInfoDaoDaoConfig;
    private final DaoConfig moodInfoDaoDaoConfig;
    private final DaoConfig stepNormalDayDaoDaoConfig;

    /**
     * Built once in the constructor and returned unchanged by the getters; being final, a
     * session's set of DAOs never changes.
     */
    private final AlarmInfoDaoDao alarmInfoDaoDao;
    private final SmsReplyInfoDaoDao smsReplyInfoDaoDao;
    private final SosCallInfoDaoDao sosCallInfoDaoDao;
    private final SportDataDaoDao sportDataDaoDao;
    private final GPSDataDaoDao gPSDataDaoDao;
    private final RecordDetailDataDaoDao recordDetailDataDaoDao;
    private final WatchFaceParamsDaoDao watchFaceParamsDaoDao;
    private final WatchFaceInfoDaoDao watchFaceInfoDaoDao;
    private final DeviceWatchFaceDaoDao deviceWatchFaceDaoDao;
    private final AIWatchHistoryDaoDao aIWatchHistoryDaoDao;
    private final ChatGptDaoDao chatGptDaoDao;
    private final SleepInfoDaoDao sleepInfoDaoDao;
    private final HeartRateInfoDaoDao heartRateInfoDaoDao;
    private final TemperatureInfoDaoDao temperatureInfoDaoDao;
    private final OxygenInfoDaoDao oxygenInfoDaoDao;
    private final BloodPressureInfoDaoDao bloodPressureInfoDaoDao;
    private final PressureInfoDaoDao pressureInfoDaoDao;
    private final FatigueInfoDaoDao fatigueInfoDaoDao;
    private final MoodInfoDaoDao moodInfoDaoDao;
    private final StepNormalDayDaoDao stepNormalDayDaoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's
     * constructor registers them. A missing key yields null, and the following clone() throws
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the DaoMaster template untouched, so a later session with a different
        // IdentityScopeType starts from a config without this session's cache.
        alarmInfoDaoDaoConfig = daoConfigMap.get(AlarmInfoDaoDao.class).clone();
        // With type None no scope is created and nothing is cached; with Session, loaded entities
        // are kept by key.
        alarmInfoDaoDaoConfig.initIdentityScope(type);

        smsReplyInfoDaoDaoConfig = daoConfigMap.get(SmsReplyInfoDaoDao.class).clone();
        smsReplyInfoDaoDaoConfig.initIdentityScope(type);

        sosCallInfoDaoDaoConfig = daoConfigMap.get(SosCallInfoDaoDao.class).clone();
        sosCallInfoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoConfig.initIdentityScope(type);
        // The remaining configs are set up in no particular order. The one rule is that each
        // config is cloned and scoped before the DAO built from it, because a DAO takes its
        // identity scope from its config when it is constructed.
        watchFaceParamsDaoDaoConfig = daoConfigMap.get(WatchFaceParamsDaoDao.class).clone();
        watchFaceParamsDaoDaoConfig.initIdentityScope(type);
        watchFaceInfoDaoDaoConfig = daoConfigMap.get(WatchFaceInfoDaoDao.class).clone();
        watchFaceInfoDaoDaoConfig.initIdentityScope(type);
        deviceWatchFaceDaoDaoConfig = daoConfigMap.get(DeviceWatchFaceDaoDao.class).clone();
        deviceWatchFaceDaoDaoConfig.initIdentityScope(type);
        aIWatchHistoryDaoDaoConfig = daoConfigMap.get(AIWatchHistoryDaoDao.class).clone();
        aIWatchHistoryDaoDaoConfig.initIdentityScope(type);
        chatGptDaoDaoConfig = daoConfigMap.get(ChatGptDaoDao.class).clone();
        chatGptDaoDaoConfig.initIdentityScope(type);

        // Its config was scoped above, so building it before the GPS and record-detail configs is
        // harmless; moving it above its own initIdentityScope call would leave it without a scope.
        alarmInfoDaoDao = new AlarmInfoDaoDao(alarmInfoDaoDaoConfig, this);
        gPSDataDaoDaoConfig = daoConfigMap.get(GPSDataDaoDao.class).clone();
        gPSDataDaoDaoConfig.initIdentityScope(type);

        recordDetailDataDaoDaoConfig = daoConfigMap.get(RecordDetailDataDaoDao.class).clone();
        recordDetailDataDaoDaoConfig.initIdentityScope(type);

        // Every DAO in this block uses a config already cloned and scoped above, so the block can
        // only move as a whole below those setups.
        smsReplyInfoDaoDao = new SmsReplyInfoDaoDao(smsReplyInfoDaoDaoConfig, this);
        sosCallInfoDaoDao = new SosCallInfoDaoDao(sosCallInfoDaoDaoConfig, this);
        sportDataDaoDao = new SportDataDaoDao(sportDataDaoDaoConfig, this);
        gPSDataDaoDao = new GPSDataDaoDao(gPSDataDaoDaoConfig, this);
        recordDetailDataDaoDao = new RecordDetailDataDaoDao(recordDetailDataDaoDaoConfig, this);
        watchFaceParamsDaoDao = new WatchFaceParamsDaoDao(watchFaceParamsDaoDaoConfig, this);
        watchFaceInfoDaoDao = new WatchFaceInfoDaoDao(watchFaceInfoDaoDaoConfig, this);
        deviceWatchFaceDaoDao = new DeviceWatchFaceDaoDao(deviceWatchFaceDaoDaoConfig, this);
        aIWatchHistoryDaoDao = new AIWatchHistoryDaoDao(aIWatchHistoryDaoDaoConfig, this);
        chatGptDaoDao = new ChatGptDaoDao(chatGptDaoDaoConfig, this);

        // The map key is the entity class, not the DAO class. Session-level insert, update, delete
        // and load find the DAO by the class of the object or class passed in. Registering the
        // same entity class twice keeps only the later DAO.
        registerDao(AlarmInfoDao.class, alarmInfoDaoDao);
        registerDao(SmsReplyInfoDao.class, smsReplyInfoDaoDao);
        registerDao(SosCallInfoDao.class, sosCallInfoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDao);
        registerDao(GPSDataDao.class, gPSDataDaoDao);
        registerDao(RecordDetailDataDao.class, recordDetailDataDaoDao);
        registerDao(WatchFaceParamsDao.class, watchFaceParamsDaoDao);
        registerDao(WatchFaceInfoDao.class, watchFaceInfoDaoDao);
        registerDao(DeviceWatchFaceDao.class, deviceWatchFaceDaoDao);
        registerDao(AIWatchHistoryDao.class, aIWatchHistoryDaoDao);
        registerDao(ChatGptDao.class, chatGptDaoDao);

        // The last nine tables are each set up in one block (clone, scope, construct, register),
        // which keeps the required order together in one place.
        sleepInfoDaoDaoConfig = daoConfigMap.get(SleepInfoDaoDao.class).clone();
        sleepInfoDaoDaoConfig.initIdentityScope(type);
        sleepInfoDaoDao = new SleepInfoDaoDao(sleepInfoDaoDaoConfig, this);
        registerDao(SleepInfoDao.class, sleepInfoDaoDao);

        heartRateInfoDaoDaoConfig = daoConfigMap.get(HeartRateInfoDaoDao.class).clone();
        heartRateInfoDaoDaoConfig.initIdentityScope(type);
        heartRateInfoDaoDao = new HeartRateInfoDaoDao(heartRateInfoDaoDaoConfig, this);
        registerDao(HeartRateInfoDao.class, heartRateInfoDaoDao);

        temperatureInfoDaoDaoConfig = daoConfigMap.get(TemperatureInfoDaoDao.class).clone();
        temperatureInfoDaoDaoConfig.initIdentityScope(type);
        temperatureInfoDaoDao = new TemperatureInfoDaoDao(temperatureInfoDaoDaoConfig, this);
        registerDao(TemperatureInfoDao.class, temperatureInfoDaoDao);

        oxygenInfoDaoDaoConfig = daoConfigMap.get(OxygenInfoDaoDao.class).clone();
        oxygenInfoDaoDaoConfig.initIdentityScope(type);
        oxygenInfoDaoDao = new OxygenInfoDaoDao(oxygenInfoDaoDaoConfig, this);
        registerDao(OxygenInfoDao.class, oxygenInfoDaoDao);

        bloodPressureInfoDaoDaoConfig = daoConfigMap.get(BloodPressureInfoDaoDao.class).clone();
        bloodPressureInfoDaoDaoConfig.initIdentityScope(type);
        bloodPressureInfoDaoDao = new BloodPressureInfoDaoDao(bloodPressureInfoDaoDaoConfig, this);
        registerDao(BloodPressureInfoDao.class, bloodPressureInfoDaoDao);

        pressureInfoDaoDaoConfig = daoConfigMap.get(PressureInfoDaoDao.class).clone();
        pressureInfoDaoDaoConfig.initIdentityScope(type);
        pressureInfoDaoDao = new PressureInfoDaoDao(pressureInfoDaoDaoConfig, this);
        registerDao(PressureInfoDao.class, pressureInfoDaoDao);

        fatigueInfoDaoDaoConfig = daoConfigMap.get(FatigueInfoDaoDao.class).clone();
        fatigueInfoDaoDaoConfig.initIdentityScope(type);
        fatigueInfoDaoDao = new FatigueInfoDaoDao(fatigueInfoDaoDaoConfig, this);
        registerDao(FatigueInfoDao.class, fatigueInfoDaoDao);

        moodInfoDaoDaoConfig = daoConfigMap.get(MoodInfoDaoDao.class).clone();
        moodInfoDaoDaoConfig.initIdentityScope(type);
        moodInfoDaoDao = new MoodInfoDaoDao(moodInfoDaoDaoConfig, this);
        registerDao(MoodInfoDao.class, moodInfoDaoDao);

        stepNormalDayDaoDaoConfig = daoConfigMap.get(StepNormalDayDaoDao.class).clone();
        stepNormalDayDaoDaoConfig.initIdentityScope(type);
        stepNormalDayDaoDao = new StepNormalDayDaoDao(stepNormalDayDaoDaoConfig, this);
        registerDao(StepNormalDayDao.class, stepNormalDayDaoDao);
    }

    /**
     * Empties every identity scope, so the next load of any key reads the row again and returns a
     * new object. Objects already handed out stay usable but are no longer tracked. Configs with
     * type None have no scope, so there is nothing to clear for them.
     */
    public void clear() {
        alarmInfoDaoDaoConfig.clearIdentityScope();
        smsReplyInfoDaoDaoConfig.clearIdentityScope();
        sosCallInfoDaoDaoConfig.clearIdentityScope();
        sportDataDaoDaoConfig.clearIdentityScope();
        gPSDataDaoDaoConfig.clearIdentityScope();
        recordDetailDataDaoDaoConfig.clearIdentityScope();
        watchFaceParamsDaoDaoConfig.clearIdentityScope();
        watchFaceInfoDaoDaoConfig.clearIdentityScope();
        deviceWatchFaceDaoDaoConfig.clearIdentityScope();
        aIWatchHistoryDaoDaoConfig.clearIdentityScope();
        chatGptDaoDaoConfig.clearIdentityScope();
        sleepInfoDaoDaoConfig.clearIdentityScope();
        heartRateInfoDaoDaoConfig.clearIdentityScope();
        temperatureInfoDaoDaoConfig.clearIdentityScope();
        oxygenInfoDaoDaoConfig.clearIdentityScope();
        bloodPressureInfoDaoDaoConfig.clearIdentityScope();
        pressureInfoDaoDaoConfig.clearIdentityScope();
        fatigueInfoDaoDaoConfig.clearIdentityScope();
        moodInfoDaoDaoConfig.clearIdentityScope();
        stepNormalDayDaoDaoConfig.clearIdentityScope();
    }

    /**
     * The returned DAO shares this session's identity scope, so entities it loads are the same
     * objects that session-level loads return for the same key.
     */
    public AlarmInfoDaoDao getAlarmInfoDaoDao() {
        return alarmInfoDaoDao;
    }

    public SmsReplyInfoDaoDao getSmsReplyInfoDaoDao() {
        return smsReplyInfoDaoDao;
    }

    public SosCallInfoDaoDao getSosCallInfoDaoDao() {
        return sosCallInfoDaoDao;
    }

    public SportDataDaoDao getSportDataDaoDao() {
        return sportDataDaoDao;
    }

    /**
     * Track points loaded here are cached in the scope that clear() empties, so after clear() the
     * same key gives a new object.
     */
    public GPSDataDaoDao getGPSDataDaoDao() {
        return gPSDataDaoDao;
    }

    public RecordDetailDataDaoDao getRecordDetailDataDaoDao() {
        return recordDetailDataDaoDao;
    }


    public WatchFaceParamsDaoDao getWatchFaceParamsDaoDao() {
        return watchFaceParamsDaoDao;
    }

    public WatchFaceInfoDaoDao getWatchFaceInfoDaoDao() {
        return watchFaceInfoDaoDao;
    }

    public DeviceWatchFaceDaoDao getDeviceWatchFaceDaoDao() {
        return deviceWatchFaceDaoDao;
    }

    public AIWatchHistoryDaoDao getAIWatchHistoryDaoDao() {
        return aIWatchHistoryDaoDao;
    }

    public ChatGptDaoDao getChatGptDaoDao() {
        return chatGptDaoDao;
    }

    /**
     * This DAO comes from one of the single-block setups, but it is exposed the same way as the
     * earlier ones.
     */
    public SleepInfoDaoDao getSleepInfoDaoDao() {
        return sleepInfoDaoDao;
    }

    public HeartRateInfoDaoDao getHeartRateInfoDaoDao() {
        return heartRateInfoDaoDao;
    }

    public TemperatureInfoDaoDao getTemperatureInfoDaoDao() {
        return temperatureInfoDaoDao;
    }

    public OxygenInfoDaoDao getOxygenInfoDaoDao() {
        return oxygenInfoDaoDao;
    }

    public BloodPressureInfoDaoDao getBloodPressureInfoDaoDao() {
        return bloodPressureInfoDaoDao;
    }

    public PressureInfoDaoDao getPressureInfoDaoDao() {
        return pressureInfoDaoDao;
    }

    public FatigueInfoDaoDao getFatigueInfoDaoDao() {
        return fatigueInfoDaoDao;
    }

    public MoodInfoDaoDao getMoodInfoDaoDao() {
        return moodInfoDaoDao;
    }

    /**
     * A new table needs a config field, a DAO field, a constructor block, a line in clear() and a
     * getter here, besides its three entries in DaoMaster.
     */
    public StepNormalDayDaoDao getStepNormalDayDaoDao() {
        return stepNormalDayDaoDao;
    }
}
