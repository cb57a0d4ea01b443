// Stand-in for MPAndroidChart 3.0.x (not on Maven Central): keeps the data and settings it is given and draws plain lines and slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entries and colors for PieChart; other settings are stored or ignored.
 */
public class PieDataSet {
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private final List<PieEntry> values;
    private final String label;
    /**
     * Starts empty, unlike the library's one default color.
     */
    private List<Integer> colors = new ArrayList<>();
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float sliceSpace;
    private boolean highlightEnabled = true;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLineColor(int color) {
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
