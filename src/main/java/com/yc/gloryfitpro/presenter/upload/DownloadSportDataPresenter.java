/*
 * A process-wide singleton. startDownloadData asks the server for the backup, but only when the
 * user is signed in. On flag 1, save walks the result's arrays for steps, sleep, oxygen, mood,
 * pressure and fatigue, heart rate and workouts, building database records into one list that the
 * model stores in a single call. The static helpers turn the server's date strings back into the
 * forms the records use.
 */
package com.yc.gloryfitpro.presenter.upload;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.UploadModelImpl;
import com.yc.gloryfitpro.net.entity.request.upload.HeartRateOssData;
import com.yc.gloryfitpro.net.entity.request.upload.SportOssData;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportDataResult;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Brings what the signed-in account backed up back into the database (after a backup, and so on a
 * fresh install): the days as they were sent, turned back into the records they were made of.
 */
public class DownloadSportDataPresenter {
    private static final String TAG = "DownloadSportDataPresenter--";
    /**
     * Created lazily inside the synchronized getInstance.
     */
    private static DownloadSportDataPresenter instance;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final UploadModelImpl uploadModel = new UploadModelImpl();

    public static synchronized DownloadSportDataPresenter getInstance() {
        if (instance == null) {
            instance = new DownloadSportDataPresenter();
        }
        return instance;
    }

    public void startDownloadData() {
        // A signed-out user downloads nothing.
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        uploadModel.downloadSportData(mCompositeDisposable, new BaseDisposableObserver<DownloadSportDataResult>() {
            @Override
            public void onNext(DownloadSportDataResult result) {
                UteLog.i(TAG, "下载结果 flag = " + result.getFlag());
                // Any flag other than 1 is only logged; nothing is written.
                if (result.getFlag() == 1) {
                    save(result.getRet());
                }
            }
        });
    }

    private void save(JsonObject ret) {
        // Records of every kind go into this one list, which is saved in a single call at the end.
        List<Object> records = new ArrayList<>();
        for (JsonElement day : ret.getAsJsonArray("step")) {
            JsonObject step = day.getAsJsonObject();
            // A step day gets its calendar from datetime with the dashes dropped, plus count,
            // distance and calories read as integers.
            records.add(new StepNormalDayDao(null, calendar(step), step.get("stepcount").getAsInt(), step.get("distances").getAsInt(), step.get("calories").getAsInt()));
        }
        for (JsonElement day : ret.getAsJsonArray("sleep")) {
            for (JsonElement piece : day.getAsJsonObject().getAsJsonArray("sleepArray")) {
                JsonObject sleep = piece.getAsJsonObject();
                int start = sleep.get("startTimestamp").getAsInt();
                int end = sleep.get("endTimestamp").getAsInt();
                // Start and end are minutes of the day, and the length wraps past midnight. For
                // example, start 1380 and end 420 give (420 − 1380 + 1440) % 1440 = 480 minutes.
                // The start value fills two of the record's fields.
                records.add(new SleepInfoDao(null, calendar(day.getAsJsonObject()), sleep.get("calendarTime").getAsString(), start, start, end,
                        (end - start + 1440) % 1440, sleep.get("sleepType").getAsInt()));
            }
        }
        for (JsonElement day : ret.getAsJsonArray("oxygen")) {
            for (JsonElement reading : day.getAsJsonObject().getAsJsonArray("dataArray")) {
                JsonObject oxygen = reading.getAsJsonObject();
                String time = oxygen.get("time").getAsString();
                // A reading's time in yyyy-MM-dd-HH-mm gives both the display time and the minutes
                // of the day.
                records.add(new OxygenInfoDao(null, calendar(day.getAsJsonObject()), calendarTime(time), minutes(time), oxygen.get("value").getAsInt()));
            }
        }
        for (JsonElement day : ret.getAsJsonArray("mood")) {
            for (JsonElement reading : day.getAsJsonObject().getAsJsonArray("dataArray")) {
                JsonObject entry = reading.getAsJsonObject();
                String calendar = calendar(day.getAsJsonObject());
                String time = entry.get("time").getAsString();
                int type = entry.get("type").getAsInt();
                // One array mixes readings by type: 1 is mood, 2 is pressure and 4 is fatigue,
                // each read from its own field. Any other type is skipped.
                if (type == 1) {
                    records.add(new MoodInfoDao(null, calendar, calendarTime(time), minutes(time), entry.get("mood").getAsInt()));
                } else if (type == 2) {
                    records.add(new PressureInfoDao(null, calendar, calendarTime(time), minutes(time), entry.get("pressure").getAsInt()));
                } else if (type == 4) {
                    records.add(new FatigueInfoDao(null, calendar, calendarTime(time), minutes(time), entry.get("fatigue").getAsInt()));
                }
            }
        }
        for (JsonElement day : ret.getAsJsonArray("heartRate")) {
            // Each heart-rate day is mapped by Gson onto HeartRateOssData. The calendar is the
            // date without dashes, and the time string joins the date and time with a space.
            for (HeartRateOssData.ValueBean rate : new Gson().fromJson(day, HeartRateOssData.class).getValue()) {
                String heartTime = rate.getHeartTime();
                records.add(new HeartRateInfoDao(null, rate.getHeartDate().replace("-", ""), rate.getHeartDate() + " " + heartTime,
                        minutes(heartTime), rate.getHeartCount(), rate.getHeartRateMax(), rate.getHeartRateMin(), rate.getHeartRateAvg()));
            }
        }
        for (JsonElement day : ret.getAsJsonArray("sport")) {
            // Each sport day carries a list of workouts, and each becomes a workout record
            // followed by its points and details.
            for (SportOssData.ValueBean sport : new Gson().fromJson(day, SportOssData.class).getValue()) {
                addWorkout(records, sport);
            }
        }
        // Everything is stored in one call after all arrays are read. If any entry throws while
        // being parsed, this line is not reached and nothing is stored.
        uploadModel.saveDownloadedData(records);
        UteLog.i(TAG, "下载保存 " + records.size());
    }

    /* a workout as the watch gave it: its times back to yyyyMMddHHmmss, its points and details with it */
    private static void addWorkout(List<Object> records, SportOssData.ValueBean sport) {
        // The server's yyyy-MM-dd HH:mm:ss becomes yyyyMMddHHmmss, and its first eight characters
        // then give the calendar day.
        String startDate = backToCalendarTime(sport.getStartTime());
        // Filed under the last connected watch's address from SPDao. The literal zeros fill fields
        // that this record is not given.
        records.add(new SportDataDao(null, SPDao.getInstance().getLastConnectBleMac(), startDate, backToCalendarTime(sport.getEndTime()),
                startDate.substring(0, 8), sport.getSteps(), sport.getDistance(), sport.getCalories(), sport.getHrmAve(), sport.getHrmMax(),
                sport.getHrmMin(), sport.getCount(), sport.getTotalTime(), sport.getSportType(), sport.getAvgPace(), 0, sport.getSpeed(), 0, 0,
                sport.getStepFrequency(), sport.getAvgStride(), sport.getLongestStreak(), 0, sport.getTrippedInteger(), 0, sport.getSwimType(),
                sport.getSwimPoolLength(), sport.getTripTimes(), sport.getSwimAverageSwolf(), sport.getAltitude(), sport.getHighestAltitude(),
                sport.getLowestAltitude(), sport.getTotalRiseHeight(), sport.getTotalDropHeight(), sport.getFloorsUp(), sport.getFloorsDown(),
                sport.getPullTime(), sport.getFreeTime()));
        for (GPSDataDao gps : sport.getJsonGpsParams()) {
            // The id from the download is dropped, so the point is stored with a null id like the
            // other records built here.
            gps.setAutoincrementId(null);
            // Point times and detail times get the same conversion as the workout's start.
            gps.setStartTime(backToCalendarTime(gps.getStartTime()));
            records.add(gps);
        }
        for (RecordDetailDataDao detail : sport.getJsonRecordDetail()) {
            detail.setAutoincrementId(null);
            detail.setTime(backToCalendarTime(detail.getTime()));
            records.add(detail);
        }
    }

    private static String calendar(JsonObject day) {
        // The datetime with its dashes removed, for example yyyy-MM-dd becomes yyyyMMdd.
        return day.get("datetime").getAsString().replace("-", "");
    }

    /* yyyy-MM-dd-HH-mm as yyyy-MM-dd HH:mm */
    private static String calendarTime(String time) {
        return CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
    }

    /* minutes of the day of a time ending in HH-mm or HH:mm */
    private static int minutes(String time) {
        // Only the last five characters are read, and the separator between the hour and the
        // minutes is not checked. For example, a time ending in 07:45 gives 7 × 60 + 45 = 465.
        int length = time.length();
        return Integer.parseInt(time.substring(length - 5, length - 3)) * 60 + Integer.parseInt(time.substring(length - 2));
    }

    private static String backToCalendarTime(String time) {
        // Turns the server's yyyy-MM-dd HH:mm:ss into the compact yyyyMMddHHmmss used by the
        // stored workouts, points and details.
        return CalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss");
    }
}
