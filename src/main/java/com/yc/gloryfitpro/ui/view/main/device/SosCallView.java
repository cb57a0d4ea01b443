package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/* The SOS contacts to show, and whether the watch took the selected ones */
public interface SosCallView extends BaseView {

    void showSosCallInfo(List<SosCallInfoDao> list);

    void setSosContactsResult(boolean isSuccess);
}
