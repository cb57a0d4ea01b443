package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.Notify;

/* Receives the events the watch raised */
public interface DeviceNotifyListener {

    /* An event the watch raised */
    void onNotify(Notify notify);
}
