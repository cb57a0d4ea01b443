package com.yc.gloryfitpro.dao;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;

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

    private final DaoConfig alarmInfoDaoDaoConfig;
    private final DaoConfig smsReplyInfoDaoDaoConfig;
    private final DaoConfig sosCallInfoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoConfig;
    private final DaoConfig gPSDataDaoDaoConfig;
    private final DaoConfig recordDetailDataDaoDaoConfig;

    private final AlarmInfoDaoDao alarmInfoDaoDao;
    private final SmsReplyInfoDaoDao smsReplyInfoDaoDao;
    private final SosCallInfoDaoDao sosCallInfoDaoDao;
    private final SportDataDaoDao sportDataDaoDao;
    private final GPSDataDaoDao gPSDataDaoDao;
    private final RecordDetailDataDaoDao recordDetailDataDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        alarmInfoDaoDaoConfig = daoConfigMap.get(AlarmInfoDaoDao.class).clone();
        alarmInfoDaoDaoConfig.initIdentityScope(type);

        smsReplyInfoDaoDaoConfig = daoConfigMap.get(SmsReplyInfoDaoDao.class).clone();
        smsReplyInfoDaoDaoConfig.initIdentityScope(type);

        sosCallInfoDaoDaoConfig = daoConfigMap.get(SosCallInfoDaoDao.class).clone();
        sosCallInfoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoConfig.initIdentityScope(type);

        alarmInfoDaoDao = new AlarmInfoDaoDao(alarmInfoDaoDaoConfig, this);
        gPSDataDaoDaoConfig = daoConfigMap.get(GPSDataDaoDao.class).clone();
        gPSDataDaoDaoConfig.initIdentityScope(type);

        recordDetailDataDaoDaoConfig = daoConfigMap.get(RecordDetailDataDaoDao.class).clone();
        recordDetailDataDaoDaoConfig.initIdentityScope(type);

        smsReplyInfoDaoDao = new SmsReplyInfoDaoDao(smsReplyInfoDaoDaoConfig, this);
        sosCallInfoDaoDao = new SosCallInfoDaoDao(sosCallInfoDaoDaoConfig, this);
        sportDataDaoDao = new SportDataDaoDao(sportDataDaoDaoConfig, this);
        gPSDataDaoDao = new GPSDataDaoDao(gPSDataDaoDaoConfig, this);
        recordDetailDataDaoDao = new RecordDetailDataDaoDao(recordDetailDataDaoDaoConfig, this);

        registerDao(AlarmInfoDao.class, alarmInfoDaoDao);
        registerDao(SmsReplyInfoDao.class, smsReplyInfoDaoDao);
        registerDao(SosCallInfoDao.class, sosCallInfoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDao);
        registerDao(GPSDataDao.class, gPSDataDaoDao);
        registerDao(RecordDetailDataDao.class, recordDetailDataDaoDao);
    }

    public void clear() {
        alarmInfoDaoDaoConfig.clearIdentityScope();
        smsReplyInfoDaoDaoConfig.clearIdentityScope();
        sosCallInfoDaoDaoConfig.clearIdentityScope();
        sportDataDaoDaoConfig.clearIdentityScope();
        gPSDataDaoDaoConfig.clearIdentityScope();
        recordDetailDataDaoDaoConfig.clearIdentityScope();
    }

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

    public GPSDataDaoDao getGPSDataDaoDao() {
        return gPSDataDaoDao;
    }

    public RecordDetailDataDaoDao getRecordDetailDataDaoDao() {
        return recordDetailDataDaoDao;
    }

}
