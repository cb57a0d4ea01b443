/*
 * The Mine tab gets its sport summary as three ready-formatted strings.
 */
package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface MainMineView extends BaseView {
    void updateSportSummaryData(String sportTimes, String sportCal, String sportDuration);
}
