/*
 * Robolectric tests for HomeFragment hosted in a bare AppCompatActivity: each test loads records
 * into a watch object that UteBleConnection uses as its radio, starts MainService so it connects
 * and syncs, then reads the tab's rings, cards and the screens they open. openAndConnect must run
 * before the helpers text and pull, because they read the fragment it sets, and tearDown closes
 * whatever it built. The greenDAO database lives across tests, so clearRecords empties the health
 * tables before each one and the sport test also empties its own tables. Syncs are awaited with
 * waitFor until the activity-scoped AppCommonViewModel's syncDataState holds 1000, and it is then
 * reset to -1 so a later wait cannot pass on an old value.
 */
package com.yc.gloryfitpro.ui.fragment;

import static com.yc.gloryfitpro.ui.activity.main.sport.HistoryDetailActivityTest.open;
import static com.yc.gloryfitpro.ui.activity.main.sport.HistoryDetailActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryDetailActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryDetailActivityTest;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGptActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.base.AppCommonViewModel;
import com.yc.gloryfitpro.ui.customview.SportsRingView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The watch's address; it is saved as the last connected device and is expected back as the
     * account of stored sport rows.
     */
    private static final String MAC = "C0:FF:EE:00:02:40";
    private final StandInWatch watch = new StandInWatch(MAC);
    /**
     * JUnit makes a new instance for each test, so these start null and are only set by tests that
     * open the tab or start the service.
     */
    private ServiceController<MainService> service;
    private ActivityController<AppCompatActivity> hostController;
    private AppCompatActivity host;
    private HomeFragment fragment;

    /* the database outlives a test: each starts with no health records */
    @Before
    public void clearRecords() {
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        // Only the health tables are listed here; sport, detail and GPS tables are left as they
        // are unless a test clears them itself.
        for (AbstractDao<?, ?> dao : new AbstractDao<?, ?>[]{session.getStepNormalDayDaoDao(), session.getSleepInfoDaoDao(),
                session.getHeartRateInfoDaoDao(), session.getOxygenInfoDaoDao(), session.getBloodPressureInfoDaoDao(),
                session.getPressureInfoDaoDao(), session.getFatigueInfoDaoDao(), session.getMoodInfoDaoDao(), session.getTemperatureInfoDaoDao()}) {
            dao.deleteAll();
        }
    }

    /* the tab's host closed, so its fragment leaves EventBus */
    @After
    public void tearDown() {
        // The null checks let tests that never open the tab or start the service reach teardown
        // without failing, as the chat test never starts MainService.
        if (hostController != null) {
            hostController.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Polls at most 300 rounds; each round advances the main looper by 20 ms of fake time and
     * sleeps 10 ms of real time so background work can post results. The condition is checked
     * first, so a condition that is already true costs no rounds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // A timeout ends in a failed assertion rather than letting the test read views that have
        // not been updated.
        assertTrue(condition.getAsBoolean());
    }

    /* the Home tab open, then the watch connected: MainService syncs on connect */
    private void openAndConnect() throws InterruptedException {
        // setup() drives the host through create, start and resume, so the fragment added below
        // reaches a resumed state.
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        fragment = new HomeFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Built with the host as owner, so every later ViewModelProvider(host) call in a test
        // returns this same model.
        AppCommonViewModel model = new ViewModelProvider(host).get(AppCommonViewModel.class);
        // The radio and the last MAC must be in place before the service starts, since the service
        // connects as part of starting.
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> model.syncDataState.getValue() == 1000);
        // Cleared so the next wait for 1000 cannot be satisfied by this first sync.
        model.syncDataState.setValue(-1);
    }

    /**
     * Throws if the fragment has no view or if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * A two-event swipe on the refresh layout from near its top to near its bottom, with the
     * release 200 ms after the press; the first test expects it to start a sync.
     */
    private void pull() {
        View layout = fragment.requireView().findViewById(R.id.srl_main_layout);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 50, layout.getHeight() - 5, 0));
    }

    /**
     * Builds the time stamp the cards show: two-digit month, a slash, two-digit day in US format,
     * a space, then the given time, so it only matches readings dated on the day the test runs.
     */
    private static String today(String hhmm) {
        return new SimpleDateFormat("MM/dd", Locale.US).format(new Date()) + " " + hhmm;
    }

    @Test
    public void pullToSyncFillsTheRingsAndCardsWithTheWatchsRecords() throws InterruptedException {
        openAndConnect();
        assertEquals("0", text(R.id.tv_steps));
        assertEquals("--", text(R.id.tv_oxygen_item));

        // 4820 is shown as 4.82 and the ring's 0.654 is 6540 out of 10000.
        watch.setTodaySteps(6540, 4820, 262);
        // The first argument counts days back; these segments run from 23:00 the previous day to
        // 6:30, 450 minutes in all, yet the card expects 7 h 0 min, 30 minutes short, the length
        // of the only 30-minute segment, the one recorded with 3 last.
        watch.recordSleep(1, 23 * 60, 120, 1);
        watch.recordSleep(0, 60, 90, 2);
        watch.recordSleep(0, 150, 30, 3);
        watch.recordSleep(0, 180, 60, 4);
        watch.recordSleep(0, 240, 150, 1);
        // 144 readings, one every 10 minutes; the last, at minute 1430, is 60 + 143 % 30 = 83,
        // which is why the card shows 83 at 23:50.
        for (int minute = 0; minute < 1440; minute += 10) {
            watch.recordHeartRate(0, minute, 60 + minute / 10 % 30);
        }
        // The card shows the latest reading of the day, 98 at 12:00, not the highest or the first.
        watch.recordOxygen(0, 8 * 60, 95);
        watch.recordOxygen(0, 10 * 60, 97);
        watch.recordOxygen(0, 12 * 60, 98);
        watch.recordBloodPressure(0, 9 * 60, 118, 76);
        watch.recordBloodPressure(0, 11 * 60, 122, 80);
        watch.recordStress(0, 11 * 60 + 40, 45);
        watch.recordMood(0, 11 * 60 + 50, 2);
        AppCommonViewModel model = new ViewModelProvider(host).get(AppCommonViewModel.class);
        pull();
        // The loading circle must show as soon as the swipe ends and be hidden again once the sync
        // reaches 1000.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.cclh_main_circle).getVisibility());
        waitFor(() -> model.syncDataState.getValue() == 1000);

        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.cclh_main_circle).getVisibility());
        assertEquals("6540", text(R.id.tv_steps));
        assertEquals("4.82", text(R.id.tv_distance));
        assertEquals("262", text(R.id.tv_calories));
        assertEquals(0.654f, ((SportsRingView) fragment.requireView().findViewById(R.id.circle_main_sports)).getProgress(), 0.001f);
        assertEquals("7", text(R.id.tv_sleep_hour));
        assertEquals("0", text(R.id.tv_sleep_minute));
        assertEquals("23:00", text(R.id.yc_sleep_start_tv));
        assertEquals("6:30", text(R.id.yc_sleep_end_tv));
        assertEquals("83", text(R.id.tv_rate_item));
        assertEquals(today("23:50"), text(R.id.rate_time));
        assertEquals("98", text(R.id.tv_oxygen_item));
        assertEquals(today("12:00"), text(R.id.oxygen_time));
        RecyclerView cards = fragment.requireView().findViewById(R.id.mRecyclerView);
        // Position 2 is the card whose no-data layout must be hidden once records arrived.
        assertEquals(View.GONE, cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_no_data_root).getVisibility());
        assertEquals("122/80", text(R.id.tv_blood_item));
        assertEquals("45", text(R.id.tv_pressure_item));
        assertEquals("Normal", text(R.id.tv_pressure_item_state));
        assertEquals("Positive", text(R.id.tv_mood_item));
        // Temperature and fatigue got no records, so their cards keep the placeholder.
        assertEquals("--", text(R.id.tv_temperature_item));
        assertEquals("--", text(R.id.tv_fatigue_item));
    }

    /**
     * Counts the rows of a sport-history page's list.
     */
    private static int sportRows(PageFragment page) {
        return ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void pullToSyncBringsTheWatchsRunAndSwimToTheSportHistoryOnceWithTheirRouteAndCharts() throws InterruptedException {
        // These tables are not cleared by clearRecords, so a run left over from an earlier test
        // would break the counts below.
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        for (AbstractDao<?, ?> dao : new AbstractDao<?, ?>[]{session.getSportDataDaoDao(), session.getRecordDetailDataDaoDao(), session.getGPSDataDaoDao()}) {
            dao.deleteAll();
        }
        openAndConnect();
        // One list page per sport type, matching the types 1 and 3 passed to recordWorkout.
        PageFragment runs = PageFragment.newInstance(1);
        PageFragment swims = PageFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, runs).add(android.R.id.content, swims).commitNow();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -1);
        start.set(Calendar.HOUR_OF_DAY, 7);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // The start time in this form is the key used to open the run's detail screen.
        String run = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start.getTime());
        // a sample each 7 minutes: heart rate, pace, cadence, strokes per minute
        watch.recordWorkout(1, start.getTimeInMillis() / 1000, 35 * 60, 6000, 420, 5600, 152, 178, 350, 0, 420,
                new int[][]{{110, 380, 150, 0}, {140, 345, 160, 0}, {160, 330, 170, 0}, {175, 350, 172, 0}, {178, 360, 168, 0}},
                new double[][]{{48.85, 2.35, 30}, {48.86, 2.36, 42}, {48.87, 2.35, 35}});
        // Same day as the run, at 18:00, so both workouts fall on one date.
        start.set(Calendar.HOUR_OF_DAY, 18);
        String swim = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start.getTime());
        watch.recordWorkout(3, start.getTimeInMillis() / 1000, 20 * 60, 1000, 230, 0, 130, 150, 120, 640, 300,
                new int[][]{{115, 125, 0, 30}, {125, 118, 0, 32}, {135, 120, 0, 31}, {150, 122, 0, 33}}, new double[0][]);
        AppCommonViewModel model = new ViewModelProvider(host).get(AppCommonViewModel.class);
        for (int sync = 0; sync < 2; sync++) {
            // the second sync stores nothing twice
            pull();
            waitFor(() -> model.syncDataState.getValue() == 1000);
            model.syncDataState.setValue(-1);
            // Counts after the second sync must equal the first: 9 details are the 5 run samples
            // plus 4 swim samples, and 3 GPS points all belong to the run.
            assertEquals(1, sportRows(runs));
            assertEquals(1, sportRows(swims));
            assertEquals(2, session.getSportDataDaoDao().count());
            assertEquals(9, session.getRecordDetailDataDaoDao().count());
            assertEquals(3, session.getGPSDataDaoDao().count());
        }
        assertEquals(MAC, session.getSportDataDaoDao().loadAll().get(0).getAccount());

        // Page 0 of the run's detail holds the route, page 1 the charts and page 2 the share view.
        HistoryDetailActivity runDetail = open(1, run);
        View route = page(runDetail, 0).requireView();
        assertEquals("6.00", HistoryDetailActivityTest.text(route, R.id.txtDistance));
        assertEquals("420", HistoryDetailActivityTest.text(route, R.id.itemCalories));
        // Fastest and slowest come from the sample paces: 330 s is 5'30" and 380 s is 6'20".
        assertEquals("Fastest 5'30\" /km", HistoryDetailActivityTest.text(route, R.id.tvPaceFast));
        assertEquals("Slowest 6'20\" /km", HistoryDetailActivityTest.text(route, R.id.tvPaceSlow));
        View charts = page(runDetail, 1).requireView();
        assertEquals("178", HistoryDetailActivityTest.text(charts, R.id.tvMaxHeartRateValue));
        assertEquals("152", HistoryDetailActivityTest.text(charts, R.id.tvAvgHeartRateValue));
        assertEquals("5'30\"", HistoryDetailActivityTest.text(charts, R.id.tvMaxPaceValue));
        // 350 seconds, which is also 35 minutes spread over 6 km; cadence average is
        // (150+160+170+172+168) / 5 = 164.
        assertEquals("5'50\"", HistoryDetailActivityTest.text(charts, R.id.tvAvgPaceValue));
        assertEquals("172", HistoryDetailActivityTest.text(charts, R.id.tvMaxFrequencyValue));
        assertEquals("164", HistoryDetailActivityTest.text(charts, R.id.tvAvgFrequencyValue));
        // zones of 220 - 30: 110 | none | 140 | 160 | 175 and 178
        assertEquals("20 %", HistoryDetailActivityTest.text(charts, R.id.tvValueDecompression));
        assertEquals("0 %", HistoryDetailActivityTest.text(charts, R.id.tvValueFat));
        assertEquals("20 %", HistoryDetailActivityTest.text(charts, R.id.tvValueCardiopulmonary));
        assertEquals("20 %", HistoryDetailActivityTest.text(charts, R.id.tvValueAnaerobic));
        assertEquals("40 %", HistoryDetailActivityTest.text(charts, R.id.tvValueExtremity));
        View share = page(runDetail, 2).requireView();
        for (int chart : new int[]{R.id.includeHr, R.id.includePace, R.id.includeFrequency}) {
            assertEquals(View.VISIBLE, share.findViewById(chart).getVisibility());
        }
        // The share page repeats the chart values, so its maximum matches the charts page.
        assertEquals("178", HistoryDetailActivityTest.text(share, R.id.tvMaxHeartRateValue));

        HistoryDetailActivity swimDetail = open(3, swim);
        // For the swim, page 0 already holds the charts.
        View swimCharts = page(swimDetail, 0).requireView();
        assertEquals("33", HistoryDetailActivityTest.text(swimCharts, R.id.tvMaxSwimFrequencyValue));
        // Average stroke rate is (30+32+31+33) / 4 = 31.5, shown as 31, so the fraction is
        // dropped.
        assertEquals("31", HistoryDetailActivityTest.text(swimCharts, R.id.tvAvgSwimFrequencyValue));
        assertEquals(View.VISIBLE, page(swimDetail, 1).requireView().findViewById(R.id.includeSwimFrequency).getVisibility());
    }

    @Test
    public void theWatchsLiveHeartRateReachesTheRateCardAndBelowTenIsIgnored() throws InterruptedException {
        // Stored before connecting, so the first sync puts 72 on the card.
        watch.recordHeartRate(0, 8 * 60, 72);
        openAndConnect();
        assertEquals("72", text(R.id.tv_rate_item));

        // A live reading, not a stored record; the card must take both its value and its time.
        watch.reportHeartRate(13 * 60 + 5, 88);
        waitFor(() -> text(R.id.tv_rate_item).equals("88"));
        assertEquals(today("13:05"), text(R.id.rate_time));

        watch.reportHeartRate(13 * 60 + 6, 9);
        // Nothing is expected to change, so the test idles a fixed 20 rounds instead of waiting on
        // a condition.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals("88", text(R.id.tv_rate_item));
    }

    @Test
    public void eachNewRateAndTemperatureCardDrawsTheDaysChart() throws InterruptedException {
        watch.recordHeartRate(0, 8 * 60, 72);
        // Inserted straight into the database so the temperature card has a reading without the
        // watch.
        GreenDaoHelper.getInstance().getDaoSession().getTemperatureInfoDaoDao().insert(new TemperatureInfoDao(null, CalendarUtil.getCalendar(0), "", 9 * 60, 36.6f));
        openAndConnect();
        RecyclerView cards = fragment.requireView().findViewById(R.id.mRecyclerView);
        FragmentHomeItemAdapter adapter = (FragmentHomeItemAdapter) cards.getAdapter();
        // position, card and chart: each card bound into two new holders, as a list does when it makes new rows
        for (int[] card : new int[][]{{1, 1, R.id.mRateLineChar}, {4, 6, R.id.mTemperaturePanelChar}}) {
            for (int i = 0; i < 2; i++) {
                RecyclerView.ViewHolder fresh = adapter.createViewHolder(cards, card[1]);
                adapter.bindViewHolder(fresh, card[0]);
                assertNotNull(((LineChart) fresh.itemView.findViewById(card[2])).getData());
            }
        }
    }

    @Test
    public void theRateCardOpensTheDaysReadingsWithThePreviousDayAndAMeasurementOnTheWatch() throws InterruptedException {
        // Two previous-day readings and three of today; today gives max 90, min 72 and average
        // (72+90+81) / 3 = 81.
        watch.recordHeartRate(1, 9 * 60, 64);
        watch.recordHeartRate(1, 10 * 60, 70);
        watch.recordHeartRate(0, 8 * 60, 72);
        watch.recordHeartRate(0, 9 * 60, 90);
        watch.recordHeartRate(0, 10 * 60, 81);
        // The value the watch returns when a measurement is started from the details screen.
        watch.setMeasuredHeartRate(91);
        openAndConnect();
        RecyclerView cards = fragment.requireView().findViewById(R.id.mRecyclerView);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsRateActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen is built from the intent the card click produced, so it gets whatever
        // extras the card put in it.
        ActivityController<DetailsRateActivity> detailController = Robolectric.buildActivity(DetailsRateActivity.class, opened).setup();
        DetailsRateActivity detail = detailController.get();
        TextView max = detail.findViewById(R.id.tv_rate_max);
        TextView min = detail.findViewById(R.id.tv_rate_min);
        TextView avg = detail.findViewById(R.id.tv_rate_avg);
        waitFor(() -> max.getText().toString().equals("90"));
        assertEquals("72", min.getText().toString());
        assertEquals("81", avg.getText().toString());

        detail.findViewById(R.id.calendar_back).performClick();
        // Previous day: max 70, min 64 and average (64+70) / 2 = 67.
        waitFor(() -> max.getText().toString().equals("70"));
        assertEquals("64", min.getText().toString());
        assertEquals("67", avg.getText().toString());

        detail.findViewById(R.id.static_test).performClick();
        // The measurement layout shows while measuring and is hidden once the title shows the
        // result.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_test).getVisibility());
        TextView title = detail.findViewById(R.id.title_rate);
        waitFor(() -> title.getText().toString().equals("91 bpm"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_test).getVisibility());
        // The measurement must also have reached the watch; only the listed bytes of a six-byte
        // frame are checked.
        assertTrue(watch.getReceivedFrames().stream().anyMatch(f -> f.length == 6 && f[0] == 0x02 && f[1] == 0x40 && f[3] == 0x09 && f[5] == 1));
        // Closed here because tearDown only closes the host and the service.
        detailController.pause().stop().destroy();
    }

    @Test
    public void theChatButtonOpensTheChatScreenAndTheHelpRowShowsWhileNotConnected() {
        // Set before the fragment is built, since the help row is checked right after the first
        // idle and no watch is connected in this test.
        GlobalVariable.CONNECTION_STATUS = 0;
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.rl_connect_help).getVisibility());

        // No service runs here, so the click only has to start the chat screen's activity.
        fragment.requireView().findViewById(R.id.ivChatGpt).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatGptActivity.class.getName(), opened.getComponent().getClassName());
    }
}
