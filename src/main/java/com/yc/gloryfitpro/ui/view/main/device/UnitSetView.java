package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The watch's answer to each unit choice, with the value that was sent */
public interface UnitSetView extends BaseView {

    void setUnitTemperatureResult(boolean isSuccess, int type);

    void setUnitDisplayResult(boolean isSuccess, boolean isKmType);

    void setWeightUnitResult(boolean isSuccess, int type);

    void setTimeFormatDisplayResult(boolean isSuccess, int type);
}
