package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/* The alarms to show, and whether the watch took them */
public interface AlarmView extends BaseView {

    void showAlarmInfo(List<AlarmInfoDao> list);

    void setAlarmListResult(boolean isSuccess);
}
