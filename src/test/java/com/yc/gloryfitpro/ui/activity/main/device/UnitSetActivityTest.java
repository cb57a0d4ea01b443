/*
 * Checks the unit settings screen against a StandInWatch reached through MainService. Each
 * temperature, distance, weight and time-format tap must be stored in SPDao and reach the watch.
 * The week-start choice is stored without adding any units frame. Without a started service a tap
 * only shows the not-connected dialog, and a time-format change made on the watch moves the
 * screen's check mark.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class UnitSetActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:10";
    /**
     * Stays null in the test that never connects, hence the null check in tearDown.
     */
    private ServiceController<MainService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * The radio and the last MAC are set before MainService is created and started. waitFor then
     * fails the test unless the status reaches 2.
     */
    private StandInWatch connectWatch() throws InterruptedException {
        StandInWatch watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        return watch;
    }

    /**
     * Runs up to 300 rounds of 20 ms looper time and 10 ms real sleep, then asserts, so a
     * condition that is still false fails here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* the frames of the units command (0x01B0); the sync after connecting may still send its own */
    private static long unitFrames(StandInWatch watch) {
        // Matches on the first two bytes of each received frame. The cast makes 0xB0 compare as
        // the signed byte value stored in the array; the plain int literal would never match.
        return watch.getReceivedFrames().stream().filter(f -> f[0] == 0x01 && f[1] == (byte) 0xB0).count();
    }

    private static boolean shown(UnitSetActivity activity, int checkMark) {
        // True only for VISIBLE; GONE and INVISIBLE both count as not shown.
        return activity.findViewById(checkMark).getVisibility() == View.VISIBLE;
    }

    @Test
    public void choicesReachTheWatchAndAreStoredWhileWeekStartStaysOnThePhone() throws Exception {
        StandInWatch watch = connectWatch();
        UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
        // Defaults before any tap: Celsius and metric are marked.
        assertTrue(shown(activity, R.id.iv_celsius) && shown(activity, R.id.iv_metric));

        activity.findViewById(R.id.rl_fahrenheit).performClick();
        // Each tap waits for its stored value, so the next tap starts only after the previous
        // change is stored.
        waitFor(() -> SPDao.getInstance().getTemperatureUnitStatus() == 1);
        activity.findViewById(R.id.rl_inch).performClick();
        waitFor(() -> !SPDao.getInstance().isKmType());
        activity.findViewById(R.id.rl_pounds).performClick();
        waitFor(() -> SPDao.getInstance().getWeightUnitType() == 1);
        activity.findViewById(R.id.rl_12_hour).performClick();
        waitFor(() -> SPDao.getInstance().getTimeFormatDisplaySp() == 1);

        // temperature F, imperial, pounds, 12-hour
        assertArrayEquals(new int[]{1, 0, 1, 1}, watch.getUnits());
        assertTrue(shown(activity, R.id.iv_fahrenheit) && !shown(activity, R.id.iv_celsius));
        assertTrue(shown(activity, R.id.iv_inch) && !shown(activity, R.id.iv_metric));
        assertTrue(shown(activity, R.id.iv_pounds) && !shown(activity, R.id.iv_kilograms));
        assertTrue(shown(activity, R.id.iv_12_hour) && !shown(activity, R.id.iv_time_format_system));

        // Frame count taken once the four unit changes are done. The Monday tap must not raise it.
        long frames = unitFrames(watch);
        activity.findViewById(R.id.rl_monday).performClick();
        // A fixed 200 ms of looper time, since no stored value would show a frame being sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The Monday choice is stored as 2.
        assertEquals(2, SPDao.getInstance().getWeekStartDate());
        assertTrue(shown(activity, R.id.iv_monday) && !shown(activity, R.id.iv_sunday));
        assertEquals(frames, unitFrames(watch));
    }

    @Test
    public void withoutTheWatchATapOnlyShowsTheNotConnectedDialog() {
        // No service is started, so service stays null for tearDown.
        UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();

        activity.findViewById(R.id.rl_fahrenheit).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomAutoQuitDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.ble_unconnected_device),
                ((TextView) dialog.findViewById(R.id.tv_auto_quit_message)).getText().toString());
        // Half a second of looper time passes with the dialog up, and the stored unit and the
        // marks are unchanged afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, SPDao.getInstance().getTemperatureUnitStatus());
        assertTrue(shown(activity, R.id.iv_celsius));
        assertFalse(shown(activity, R.id.iv_fahrenheit));
    }

    @Test
    public void timeFormatChangedOnTheWatchMovesTheMark() throws Exception {
        StandInWatch watch = connectWatch();
        UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
        assertTrue(shown(activity, R.id.iv_time_format_system));

        // The change comes from the watch side; the screen must pick it up without a tap.
        watch.changeTimeFormatOnWatch(2);

        waitFor(() -> shown(activity, R.id.iv_24_hour));
        assertFalse(shown(activity, R.id.iv_time_format_system) || shown(activity, R.id.iv_12_hour));
        // The value 2 the watch sent is stored as it is.
        assertEquals(2, SPDao.getInstance().getTimeFormatDisplaySp());
    }
}
