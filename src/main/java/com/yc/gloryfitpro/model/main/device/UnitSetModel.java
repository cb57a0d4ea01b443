package com.yc.gloryfitpro.model.main.device;

/* Unit settings sent to the watch; each call blocks until the watch answers and says if it took the value */
public interface UnitSetModel {

    /* 0 Celsius, 1 Fahrenheit */
    boolean setTemperatureUnit(int type);

    /* true metric, false imperial */
    boolean setUnitDisplay(boolean isKmType);

    /* 0 kg, 1 lb */
    boolean setWeightUnit(int type);

    /* 0 follows the phone, 1 12-hour, 2 24-hour */
    boolean setTimeFormatDisplay(int type);
}
