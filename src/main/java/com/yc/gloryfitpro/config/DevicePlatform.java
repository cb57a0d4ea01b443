package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;

/* The chip of the bound watch, as stored when it was bound */
public class DevicePlatform {
    public static final int PLATFORM_NADAL = 0;
    public static final int PLATFORM_JL = 1;
    public static final int PLATFORM_RK = 2;
    public static final int PLATFORM_JX_RK = 3;
    private static DevicePlatform instance;

    public static synchronized DevicePlatform getInstance() {
        if (instance == null) {
            instance = new DevicePlatform();
        }
        return instance;
    }

    public boolean isJLPlatform() {
        return SPDao.getInstance().getDevicePlatform() == PLATFORM_JL;
    }

    /* JX-RK watches are RK watches too */
    public boolean isRKPlatform() {
        int platform = SPDao.getInstance().getDevicePlatform();
        return platform == PLATFORM_RK || platform == PLATFORM_JX_RK;
    }

    /* JX watches: the JX-RK chip */
    public boolean isJXPlatform() {
        return isJXRkPlatform();
    }

    public boolean isJXRkPlatform() {
        return SPDao.getInstance().getDevicePlatform() == PLATFORM_JX_RK;
    }
}
