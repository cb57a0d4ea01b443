package com.yc.gloryfitpro.ui.widget.wheel;

import java.util.Locale;

/* The numbers from min to max in steps of step, shown with two digits */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final int step;

    public NumericWheelAdapter(int minValue, int maxValue, int step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    @Override
    public int getItemsCount() {
        return (maxValue - minValue) / step + 1;
    }

    @Override
    public String getItem(int index) {
        return String.format(Locale.US, "%02d", minValue + index * step);
    }
}
