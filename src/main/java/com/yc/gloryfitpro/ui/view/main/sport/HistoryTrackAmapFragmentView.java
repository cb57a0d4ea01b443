/*
 * The route page receives the workout with its GPS points for drawing. The summary row arrives as
 * ready-formatted strings, with the distance and its unit kept apart.
 */
package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/* The route page of a workout */
public interface HistoryTrackAmapFragmentView extends BaseView {
    void OnHistoryData(SportDataDao sportDataDao, List<GPSDataDao> gpsDataDaos);

    void showBottomData(String time, String distance, String distUnit, String duration, String avgPace, String bestPace, String worstPace, String calories);
}
