package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;

import java.util.List;

/* The share page: the charts of HistoryChartFragmentView with the workout's header, details and route */
public interface ShareDataFragmentView extends HistoryChartFragmentView {
    void showDataTime(String dateString);

    void showDataValue(String dataValue, String unit);

    void showDataList(List<SportHistoryDetailItemData> sportHistoryDetailItemDataList);

    void onQueryGpsDataResult(boolean success, SportDataDao sportDataDao, List<GPSDataDao> gpsData);
}
