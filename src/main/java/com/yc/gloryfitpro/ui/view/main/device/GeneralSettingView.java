package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;

import java.util.List;

/* The watch's answer to each general setting, with the value that was sent */
public interface GeneralSettingView extends BaseView {

    /* empty when the watch did not answer */
    void querySupportLanguageListResult(List<Integer> languages);

    void setDeviceLanguageResult(boolean isSuccess, int language);

    void setDoNotDisturbResult(boolean isSuccess, DoNotDisturbInfo info);

    void findWatchResult(boolean isSuccess);

    void setFindPhoneSwitchResult(boolean isSuccess, boolean open);

    void setRemoteCameraSwitchResult(boolean isSuccess, boolean open);

    void setScreenOffTimeResult(boolean isSuccess, int seconds);

    void setRaiseToWakeResult(boolean isSuccess, boolean open);

    void resetFactoryResult(boolean isSuccess);
}
