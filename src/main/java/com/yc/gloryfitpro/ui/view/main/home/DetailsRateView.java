/*
 * Heart-rate detail callbacks: one day's stored heart-rate records, and whether a heart-rate test
 * started.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsRateView extends BaseView {
    void queryRateOfDayResult(List<HeartRateInfoDao> list);

    void startHeartRateTestResult(boolean isSuccess);
}
