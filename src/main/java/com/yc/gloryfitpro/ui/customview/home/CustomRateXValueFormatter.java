package com.yc.gloryfitpro.ui.customview.home;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/* X axis labels of the day charts: the minute of the day as HH:mm, or as the hour alone */
public class CustomRateXValueFormatter implements IAxisValueFormatter {
    private final boolean withMinutes;

    public CustomRateXValueFormatter(boolean withMinutes) {
        this.withMinutes = withMinutes;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int minute = Math.max(0, Math.min(1440, Math.round(value)));
        if (withMinutes) {
            return String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60);
        }
        return String.valueOf(minute / 60);
    }
}
