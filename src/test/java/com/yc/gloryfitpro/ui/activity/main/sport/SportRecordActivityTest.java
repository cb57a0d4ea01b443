/*
 * Records workouts on the live record screen and checks what is saved and shown afterwards. A test
 * puts the Sport tab's page in a plain host, presses its start button and builds
 * SportRecordActivity from the intent it starts. Location fixes go through LocationFeed to a bound
 * GoogleLocationService, one per second of looper time. With the watch connected through
 * MainService, the phone sends start, pause, continue and stop operations and live figures, which
 * watchOperations reads back from the frames the watch received. Results are checked in the
 * database, the history list, the detail screen through HistoryDetailActivityTest's helpers, the
 * Mine tab and the export model.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.mime.StravaModelImpl;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.LocationFeed;
import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class SportRecordActivityTest {
    /**
     * 0.0001 degrees of latitude is about 11.12 m, so consecutive fixes are 11 m apart.
     */
    private static final double STEP = 0.0001;
    private static final String MAC = "C0:FF:EE:00:02:20";
    /**
     * A new watch object per test, answering to the MAC that connectWatch stores as the last
     * connected device.
     */
    private final StandInWatch watch = new StandInWatch(MAC);
    private ServiceController<MainService> service;
    private AppCompatActivity host;
    private PageFragment page;

    @After
    public void tearDown() {
        // Only tests that connected the watch start MainService; destroying it stops its work from
        // running on into the next test.
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Each round runs 20 ms of main-looper time, then sleeps 5 ms of real time so background
     * threads can post their results; idle(1000) is 50 rounds.
     */
    private static void idle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /* the i-th fix going north at 3 m/s, 11 m apart */
    private static void fix(int i) throws InterruptedException {
        Location location = new Location("gps");
        location.setLatitude(48.85 + i * STEP);
        location.setLongitude(2.35);
        location.setSpeed(3f);
        LocationFeed.push(location);
        // One second of looper time per fix, so N fixes also move the workout clock on by about N
        // seconds.
        idle(1000);
    }

    /**
     * Checks up to 300 times with one 20 ms round between checks, then asserts, so a condition
     * never met fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* the sport's page on the Sport tab, and the record screen its start button opens */
    private SportRecordActivity openRecordScreen(int sportType) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and the location service's binder is registered for
        // bindService, so binding GoogleLocationService from the screen gets this created service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<GoogleLocationService> location = Robolectric.buildService(GoogleLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GoogleLocationService.class), location.get().onBind(null));
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = PageFragment.newInstance(sportType);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The page's start button starts the record screen; its intent is captured and built into
        // SportRecordActivity, then 200 ms are idled for setup.
        page.requireView().findViewById(R.id.btStartSport).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        SportRecordActivity record = Robolectric.buildActivity(SportRecordActivity.class, opened).setup().get();
        idle(200);
        return record;
    }

    /* the bound watch, connected by MainService */
    private void connectWatch() throws InterruptedException {
        // The watch object becomes the BLE radio before MainService starts, so the service's
        // connect reaches it; the wait ends when the global connection status reaches 2.
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    /* the operations the watch was sent (command 0x0220 sub 7), and how many live figures (sub 6) */
    private List<Integer> watchOperations() {
        // Frames are matched on their first four bytes; sub 7 adds its operation byte at index 5
        // and sub 6 adds 0, so Collections.frequency can count live figures and removeIf can drop
        // them.
        List<Integer> operations = new ArrayList<>();
        for (byte[] frame : watch.getReceivedFrames()) {
            if (frame[0] == 0x02 && frame[1] == 0x20 && frame[2] == (byte) 0xAB && (frame[3] == 0x06 || frame[3] == 0x07)) {
                operations.add(frame[3] == 0x07 ? (int) frame[5] : 0);
            }
        }
        return operations;
    }

    @Test
    public void aRunRecordedByThePhoneIsSavedWithItsFilteredTrackAndListed() throws Exception {
        SportRecords.storeRun();
        // Only the stored run's summary row is deleted, so the new workout is the single sport
        // row; the run's detail and GPS rows stay.
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        // bound, not connected: the phone records alone
        SPDao.getInstance().setLastConnectBleMac(MAC);
        // Status 0 makes the screen record on the phone alone, while the stored MAC still becomes
        // the workout's account.
        GlobalVariable.CONNECTION_STATUS = 0;
        SportRecordActivity record = openRecordScreen(SportUtil.RUNNING);

        record.findViewById(R.id.btStart).performClick();
        for (int i = 0; i < 6; i++) {
            fix(i); // three to settle, then three points
        }
        record.findViewById(R.id.btPause).performClick();
        fix(6); // ignored
        record.findViewById(R.id.btContinue).performClick();
        for (int i = 7; i < 12; i++) {
            fix(i); // three to settle again, then two points
        }
        // The expected distance is five steps of about 11.12 m, 55.6 m, which shows as 0.06 km.
        assertEquals("0.06", ((TextView) record.findViewById(R.id.tvDistance)).getText().toString());
        record.findViewById(R.id.btSave).performClick();
        idle(500);

        List<SportDataDao> sports = GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().loadAll();
        assertEquals(1, sports.size());
        assertEquals(1, sports.get(0).getSportsType());
        assertEquals(MAC, sports.get(0).getAccount());
        // The saved distance is in metres, compared within 0.5 m.
        assertEquals(5 * 11.12, sports.get(0).getDistance(), 0.5);
        // GPS rows are looked up by the start date parsed as a number and by type 1.
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(Long.valueOf(sports.get(0).getStartDate()), 1);
        // Kept fixes: 3 to 5 once the first three have settled, none during the pause, then 10 and
        // 11 once three more have settled.
        int[] kept = {3, 4, 5, 10, 11};
        assertEquals(kept.length, track.size());
        for (int i = 0; i < kept.length; i++) {
            assertEquals(48.85 + kept[i] * STEP, track.get(i).getGpsLatitude(), 1e-5);
        }
        // Saving closes the screen, and the page that is still attached lists the new workout.
        assertTrue(record.isFinishing());
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aWalkWithTheWatchRunsOnItAndItsSummaryShowsInTheHistoryTheMineTabAndTheStravaExport() throws Exception {
        SportRecords.storeRun();
        connectWatch();
        // The watch will report 210 calories and 1850 steps for the workout and a heart rate of
        // 118.
        watch.measureLedWorkout(210, 1850);
        watch.setMeasuredHeartRate(118);
        SportRecordActivity record = openRecordScreen(SportUtil.WALKING);
        record.findViewById(R.id.btStart).performClick();
        for (int i = 0; i < 5; i++) {
            fix(i); // three to settle, then two points
        }
        record.findViewById(R.id.btPause).performClick();
        // Four seconds paused, which are not to count in the duration.
        idle(4000);
        record.findViewById(R.id.btContinue).performClick();
        for (int i = 5; i < 8; i++) {
            fix(i);
        }
        record.findViewById(R.id.btSave).performClick();
        SportModelImpl sports = new SportModelImpl();
        // Saving finishes in the background; the wait ends only when the walk is in history with
        // the watch's heart rate of 118.
        waitFor(() -> !sports.getSportHistoryData(SportUtil.WALKING).isEmpty()
                && sports.getSportHistoryData(SportUtil.WALKING).get(0).getHeart() == 118);
        idle(200);

        // start, a live figure each second, pause, continue, stop
        List<Integer> operations = watchOperations();
        // Operation 1 opens and 4 closes the list sent; at least 8 live figures, about one per
        // second walked.
        assertEquals(Integer.valueOf(1), operations.get(0));
        assertEquals(Integer.valueOf(4), operations.get(operations.size() - 1));
        int live = java.util.Collections.frequency(operations, 0);
        assertTrue(live >= 8);
        SportDataDao walk = sports.getSportHistoryData(SportUtil.WALKING).get(0);
        assertEquals(210, walk.getCalories(), 0);
        // the watch's duration is its last live figure's: the 8 s walked, not the 4 s paused
        assertEquals(8, walk.getDuration());
        assertEquals(118, walk.getMaxHeart());
        assertEquals(MAC, walk.getAccount());
        // Each live figure is stored as one detail row of the walk.
        assertEquals(live, sports.getSportHistoryRecordDetailData(walk.getStartDate()).size());
        // the summary went to this workout alone
        assertEquals(350, sports.getSportHistoryData(1, SportRecords.RUN).getCalories(), 0);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Layout creates the view holders; position 0 holds the walk.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("210 kcal", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCalories)).getText().toString());
        HistoryDetailActivity detail = HistoryDetailActivityTest.open(SportUtil.WALKING, walk.getStartDate());
        View route = HistoryDetailActivityTest.page(detail, 0).requireView();
        assertEquals("210", HistoryDetailActivityTest.text(route, R.id.itemCalories));
        assertEquals("1850", HistoryDetailActivityTest.text(route, R.id.itemStep));
        // The fastest pace is expected not to read 0'00, so the walk's pace figures hold real
        // values.
        assertTrue(!HistoryDetailActivityTest.text(route, R.id.tvPaceFast).contains("0'00"));
        View charts = HistoryDetailActivityTest.page(detail, 1).requireView();
        assertEquals("118", HistoryDetailActivityTest.text(charts, R.id.tvMaxHeartRateValue));
        assertEquals("118", HistoryDetailActivityTest.text(charts, R.id.tvAvgHeartRateValue));
        // 560 is the Mine tab's calorie total: 350 for the stored run plus 210 for the walk.
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        waitFor(() -> "560".equals(((TextView) mine.requireView().findViewById(R.id.tv_mine_sport_cal_value)).getText().toString()));
        // The export model's first workout for the watch's account is this walk.
        assertEquals(walk.getStartDate(), new StravaModelImpl().getSportData(MAC).get(0).getStartDate());
    }

    @Test
    public void aWalkWithTheWatchLostHalfwayIsSavedAtOnce() throws Exception {
        connectWatch();
        SportRecordActivity record = openRecordScreen(SportUtil.WALKING);
        record.findViewById(R.id.btStart).performClick();
        for (int i = 0; i < 3; i++) {
            fix(i);
        }
        // Bluetooth turning off is announced by broadcast; the wait makes sure the service has
        // dropped the link before more fixes arrive.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        waitFor(() -> GlobalVariable.CONNECTION_STATUS != 2);
        for (int i = 3; i < 6; i++) {
            fix(i);
        }
        // The walk still saves with the watch gone, and exactly one walk is in history.
        record.findViewById(R.id.btSave).performClick();
        idle(500);
        assertTrue(record.isFinishing());
        assertEquals(1, new SportModelImpl().getSportHistoryData(SportUtil.WALKING).size());
    }

    @Test
    public void pauseAndContinueOnThePhoneReachTheWatch() throws Exception {
        connectWatch();
        SportRecordActivity record = openRecordScreen(SportUtil.WALKING);
        record.findViewById(R.id.btStart).performClick();
        // Each wait ends once the matching operation frame reaches the watch, so every click is
        // sent before the next one.
        waitFor(() -> watchOperations().contains(1));
        record.findViewById(R.id.btPause).performClick();
        waitFor(() -> watchOperations().contains(2));
        record.findViewById(R.id.btContinue).performClick();
        waitFor(() -> watchOperations().contains(3));
        List<Integer> operations = watchOperations();
        // Dropping the live figures leaves the operations in the order they were sent.
        operations.removeIf(operation -> operation == 0);
        assertEquals(List.of(1, 2, 3), operations);
    }
}
