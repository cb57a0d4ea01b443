package com.yc.gloryfitpro.entity.home;

/* One blood-oxygen reading as the oxygen card uses it; time is the minute of the day */
public class OxygenInfo {
    private String calendar;
    private int time;
    private String startDate;
    private int oxygenValue;

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
