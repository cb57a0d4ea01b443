/*
 * Sets heart-rate and body-temperature monitoring through their settings screens, with MainService
 * connected to a StandInWatch. After each click it waits until SPDao holds the new value, then
 * reads the records the watch stored under keys 0x0201 and 0x0202. choose clicks an item in the
 * latest list dialog; pickTime and waitFor come from GeneralSettingActivityTest.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.pickTime;
import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class HealthSettingActivitiesTest {
    private static final String MAC = "C0:FF:EE:00:00:30";
    private ServiceController<MainService> service;
    private StandInWatch watch;

    @Before
    public void setUp() throws InterruptedException {
        watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /**
     * Clicks the given item in whichever AlertDialog was shown last, so call it right after the
     * click that opens the list.
     */
    private static void choose(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void heartRate24HoursEveryTenMinutesWithAHighAlarmAt150() throws Exception {
        Activity activity = Robolectric.buildActivity(Rate24HourSettingActivity.class).setup().get();
        SPDao sp = SPDao.getInstance();
        activity.findViewById(R.id.rl_24_hour_rate_auto_test).performClick();
        // Each step waits for SPDao before the next click, so the dialogs open in a known order.
        waitFor(sp::getRate24HourSwitch);
        activity.findViewById(R.id.rl_test_circle).performClick();
        // Item 1 of the cycle list gives 10 minutes.
        choose(1);
        waitFor(() -> sp.getRateTestCycle() == 10);
        activity.findViewById(R.id.rl_highest_rate).performClick();
        waitFor(sp::getHighestRateSwitch);
        activity.findViewById(R.id.rl_set_highest_rate).performClick();
        // Item 5 of the high-rate list gives 150 bpm.
        choose(5);
        waitFor(() -> sp.getHighestRateValue() == 150);

        // Record 1 must read switch on and cycle 10, and record 2 switch on and limit 150,
        // matching the values set above.
        assertArrayEquals(new int[]{1, 10}, watch.getHealthSetting(0x0201, 1));
        assertArrayEquals(new int[]{1, 150}, watch.getHealthSetting(0x0201, 2));
        assertTrue(((CheckBox) activity.findViewById(R.id.rate_24_hour_switch)).isChecked());
        assertEquals("150 bpm", ((TextView) activity.findViewById(R.id.highest_rate_value)).getText().toString());
    }

    @Test
    public void temperatureEveryTenMinutesFromEightToTwentyWithAHighAlarmAt37Point5() throws Exception {
        Activity activity = Robolectric.buildActivity(TemperatureSettingActivity.class).setup().get();
        SPDao sp = SPDao.getInstance();
        activity.findViewById(R.id.temperature_auto_test_switch).performClick();
        waitFor(sp::getTemperatureAutoSwitch);
        activity.findViewById(R.id.rl_test_circle).performClick();
        choose(1);
        waitFor(() -> sp.getTemperatureTestCycle() == 10);
        activity.findViewById(R.id.rl_time_period).performClick();
        pickTime(8, 0);
        // Start 08:00, then end 20:30; SPDao keeps the end as minutes, 20 × 60 + 30 = 1230.
        pickTime(20, 30);
        waitFor(() -> sp.getTemperatureTo() == 20 * 60 + 30);
        activity.findViewById(R.id.body_temperature_high_alarm_switch).performClick();
        waitFor(sp::getTemperatureHighSwitch);
        activity.findViewById(R.id.rl_body_temperature_high_value).performClick();
        // Item 2 gives 375, which the row shows as 37.5 °C.
        choose(2);
        waitFor(() -> sp.getTemperatureHighValue() == 375);

        assertArrayEquals(new int[]{1, 10}, watch.getHealthSetting(0x0202, 1));
        assertArrayEquals(new int[]{8, 0, 20, 30}, watch.getHealthSetting(0x0202, 2));
        // The value is split into high and low bytes: 375 >> 8 = 1 and 375 & 0xff = 119, since 1 ×
        // 256 + 119 = 375.
        assertArrayEquals(new int[]{1, 375 >> 8, 375 & 0xff}, watch.getHealthSetting(0x0202, 3));
        assertEquals("08:00 – 20:30", ((TextView) activity.findViewById(R.id.time_period_value)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.body_temperature_high_alarm)).getText().toString().endsWith("37.5 °C"));
    }
}
