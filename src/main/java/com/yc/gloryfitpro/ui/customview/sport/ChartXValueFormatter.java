/*
 * Labels a chart's x-axis, whose values are seconds from the start, by rounding to whole seconds
 * and splitting them with integer division. For 3725 this gives 1:02:05 with hours, or 62:05
 * without, since the minutes are then not wrapped at 60.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/* Seconds since the start as m:ss, or as h:mm:ss when asked for hours */
public class ChartXValueFormatter implements IAxisValueFormatter {
    private final boolean withHours;

    public ChartXValueFormatter(boolean withHours) {
        this.withHours = withHours;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int seconds = Math.round(value);
        if (withHours) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
