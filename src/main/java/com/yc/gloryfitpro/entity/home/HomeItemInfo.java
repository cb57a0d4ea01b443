package com.yc.gloryfitpro.entity.home;

/* One card of the Home tab: id is the card type (0 body fat, 1 heart rate, 2 sleep, 3 blood
 * pressure, 4 oxygen, 5 ECG, 6 temperature, 7 stress, 8 fatigue, 9 mood, 10 menstrual cycle);
 * status 1 shows it */
public class HomeItemInfo {
    private int id;
    private int status;

    public HomeItemInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
