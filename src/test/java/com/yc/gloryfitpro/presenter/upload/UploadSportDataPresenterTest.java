/*
 * Drives UploadSportDataPresenter and DownloadSportDataPresenter against backend, the
 * BackendServer inherited from LoginTestSupport, with an account signed in. Before each test the
 * presenter singleton is reset by reflection, every GreenDAO table is emptied, and two days of
 * steps, sleep, heart rate, oxygen, mood, pressure and fatigue are inserted, along with one
 * workout and its GPS point and detail. Each test then runs backup passes and reads what the
 * server holds per kind and per day. Some tests start MainService with a StandInWatch so that its
 * sync starts the backup. The last two compare the Home cards and heart-rate detail before and
 * after the download.
 */
package com.yc.gloryfitpro.presenter.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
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
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.utils.CalendarUtil;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.yc.utesdk.ble.open.UteBleConnection;

import standin.StandInWatch;

/* The backup of the health records to the app's server and its object store, and the download that brings them back */
@RunWith(RobolectricTestRunner.class)
public class UploadSportDataPresenterTest extends LoginTestSupport {
    private static final String EMAIL = "amy@example.com";
    /**
     * getCalendar gives a yyyyMMdd day, as the 14-digit start d2 + "073000" shows. Offset 0 is
     * today, so d1 and d2 are the two days before it, and the seeded days move with the clock.
     */
    private final String d1 = CalendarUtil.getCalendar(-2);
    private final String d2 = CalendarUtil.getCalendar(-1);
    /**
     * The user id the server returns at sign-in; held and the day lookups read the server's
     * records under it.
     */
    private String account;

    @Before
    public void signedInWithRecords() throws Exception {
        // The presenter keeps itself in a static field named instance. Setting that field to null
        // drops the object an earlier test used.
        Field instance = UploadSportDataPresenter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        signIn();
        // This is the MAC that the seeded workout carries.
        SPDao.getInstance().setLastConnectBleMac("C0:FF:EE:00:00:13");
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        // Every table is emptied before seeding, so each count and day that the tests assert comes
        // only from the records inserted below.
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.deleteAll();
        }
        // The workout starts on d2 at 07:30:00, as yyyyMMddHHmmss. The GPS point takes this start
        // as a Long and the detail record as a string, which ties both of them to this workout.
        String workout = d2 + "073000";
        // The sleep pair on d2 is a type 1 segment with 120 and a type 2 segment with 240. The
        // first test expects these on the server as s_light 120 and s_deep 240.
        for (Object record : Arrays.asList(new StepNormalDayDao(null, d1, 4000, 3000, 150), new StepNormalDayDao(null, d2, 6000, 4500, 220),
                new SleepInfoDao(null, d2, day(d2) + " 01:00", 60, 60, 180, 120, 1), new SleepInfoDao(null, d2, day(d2) + " 03:00", 180, 180, 420, 240, 2),
                new HeartRateInfoDao(null, d1, day(d1) + " 08:00", 480, 72, 90, 60, 75), new HeartRateInfoDao(null, d2, day(d2) + " 09:00", 540, 80, 95, 62, 78),
                new OxygenInfoDao(null, d1, day(d1) + " 10:00", 600, 97), new OxygenInfoDao(null, d2, day(d2) + " 11:00", 660, 98),
                new MoodInfoDao(null, d1, day(d1) + " 09:00", 540, 3), new PressureInfoDao(null, d1, day(d1) + " 09:30", 570, 45),
                new FatigueInfoDao(null, d2, day(d2) + " 20:00", 1200, 30),
                new SportDataDao(null, "C0:FF:EE:00:00:13", workout, d2 + "080000", d2, 5000, 4.2f, 300f, 130, 160, 95, 0, 1800, 1,
                        360, 0, 12, 0, 0, 150, 90, 0, 0, 0, 0, 0, 0, 0, 0, 20, 35, 10, 15, 15, 0, 0, 0, 0),
                new GPSDataDao(null, Long.valueOf(workout), d2 + "073010", 31.2304, 121.4737, 12, 20, 30, 90f, 5f),
                new RecordDetailDataDao(null, workout, d2 + "073100", 128, 6.5f, 150, 0, 10))) {
            // session.insert finds the DAO by the record's class, so one loop can insert this
            // mixed list.
            session.insert(record);
        }
    }

    /**
     * The account is added only when the server lacks it, because a test may sign in a second time
     * on the same server. The user id (key[0]) and token (key[1]) go into SPDao, and an empty user
     * id there means nobody is signed in.
     */
    private void signIn() {
        if (!backend.accounts().hasAccount(EMAIL)) {
            backend.accounts().addAccount(EMAIL, "secret1");
        }
        String[] key = backend.accounts().signIn(EMAIL);
        account = key[0];
        SPDao.getInstance().setUserId(key[0]);
        SPDao.getInstance().setOpenID(EMAIL);
        SPDao.getInstance().setAccessToken(key[1]);
    }

    /**
     * Gives the day form that the server keys its days by and that the uploaded record times begin
     * with.
     */
    private static String day(String calendar) {
        return CalendarUtil.convertDateForm(calendar);
    }

    /* one pass: after the upload thread has run it, its answers and puts are given a moment to land */
    private static void pass() throws Exception {
        UploadSportDataPresenter.getInstance().startUploadData();
        // A runnable posted to childHandler after startUploadData runs after everything queued
        // there before it, because a Handler runs its queue in order. Its flag therefore marks the
        // point where the queued pass has run.
        Field field = UploadSportDataPresenter.class.getDeclaredField("childHandler");
        field.setAccessible(true);
        // A one-element array, because the lambda cannot assign to a captured local.
        boolean[] ran = {false};
        ((Handler) field.get(UploadSportDataPresenter.getInstance())).post(() -> ran[0] = true);
        waitFor(() -> ran[0]);
        Thread.sleep(1500);
    }

    /* the backup requests the server has had, waited for as long as a busy machine may need */
    private void received(int count) throws InterruptedException {
        // The loop allows up to 100 rounds of about 300 ms, roughly 30 s in all. The exact count
        // is then asserted, so extra requests fail the test just as missing ones do.
        for (int i = 0; i < 100 && backend.health().received().size() < count; i++) {
            waitFor(() -> true);
            Thread.sleep(300);
        }
        assertEquals(count, backend.health().received().size());
    }

    /**
     * Returns the server's record for one kind and one day, or null if that day was never sent.
     */
    private JsonObject held(String kind, String calendar) {
        return backend.health().days(account, kind).get(day(calendar));
    }

    /**
     * Reads the object-store file that the day record names in the given field; it is stored under
     * oss/, and the check fails if the file is absent.
     */
    private String file(JsonObject day, String reference) throws Exception {
        byte[] file = backend.getFile("oss/" + day.get(reference).getAsString());
        assertNotNull(file);
        return new String(file, StandardCharsets.UTF_8);
    }

    @Test
    public void backupLeavesEachKindOnTheServerOncePerChange() throws Exception {
        // The first pass covers both days in six requests, one for each kind read below: step,
        // sleep, heartRate, oxygen, mood and sport.
        pass();
        received(6);
        assertEquals("4000", held("step", d1).get("stepcount").getAsString());
        assertEquals("6000", held("step", d2).get("stepcount").getAsString());
        JsonObject night = held("sleep", d2);
        assertEquals(60, night.get("s_start_time").getAsInt());
        assertEquals(180, night.get("s_end_time").getAsInt());
        assertEquals(240, night.get("s_deep").getAsInt());
        assertEquals(120, night.get("s_light").getAsInt());
        assertTrue(file(held("heartRate", d1), "bpmArray").contains("\"heartCount\":72"));
        assertTrue(file(held("heartRate", d2), "bpmArray").contains("\"heartTime\":\"09:00\""));
        assertEquals(98, held("oxygen", d2).getAsJsonArray("dataArray").get(0).getAsJsonObject().get("value").getAsInt());
        // Pressure is held under the mood kind as type 2, and mood as type 1. The pressure reading
        // at 09:30 comes first, although the mood reading at 09:00 is earlier.
        assertEquals("[{\"time\":\"" + day(d1) + "-09-30\",\"type\":2,\"pressure\":45},{\"time\":\"" + day(d1) + "-09-00\",\"type\":1,\"mood\":3}]",
                held("mood", d1).get("dataArray").toString());
        // Fatigue is held under the mood kind as well, here on d2.
        assertEquals(30, held("mood", d2).getAsJsonArray("dataArray").get(0).getAsJsonObject().get("fatigue").getAsInt());
        // The sport day points through dataFile to a file with the workout, which includes its
        // 07:30:00 start and its GPS point.
        String workouts = file(held("sport", d2), "dataFile");
        assertTrue(workouts.contains("\"startTime\":\"" + day(d2) + " 07:30:00\""));
        assertTrue(workouts.contains("\"gpsLatitude\":31.2304"));
        assertEquals("5000", held("sport", d2).get("steps").getAsString());

        // nothing new: of a kind with more days, the server's last day (which may still grow) goes again, unchanged
        Map<String, JsonObject> steps = backend.health().days(account, "step");
        pass();
        // Requests after the first six belong to the second pass. Step, heartRate, oxygen and mood
        // each resend d2. Sleep and sport, which hold only d2 on the server, send nothing.
        List<String> second = backend.health().received().subList(6, backend.health().received().size());
        assertEquals(new TreeSet<>(Arrays.asList("step " + day(d2), "heartRate " + day(d2), "oxygen " + day(d2), "mood " + day(d2))), new TreeSet<>(second));
        assertEquals(steps.toString(), backend.health().days(account, "step").toString());
        int sent = backend.health().received().size();
        // A third pass with nothing changed sends no requests at all, so the last day goes once
        // more only after a change.
        pass();
        assertEquals(sent, backend.health().received().size());
    }

    /* the watch connects: MainService syncs its records, then backs them up */
    @Test
    public void aSyncOfTheWatchStartsTheBackup() throws Exception {
        // The watch reports 6540 steps for today. Once its radio is set and MainService is
        // started, the service's sync stores those steps and its backup makes six requests, and
        // the step kind for today carries 6540.
        StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:13");
        watch.setTodaySteps(6540, 4820, 262);
        UteBleConnection.getInstance().setRadio(watch);
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        try {
            received(6);
            assertEquals("6540", held("step", CalendarUtil.getCalendar(0)).get("stepcount").getAsString());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void loggedOutNothingIsSent() throws Exception {
        // An empty user id counts as signed out. After 1.5 s the server has still received no
        // requests.
        SPDao.getInstance().setUserId("");
        UploadSportDataPresenter.getInstance().startUploadData();
        Thread.sleep(1500);
        assertTrue(backend.health().received().isEmpty());
    }

    /* the server cannot be reached: the pass ends all the same, and the next one sends everything */
    @Test
    public void aFailedRequestDoesNotBlockTheNextPass() throws Exception {
        // With the server stopped, every request of this pass fails. pass still returns, because
        // its marker runs after the failed work.
        backend.stop();
        pass();
        // signIn adds the account to the new server if it is missing and stores a new token. The
        // six requests that follow show that the failed pass did not hold anything back.
        backend = null;
        startBackend();
        signIn();
        pass();
        received(6);
    }

    /* each kind asks the server for its own last day and keeps its own */
    @Test
    public void eachKindKeepsItsOwnCutoff() throws Exception {
        // Step, oxygen and heart rate get d2 as their cutoff and the workout gets today. Those
        // three kinds send only d2 and sport sends nothing. Mood has no cutoff set, so it sends
        // both days, and sleep sends d2, which makes five requests.
        SPDao.getInstance().setUploadStepCalendar(d2);
        SPDao.getInstance().setUploadOxygenCalendar(d2);
        SPDao.getInstance().setUploadHeartRateCalendar(d2);
        SPDao.getInstance().setUploadMultipleSportsCalendar(CalendarUtil.getCalendar(0));
        pass();
        received(5);
        assertEquals(Set.of(day(d2)), backend.health().days(account, "step").keySet());
        assertEquals(Set.of(day(d2)), backend.health().days(account, "oxygen").keySet());
        assertEquals(Set.of(day(d1), day(d2)), backend.health().days(account, "mood").keySet());
        assertEquals(Set.of(day(d2)), backend.health().days(account, "heartRate").keySet());
        assertTrue(backend.health().days(account, "sport").isEmpty());
    }

    @Test
    public void downloadBringsTheRecordsBackOnAFreshInstall() throws Exception {
        // Every table's rows are captured before the backup, in getAllDaos order, to compare with
        // the rows after the download.
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        List<List<String>> before = new ArrayList<>();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            before.add(rows(dao));
        }
        pass();
        received(6);
        // After the backup the tables are emptied while the server keeps all six kinds, so the
        // download has to restore everything.
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.deleteAll();
        }
        // The account already exists on this server, so signIn only takes a new token.
        signIn();
        DownloadSportDataPresenter.getInstance().startDownloadData();
        downloads(1);
        // the next backup's download finds every record held: each stays once, a workout with its points and details
        DownloadSportDataPresenter.getInstance().startDownloadData();
        downloads(2);
        List<List<String>> after = new ArrayList<>();
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            after.add(rows(dao));
        }
        // The same rows as before, compared per table and without ids, show that the two downloads
        // restored each record exactly once.
        assertEquals(before, after);
    }

    /* the downloads so far have been answered and saved */
    private static void downloads(int count) throws InterruptedException {
        // Waits until the log tag holds exactly two lines per download.
        waitFor(() -> ShadowLog.getLogsForTag("DownloadSportDataPresenter--").size() == 2 * count);
    }

    /**
     * Turns each row into Gson JSON without autoincrementId and sorts the rows, so that rows
     * compare by content and load order does not matter.
     */
    private static List<String> rows(AbstractDao<?, ?> dao) {
        List<String> rows = new ArrayList<>();
        for (Object row : dao.loadAll()) {
            JsonObject json = new Gson().toJsonTree(row).getAsJsonObject();
            json.remove("autoincrementId");
            rows.add(json.toString());
        }
        Collections.sort(rows);
        return rows;
    }

    /* the stand-in watch's records of three days, synced by MainService on connect, which then backs them up (no workouts: five kinds) */
    private ServiceController<MainService> syncThreeDays() throws Exception {
        for (AbstractDao<?, ?> dao : GreenDaoHelper.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:13");
        watch.setTodaySteps(6540, 4820, 262);
        for (int day = 0; day < 3; day++) {
            // With day 0 as today, today's night is made of three segments. The 120-minute segment
            // starting at 23:00, recorded under day + 1, and the 240-minute type 1 segment add up
            // to 360 light minutes. The 90-minute type 2 segment gives 90 deep minutes.
            watch.recordSleep(day + 1, 23 * 60, 120, 1);
            watch.recordSleep(day, 60, 90, 2);
            watch.recordSleep(day, 150, 240, 1);
            watch.recordHeartRate(day, 8 * 60, 70 + day);
            watch.recordHeartRate(day, 9 * 60, 90 - day);
            watch.recordOxygen(day, 9 * 60, 97 - day);
            watch.recordStress(day, 10 * 60, 40 + day);
            watch.recordMood(day, 6 * 60 + 30, 2);
        }
        UteBleConnection.getInstance().setRadio(watch);
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        received(5);
        return service;
    }

    /* what the app shows: the Home cards, today's heart-rate detail (values, then each reading's minute and rate), each table's row count */
    private List<String> shown() throws Exception {
        List<String> shown = new ArrayList<>();
        // The fragment is added to a plain host activity, and the main looper is idled so that its
        // views are filled before they are read.
        AppCompatActivity host = open(AppCompatActivity.class, null);
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.tv_steps, R.id.tv_time_str, R.id.tv_sleep_hour, R.id.tv_sleep_minute, R.id.yc_sleep_start_tv, R.id.yc_sleep_end_tv,
                R.id.tv_rate_item, R.id.rate_time, R.id.tv_oxygen_item, R.id.oxygen_time, R.id.tv_pressure_item, R.id.pressure_time, R.id.tv_mood_item, R.id.mood_time}) {
            shown.add(((TextView) home.requireView().findViewById(id)).getText().toString());
        }
        ((RecyclerView) home.requireView().findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking the adapter's item at position 1 starts the heart-rate detail. That activity is
        // then opened from the intent the host started.
        DetailsRateActivity detail = open(DetailsRateActivity.class, shadowOf(host).getNextStartedActivity());
        LineChart chart = detail.findViewById(R.id.mRateLineChar);
        // The chart's data comes after the activity is created, so the test waits for it.
        waitFor(() -> chart.getData() != null);
        for (int id : new int[]{R.id.tv_rate_max, R.id.tv_rate_min, R.id.tv_rate_avg}) {
            shown.add(((TextView) detail.findViewById(id)).getText().toString());
        }
        for (Entry reading : ((LineDataSet) chart.getData().getDataSets().get(0)).getValues()) {
            shown.add(reading.getX() + " " + reading.getY());
        }
        // The list ends with every table's row count, so a record duplicated by the download shows
        // up as a mismatch.
        for (AbstractDao<?, ?> dao : GreenDaoHelper.getInstance().getDaoSession().getAllDaos()) {
            shown.add(dao.getTablename() + " " + dao.count());
        }
        return shown;
    }

    /* the download 10 s after the backup leaves the synced records as they were, after a restart too */
    @Test
    public void syncedRecordsStayAsTheyWereThroughTheBackupAndItsDownload() throws Exception {
        ServiceController<MainService> service = syncThreeDays();
        List<String> before = shown();
        // Today as MM/dd in the US locale, the form the card times begin with.
        String today = new SimpleDateFormat("MM/dd", Locale.US).format(new Date());
        // Items 8 to 13 are the value and time of the oxygen, pressure and mood cards. They hold
        // day 0's oxygen 97 at 09:00, stress 40 at 10:00, and mood 2 shown as Positive at 06:30.
        assertEquals(Arrays.asList("97", today + " 09:00", "40", today + " 10:00", "Positive", today + " 06:30"), before.subList(8, 14));
        // Advancing the main looper by 10 s lets the download that follows the backup start;
        // downloads(1) then waits until it has been saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        downloads(1);
        // The service is destroyed and the session's entity cache cleared, so the second shown()
        // reads everything from the database again.
        service.destroy();
        GreenDaoHelper.getInstance().getDaoSession().clear();
        assertEquals(before, shown());
    }

    /* the server has the readings' times as yyyy-MM-dd-HH-mm and the night's deep and light minutes as the watch recorded them */
    @Test
    public void theBackupHoldsTheWatchsTimesAndSleepStages() throws Exception {
        syncThreeDays().destroy();
        String today = CalendarUtil.getCalendar(0);
        assertEquals(day(today) + "-09-00", held("oxygen", today).getAsJsonArray("dataArray").get(0).getAsJsonObject().get("time").getAsString());
        assertEquals("[{\"time\":\"" + day(today) + "-10-00\",\"type\":2,\"pressure\":40},{\"time\":\"" + day(today) + "-06-30\",\"type\":1,\"mood\":2}]",
                held("mood", today).get("dataArray").toString());
        JsonObject night = held("sleep", today);
        // This matches the sum worked out in syncThreeDays: 90 deep minutes and 120 + 240 = 360
        // light minutes.
        assertEquals(90, night.get("s_deep").getAsInt());
        assertEquals(360, night.get("s_light").getAsInt());
    }
}
