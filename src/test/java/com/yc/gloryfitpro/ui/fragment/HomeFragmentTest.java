package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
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

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGptActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.base.AppCommonViewModel;
import com.yc.gloryfitpro.ui.customview.SportsRingView;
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
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String MAC = "C0:FF:EE:00:02:40";
    private final StandInWatch watch = new StandInWatch(MAC);
    private ServiceController<MainService> service;
    private ActivityController<AppCompatActivity> hostController;
    private AppCompatActivity host;
    private HomeFragment fragment;

    /* the database outlives a test: each starts with no health records */
    @Before
    public void clearRecords() {
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        for (AbstractDao<?, ?> dao : new AbstractDao<?, ?>[]{session.getStepNormalDayDaoDao(), session.getSleepInfoDaoDao(),
                session.getHeartRateInfoDaoDao(), session.getOxygenInfoDaoDao(), session.getBloodPressureInfoDaoDao(),
                session.getPressureInfoDaoDao(), session.getFatigueInfoDaoDao(), session.getMoodInfoDaoDao()}) {
            dao.deleteAll();
        }
    }

    /* the tab's host closed, so its fragment leaves EventBus */
    @After
    public void tearDown() {
        if (hostController != null) {
            hostController.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* the Home tab open, then the watch connected: MainService syncs on connect */
    private void openAndConnect() throws InterruptedException {
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AppCommonViewModel model = new ViewModelProvider(host).get(AppCommonViewModel.class);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> model.syncDataState.getValue() == 1000);
        model.syncDataState.setValue(-1);
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private void pull() {
        View layout = fragment.requireView().findViewById(R.id.srl_main_layout);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 50, layout.getHeight() - 5, 0));
    }

    private static String today(String hhmm) {
        return new SimpleDateFormat("MM/dd", Locale.US).format(new Date()) + " " + hhmm;
    }

    @Test
    public void pullToSyncFillsTheRingsAndCardsWithTheWatchsRecords() throws InterruptedException {
        openAndConnect();
        assertEquals("0", text(R.id.tv_steps));
        assertEquals("--", text(R.id.tv_oxygen_item));

        watch.setTodaySteps(6540, 4820, 262);
        watch.recordSleep(1, 23 * 60, 120, 1);
        watch.recordSleep(0, 60, 90, 2);
        watch.recordSleep(0, 150, 30, 3);
        watch.recordSleep(0, 180, 60, 4);
        watch.recordSleep(0, 240, 150, 1);
        for (int minute = 0; minute < 1440; minute += 10) {
            watch.recordHeartRate(0, minute, 60 + minute / 10 % 30);
        }
        watch.recordOxygen(0, 8 * 60, 95);
        watch.recordOxygen(0, 10 * 60, 97);
        watch.recordOxygen(0, 12 * 60, 98);
        watch.recordBloodPressure(0, 9 * 60, 118, 76);
        watch.recordBloodPressure(0, 11 * 60, 122, 80);
        watch.recordStress(0, 11 * 60 + 40, 45);
        watch.recordMood(0, 11 * 60 + 50, 2);
        AppCommonViewModel model = new ViewModelProvider(host).get(AppCommonViewModel.class);
        pull();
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
        assertEquals("122/80", text(R.id.tv_blood_item));
        assertEquals("45", text(R.id.tv_pressure_item));
        assertEquals("Normal", text(R.id.tv_pressure_item_state));
        assertEquals("Positive", text(R.id.tv_mood_item));
        assertEquals("--", text(R.id.tv_temperature_item));
        assertEquals("--", text(R.id.tv_fatigue_item));
    }

    @Test
    public void theWatchsLiveHeartRateReachesTheRateCardAndBelowTenIsIgnored() throws InterruptedException {
        watch.recordHeartRate(0, 8 * 60, 72);
        openAndConnect();
        assertEquals("72", text(R.id.tv_rate_item));

        watch.reportHeartRate(13 * 60 + 5, 88);
        waitFor(() -> text(R.id.tv_rate_item).equals("88"));
        assertEquals(today("13:05"), text(R.id.rate_time));

        watch.reportHeartRate(13 * 60 + 6, 9);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals("88", text(R.id.tv_rate_item));
    }

    @Test
    public void theRateCardOpensTheDaysReadingsWithThePreviousDayAndAMeasurementOnTheWatch() throws InterruptedException {
        watch.recordHeartRate(1, 9 * 60, 64);
        watch.recordHeartRate(1, 10 * 60, 70);
        watch.recordHeartRate(0, 8 * 60, 72);
        watch.recordHeartRate(0, 9 * 60, 90);
        watch.recordHeartRate(0, 10 * 60, 81);
        watch.setMeasuredHeartRate(91);
        openAndConnect();
        RecyclerView cards = fragment.requireView().findViewById(R.id.mRecyclerView);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsRateActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DetailsRateActivity> detailController = Robolectric.buildActivity(DetailsRateActivity.class, opened).setup();
        DetailsRateActivity detail = detailController.get();
        TextView max = detail.findViewById(R.id.tv_rate_max);
        TextView min = detail.findViewById(R.id.tv_rate_min);
        TextView avg = detail.findViewById(R.id.tv_rate_avg);
        waitFor(() -> max.getText().toString().equals("90"));
        assertEquals("72", min.getText().toString());
        assertEquals("81", avg.getText().toString());

        detail.findViewById(R.id.calendar_back).performClick();
        waitFor(() -> max.getText().toString().equals("70"));
        assertEquals("64", min.getText().toString());
        assertEquals("67", avg.getText().toString());

        detail.findViewById(R.id.static_test).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_test).getVisibility());
        TextView title = detail.findViewById(R.id.title_rate);
        waitFor(() -> title.getText().toString().equals("91 bpm"));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_test).getVisibility());
        assertTrue(watch.getReceivedFrames().stream().anyMatch(f -> f.length == 6 && f[0] == 0x02 && f[1] == 0x40 && f[3] == 0x09 && f[5] == 1));
        detailController.pause().stop().destroy();
    }

    @Test
    public void theChatButtonOpensTheChatScreenAndTheHelpRowShowsWhileNotConnected() {
        GlobalVariable.CONNECTION_STATUS = 0;
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
        fragment = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.rl_connect_help).getVisibility());

        fragment.requireView().findViewById(R.id.ivChatGpt).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatGptActivity.class.getName(), opened.getComponent().getClassName());
    }
}
