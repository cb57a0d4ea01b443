/*
 * Opens nine toolbar screens in turn. Each must show its own title string and finish when the
 * toolbar's left icon is clicked.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.ToolbarActivity;
import com.yc.gloryfitpro.ui.activity.main.device.game.MySmGameListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlainTargetsTest {

    @Test
    public void eachOpensWithItsTitleAndGoesBack() {
        List<Class<? extends ToolbarActivity>> screens = Arrays.asList(HealthMonitorSettingActivity.class,
                BpSettingActivity.class, MoodSettingActivity.class, OxygenSettingActivity.class,
                PressureSettingsActivity.class, BtCallActivity.class, ContactsActivity.class,
                OffLineVoiceActivity.class, MySmGameListActivity.class);
        // Titles pair with screens by position, so both lists must keep the same order. A titles
        // array shorter than the screens list throws ArrayIndexOutOfBoundsException.
        int[] titles = {R.string.health_monitoring, R.string.blood_pressure_monitoring, R.string.emotion_monitoring,
                R.string.blood_oxygen_monitoring, R.string.pressure_monitoring, R.string.bt_call,
                R.string.contacts_person, R.string.off_line_voice, R.string.motion_sensing_game};
        for (int i = 0; i < screens.size(); i++) {
            ToolbarActivity activity = Robolectric.buildActivity(screens.get(i)).setup().get();
            assertEquals(activity.getString(titles[i]), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            assertFalse(activity.isFinishing());
            // Back here is the toolbar icon, not the system back key. Finishing is checked right
            // after the click, with no looper idle.
            activity.findViewById(R.id.ivLeft).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
