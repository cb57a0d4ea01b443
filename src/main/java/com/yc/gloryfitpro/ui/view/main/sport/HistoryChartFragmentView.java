package com.yc.gloryfitpro.ui.view.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/* The charts of a workout; dataType 0 heart rate, 1 pace, 2 speed, 3 cadence, 4 stroke rate, 5 altitude */
public interface HistoryChartFragmentView extends BaseView {
    void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int maxY);

    void showMaxAndAvgValue(int dataType, String maxValue, String avgValue);

    void hideItemView(int dataType);

    /* the five zone shares in percent, warm-up first */
    void showHeartRatePieChart(List<Integer> percentData);
}
