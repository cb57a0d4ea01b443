package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The watch's answer to each heart-rate setting, with the values that were sent */
public interface RateSettingView extends BaseView {

    void set24HourRateResult(boolean isSuccess, boolean open, int cycleMinutes);

    void setHighestRateAlarmResult(boolean isSuccess, boolean open, int rate);

    void setLowestRateAlarmResult(boolean isSuccess, boolean open, int rate);

    void setHeartWarningResult(boolean isSuccess, boolean open);
}
