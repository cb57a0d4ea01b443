package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/* One sport's page in the Sport tab */
public interface PageView extends BaseView {
    /* the sport's workouts, newest first */
    void showSportList(List<SportDataDao> list);
}
