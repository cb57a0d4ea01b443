package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;

public class UnitSetModelImpl extends BaseModel implements UnitSetModel {
    @Override
    public boolean setTemperatureUnit(int type) {
        return getUteBleConnection().setTemperatureUnit(type).isSuccess();
    }

    @Override
    public boolean setUnitDisplay(boolean isKmType) {
        return getUteBleConnection().setUnitDisplay(isKmType).isSuccess();
    }

    @Override
    public boolean setWeightUnit(int type) {
        return getUteBleConnection().setWeightUnit(type).isSuccess();
    }

    @Override
    public boolean setTimeFormatDisplay(int type) {
        return getUteBleConnection().setTimeFormatDisplay(type).isSuccess();
    }
}
