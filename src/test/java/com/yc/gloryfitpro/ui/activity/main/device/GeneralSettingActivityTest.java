/*
 * Checks GeneralSettingActivity against a StandInWatch that MainService connects before the screen
 * opens. Each row's change must reach both SPDao and the watch's settings, and appear in the row's
 * text. Changes made on the watch flow back the other way, so do not disturb set on the watch
 * shows up in the row. The waitFor and pickTime helpers defined here are imported statically by
 * the other device tests.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:20";
    private ServiceController<MainService> service;
    private StandInWatch watch;
    private GeneralSettingActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        // The radio and MAC are set first so the service connects to this watch. The activity
        // opens only after the connection succeeds.
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        activity = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /**
     * Alternates 20 ms of main looper time with 10 ms of real sleep, so both posted UI work and
     * background threads move forward. It gives up after 300 rounds, about 6 s of looper time and
     * at least 3 s of real time, and then fails through assertTrue, which checks the condition
     * once more.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* turns the two wheels of the showing time dialog and confirms */
    static void pickTime(int hour, int minute) {
        // Acts on whichever dialog was shown last, so callers call it once per time dialog, in the
        // order the dialogs appear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.passw_1)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.passw_2)).setCurrentItem(minute);
        dialog.findViewById(R.id.comfire).performClick();
        // Runs posted work so that any next dialog is already showing before a following call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void doNotDisturbFromTenToSevenReachesTheWatchAndTheRow() throws Exception {
        assertEquals("Off", text(R.id.do_not_disturb_status));
        activity.findViewById(R.id.rl_do_not_disturb).performClick();
        // The first pick is taken as the start of the period and the second as its end.
        pickTime(22, 0);
        pickTime(7, 0);
        waitFor(() -> SPDao.getInstance().getDoNotDisturbSwitch());
        // The whole watch record is compared; the 22, 0 and 7, 0 pairs are the picked start and
        // end.
        assertArrayEquals(new int[]{0, 1, 22, 0, 7, 0, 0, 0}, watch.getDoNotDisturb());
        assertEquals("22:00 – 07:00", text(R.id.do_not_disturb_status));

        // on: the row offers to turn it off
        activity.findViewById(R.id.rl_do_not_disturb).performClick();
        // Clicking tv_double_cancel turns the mode off here. Element 1 of the watch's record then
        // drops to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_cancel).performClick();
        waitFor(() -> !SPDao.getInstance().getDoNotDisturbSwitch());
        assertEquals(0, watch.getDoNotDisturb()[1]);
        assertEquals("Off", text(R.id.do_not_disturb_status));
    }

    @Test
    public void doNotDisturbChangedOnTheWatchShowsInTheRow() throws Exception {
        // The change is made on the watch, and the row must update without any click.
        watch.changeDoNotDisturbOnWatch(false, true, 23, 0, 6, 30, false, false);
        waitFor(() -> "23:00 – 06:30".equals(text(R.id.do_not_disturb_status)));
    }

    @Test
    public void raiseToWakeOffAndScreenOffTime() throws Exception {
        // Index 2 of the watch's device settings starts at 1 and follows the raise-to-wake switch.
        assertEquals(1, watch.getDeviceSetting(2));
        activity.findViewById(R.id.rl_raise_hand_bright_screen).performClick();
        waitFor(() -> !SPDao.getInstance().getRaiseHandBrightSwitch());
        assertEquals(0, watch.getDeviceSetting(2));
        assertEquals("Off", text(R.id.raise_hand_bright_status));

        activity.findViewById(R.id.rl_off_screen_time).performClick();
        // Item 3 of the list maps to 20 seconds. That value must land in SPDao, at index 1 of the
        // watch's settings, and in the row text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        waitFor(() -> SPDao.getInstance().getOffScreenTime() == 20);
        assertEquals(20, watch.getDeviceSetting(1));
        assertEquals("20 s", text(R.id.off_screen_time_value));
    }

    @Test
    public void unitRowOpensUnitSettings() {
        activity.findViewById(R.id.rl_unit_settings).performClick();
        assertEquals(UnitSetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearDataResetsTheWatchAfterConfirmation() throws Exception {
        activity.findViewById(R.id.rl_raise_hand_bright_screen).performClick();
        waitFor(() -> watch.getDeviceSetting(2) == 0 && !SPDao.getInstance().getRaiseHandBrightSwitch());

        // The first round cancels. After 300 ms of looper time, the watch setting turned off above
        // must still be 0.
        activity.findViewById(R.id.but_clear_data).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_double_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, watch.getDeviceSetting(2));

        activity.findViewById(R.id.but_clear_data).performClick();
        // Confirming resets the watch: the switch turned off above comes back on in SPDao, on the
        // watch and in the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm).performClick();
        waitFor(() -> SPDao.getInstance().getRaiseHandBrightSwitch());
        assertEquals(1, watch.getDeviceSetting(2));
        assertEquals("On", text(R.id.raise_hand_bright_status));
    }

    @Test
    public void findTheWatchRingsIt() throws Exception {
        activity.findViewById(R.id.rl_find_band).performClick();
        // Index 3 on the watch goes to 1 when the watch is asked to ring, while the phone's
        // find-phone switch stays off.
        waitFor(() -> watch.getDeviceSetting(3) == 1);
        assertFalse(SPDao.getInstance().getFindPhoneSwitch());
    }
}
