/*
 * Tells the detail screen whether GPS data exists for this workout.
 */
package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The history detail screen */
public interface HistoryDetailView extends BaseView {
    void onQueryGpsDataResult(boolean isExistGpsData);
}
