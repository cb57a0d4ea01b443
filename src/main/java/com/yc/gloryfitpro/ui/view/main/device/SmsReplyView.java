package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface SmsReplyView extends BaseView {

    /* result: the watch took the switch; enable: the state that was asked for */
    void setSmsReplyEnableResult(boolean result, boolean enable);
}
