/*
 * Turns a chart's y-axis value, taken as a pace in seconds, into a label. The value is rounded to
 * whole seconds and passed to SportUtil.getMinutePace; with hideZero set, any value at or below 0
 * gives an empty label.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.yc.gloryfitpro.utils.sport.SportUtil;

/* A pace in seconds as m'ss" (an empty label for 0 when asked) */
public class ChartPaceYValueFormatter implements IAxisValueFormatter {
    private final boolean hideZero;

    public ChartPaceYValueFormatter(boolean hideZero) {
        this.hideZero = hideZero;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Negative values are caught here too, not only 0, so a hidden zero also hides any label
        // below the axis floor.
        if (hideZero && value <= 0) {
            return "";
        }
        return SportUtil.getMinutePace(Math.round(value));
    }
}
