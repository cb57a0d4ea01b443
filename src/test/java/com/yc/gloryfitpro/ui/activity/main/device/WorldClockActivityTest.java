/*
 * Tests the world clock screen against a StandInWatch whose clocks are set before MainService
 * connects, so the screen loads them when it opens. openScreen waits for the loading view to go.
 * The tests then read rows from the RecyclerView, pick a city in WorldClockSelectActivity and hand
 * its result back, and delete through the swipe menu. They also check the add icon, the empty view
 * and the not-connected dialog. The watch reports each clock as a city name and a float offset
 * joined by a space.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class WorldClockActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:10";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own watch and clocks
     * do not carry over. Tests add their clocks before calling connect.
     */
    private final StandInWatch watch = new StandInWatch(MAC);
    private ServiceController<MainService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Uses the field's watch. The radio and the MAC are set before the service is created and
     * started.
     */
    private void connect() throws InterruptedException {
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    /**
     * Polls like the other screens' tests, up to 300 rounds of 20 ms looper time and 10 ms real
     * sleep, then asserts the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* opens the screen and waits until it shows the watch's clocks */
    private WorldClockActivity openScreen() throws InterruptedException {
        WorldClockActivity activity = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        // fl_loading going GONE marks that the screen has finished loading the watch's clocks.
        waitFor(() -> activity.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    /**
     * Reads a laid-out child view rather than an adapter position. The tests only ask for the top
     * rows of a list that is not scrolled.
     */
    private static String city(Activity activity, int row) {
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.tv_city_name)).getText().toString();
    }

    /**
     * Current Tokyo time as HH:mm, whatever the test machine's own time zone.
     */
    private static String tokyoTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(new Date());
    }

    @Test
    public void showsTheClockTheWatchHolds() throws Exception {
        watch.addWorldClock("London", 0f);
        connect();
        WorldClockActivity activity = openScreen();

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("London", city(activity, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_clock).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_clock_add).getVisibility());
    }

    @Test
    public void cityPickedInThePickerGoesFirstOnTheWatch() throws Exception {
        watch.addWorldClock("London", 0f);
        connect();
        WorldClockActivity activity = openScreen();

        activity.findViewById(R.id.iv_clock_add).performClick();
        // The add icon starts the picker for a result, which the shadow activity records instead
        // of launching it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WorldClockSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        WorldClockSelectActivity picker = Robolectric.buildActivity(WorldClockSelectActivity.class, started.intent).setup().get();
        ListView cities = picker.findViewById(R.id.lv_city);
        int tokyo = -1;
        // Finds Tokyo by the name key of each row's map; if several rows match, the last one wins.
        for (int i = 0; i < cities.getCount(); i++) {
            if ("Tokyo".equals(((Map<?, ?>) cities.getItemAtPosition(i)).get("name"))) {
                tokyo = i;
            }
        }
        shadowOf(cities).performItemClick(tokyo);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Taken before the result goes back, so the shown time may equal this reading or a later
        // one if the minute rolls over.
        String before = tokyoTime();
        // Hands the picker's result code and intent to the clock screen as if the picker had
        // returned.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor(() -> watch.getWorldClocks().size() == 2);
        // The picked city comes first, with the offset 9.0 the screen sent, and the existing
        // London follows.
        assertEquals(Arrays.asList("Tokyo 9.0", "London 0.0"), watch.getWorldClocks());
        // The screen reloads after the change, so the loading view is awaited again and the looper
        // idled before rows are read.
        waitFor(() -> activity.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tokyo", city(activity, 0));
        String shown = ((TextView) list(activity).getChildAt(0).findViewById(R.id.tv_clock_time)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(tokyoTime()));
    }

    @Test
    public void swipeMenuDeleteRemovesTheClockFromTheWatch() throws Exception {
        watch.addWorldClock("Tokyo", 9f);
        watch.addWorldClock("London", 0f);
        connect();
        WorldClockActivity activity = openScreen();
        // Idled once more so the rows are laid out before the swipe menu is read.
        shadowOf(Looper.getMainLooper()).idle();

        // the delete item of the first row's swipe menu, as the user taps it once the row is swiped open
        ViewGroup menu = list(activity).getChildAt(0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        menu.getChildAt(0).performClick();

        // Polled until the watch holds one clock. The one left is London, so the first row tapped
        // was Tokyo.
        waitFor(() -> watch.getWorldClocks().size() == 1);
        assertEquals(Arrays.asList("London 0.0"), watch.getWorldClocks());
    }

    @Test
    public void addIconHidesAtTheWatchsMaximum() throws Exception {
        // A maximum of 1 with one clock already held puts the screen at its limit when it opens.
        watch.setWorldClockMax(1);
        watch.addWorldClock("London", 0f);
        connect();
        WorldClockActivity activity = openScreen();

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_clock_add).getVisibility());
    }

    @Test
    public void emptyViewShowsWhenTheWatchHoldsNoClock() throws Exception {
        // No clocks are added, so the watch reports an empty list.
        connect();
        WorldClockActivity activity = openScreen();

        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_clock).getVisibility());
    }

    @Test
    public void addWithoutAWatchSaysItIsNotConnected() {
        // connect is never called, so service stays null and tearDown skips it.
        WorldClockActivity activity = Robolectric.buildActivity(WorldClockActivity.class).setup().get();

        // This taps bt_clock_add, not the iv_clock_add icon the other tests use.
        activity.findViewById(R.id.bt_clock_add).performClick();

        // No request for a result was recorded, so the picker never started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message);
        assertEquals("Your watch is not connected", message.getText().toString());
    }
}
