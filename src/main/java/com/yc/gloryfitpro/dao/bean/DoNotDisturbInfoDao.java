package com.yc.gloryfitpro.dao.bean;

/*
 * The do-not-disturb setting as the notification forwarding reads it. It is not a table of its own:
 * AppRemindModelImpl builds it from the setting kept in SPDao.
 */
public class DoNotDisturbInfoDao {
    private final boolean allDayEnable;
    private final boolean timingEnable;
    private final int fromTimeHour;
    private final int fromTimeMinute;
    private final int toTimeHour;
    private final int toTimeMinute;

    public DoNotDisturbInfoDao(boolean allDayEnable, boolean timingEnable, int fromTimeHour, int fromTimeMinute, int toTimeHour, int toTimeMinute) {
        this.allDayEnable = allDayEnable;
        this.timingEnable = timingEnable;
        this.fromTimeHour = fromTimeHour;
        this.fromTimeMinute = fromTimeMinute;
        this.toTimeHour = toTimeHour;
        this.toTimeMinute = toTimeMinute;
    }

    public boolean getAllDayEnable() {
        return allDayEnable;
    }

    public boolean getTimingEnable() {
        return timingEnable;
    }

    public int getFromTimeHour() {
        return fromTimeHour;
    }

    public int getFromTimeMinute() {
        return fromTimeMinute;
    }

    public int getToTimeHour() {
        return toTimeHour;
    }

    public int getToTimeMinute() {
        return toTimeMinute;
    }
}
