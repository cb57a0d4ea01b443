package com.yc.gloryfitpro.dao;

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

    private final DaoConfig sosCallInfoDaoDaoConfig;
    private final DaoConfig sportDataDaoDaoConfig;

    private final SosCallInfoDaoDao sosCallInfoDaoDao;
    private final SportDataDaoDao sportDataDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        sosCallInfoDaoDaoConfig = daoConfigMap.get(SosCallInfoDaoDao.class).clone();
        sosCallInfoDaoDaoConfig.initIdentityScope(type);

        sportDataDaoDaoConfig = daoConfigMap.get(SportDataDaoDao.class).clone();
        sportDataDaoDaoConfig.initIdentityScope(type);

        sosCallInfoDaoDao = new SosCallInfoDaoDao(sosCallInfoDaoDaoConfig, this);
        sportDataDaoDao = new SportDataDaoDao(sportDataDaoDaoConfig, this);

        registerDao(SosCallInfoDao.class, sosCallInfoDaoDao);
        registerDao(SportDataDao.class, sportDataDaoDao);
    }

    public void clear() {
        sosCallInfoDaoDaoConfig.clearIdentityScope();
        sportDataDaoDaoConfig.clearIdentityScope();
    }

    public SosCallInfoDaoDao getSosCallInfoDaoDao() {
        return sosCallInfoDaoDao;
    }

    public SportDataDaoDao getSportDataDaoDao() {
        return sportDataDaoDao;
    }

}
