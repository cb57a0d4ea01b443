/*
 * Writes known workouts straight into the database tables so the history tests have fixed figures
 * to read. storeRun clears the sport, detail and GPS tables, then writes one run with six
 * per-minute detail rows and a five-point track. storeRunWithoutGps adds a second run with a
 * summary row only and clears nothing, so it is called after storeRun. Both runs get the same
 * summary figures from sport.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;

import java.util.ArrayList;
import java.util.List;

/* Workouts written to the database as the watch's sync stores them */
final class SportRecords {
    static final String RUN = "20261201070000";
    static final String RUN_NO_GPS = "20261202070000";
    /**
     * Latitude and longitude both rise from point to point, so the first point is the track's
     * southwest corner and the last its northeast.
     */
    static final double[][] TRACK = {{48.8500, 2.3500}, {48.8510, 2.3510}, {48.8520, 2.3530}, {48.8530, 2.3540}, {48.8545, 2.3550}};

    private SportRecords() {
    }

    /* a 5.2 km run of 30 min, 350 kcal, average pace 5'46" per km, heart rate 140 (max 175) */
    static void storeRun() {
        // the database outlives a test: start from no workouts
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        GreenDaoHelper.getInstance().getDaoSession().getRecordDetailDataDaoDao().deleteAll();
        GreenDaoHelper.getInstance().getDaoSession().getGPSDataDaoDao().deleteAll();
        sport(RUN);
        // One value per minute each; pace is in seconds per km, lowest 330 (5'30") and highest 360
        // (6'00").
        int[] heart = {100, 120, 140, 160, 170, 180};
        int[] pace = {360, 340, 330, 350, 345, 355};
        int[] cadence = {160, 170, 165, 168, 172, 175};
        List<RecordDetailDataDao> details = new ArrayList<>();
        for (int i = 0; i < heart.length; i++) {
            // Each detail row carries the run's start date and a time whose two-digit minute is i,
            // so rows lie one minute apart; the last two fields are 0.
            details.add(new RecordDetailDataDao(null, RUN, String.format("2026120107%02d00", i),
                    heart[i], pace[i], cadence[i], 0, 0));
        }
        GreenDaoHelper.getInstance().getDaoSession().getRecordDetailDataDaoDao().insertInTx(details);
        int[] altitude = {10, 12, 15, 11, 9};
        List<GPSDataDao> gps = new ArrayList<>();
        for (int i = 0; i < TRACK.length; i++) {
            // GPS rows key the run by its start date parsed as a long; altitudes 10, 12, 15, 11, 9
            // give the charts' maximum 15 and minimum 9.
            gps.add(new GPSDataDao(null, Long.valueOf(RUN), String.format("2026120107%02d00", i), TRACK[i][0], TRACK[i][1], 30, altitude[i], 0, 0, 5));
        }
        GreenDaoHelper.getInstance().getDaoSession().getGPSDataDaoDao().insertInTx(gps);
    }

    static void storeRunWithoutGps() {
        sport(RUN_NO_GPS);
    }

    private static void sport(String startDate) {
        SportDataDao run = new SportDataDao();
        run.setStartDate(startDate);
        run.setSportsType(1);
        // 5200 m in 1800 s is 1800 / 5.2 = 346.2 s per km, stored as 346, shown as 5'46".
        run.setDistance(5200);
        run.setDuration(1800);
        run.setCalories(350);
        run.setHeart(140);
        run.setMaxHeart(175);
        run.setPace(346);
        run.setStep(5000);
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().insert(run);
    }
}
