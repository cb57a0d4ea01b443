package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The watch's answer to each body-temperature setting, with the values that were sent */
public interface TemperatureSettingView extends BaseView {

    void setTemperatureAutoTestResult(boolean isSuccess, boolean open, int cycleMinutes);

    void setTemperatureTimePeriodResult(boolean isSuccess, int from, int to);

    void setTemperatureHighAlarmResult(boolean isSuccess, boolean open, int tenthsCelsius);

    void setTemperatureUnitResult(boolean isSuccess, int unit);
}
