package com.yc.gloryfitpro.entity.sport;

/* One cell of a workout's detail grid: what, how much, in which unit */
public class SportHistoryDetailItemData {
    private final String name;
    private final String value;
    private final String unit;

    public SportHistoryDetailItemData(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
