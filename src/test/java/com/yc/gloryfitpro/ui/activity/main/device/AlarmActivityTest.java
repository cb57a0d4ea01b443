/*
 * Adds two alarms through AlarmActivity's time and repeat dialogs. It checks the rows greenDAO
 * stored, the list shown on screen, and that deleting a row removes it from both. pickTime and
 * waitFor are imported from GeneralSettingActivityTest.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.pickTime;
import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.AlarmInfoDaoDao;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {

    /**
     * Opens the add flow from the toolbar's right icon, sets the time, then ticks each repeat day
     * by item index and confirms the repeat dialog.
     */
    private static void add(AlarmActivity activity, int hour, int minute, int... days) {
        activity.findViewById(R.id.ivRight).performClick();
        pickTime(hour, minute);
        AlertDialog repeat = ShadowAlertDialog.getLatestAlertDialog();
        for (int day : days) {
            shadowOf(repeat).clickOnItem(day);
        }
        repeat.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so the new alarm is saved and listed before the next add opens its
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(ViewGroup list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void weekdaysAtHalfPastSevenAndSundayAtNineThenOneDeleted() throws Exception {
        AlarmInfoDaoDao dao = GreenDaoHelper.getInstance().getDaoSession().getAlarmInfoDaoDao();
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();

        add(activity, 7, 30, 1, 2, 3, 4, 5);
        add(activity, 9, 0, 0);

        // Detaching drops cached entities, so the query reads fresh rows from the database.
        dao.detachAll();
        List<AlarmInfoDao> rows = dao.queryBuilder().orderAsc(AlarmInfoDaoDao.Properties.AlarmIndex).list();
        assertEquals(2, rows.size());
        // Time is compared as minutes since midnight: 7 × 60 + 30 = 450.
        assertEquals(7 * 60 + 30, rows.get(0).getHour() * 60 + rows.get(0).getMinute());
        // Ticked items 1 to 5 become bits 1 to 5 of the cycle, 0b0111110 = 62; item 0 alone gives
        // 1.
        assertEquals(0b0111110, rows.get(0).getCycle());
        assertEquals(1, rows.get(1).getCycle());
        ViewGroup list = activity.findViewById(R.id.ll_alarm_list);
        assertEquals("07:30", row(list, 0, R.id.tv_alarm_time));
        assertEquals("Mon Tue Wed Thu Fri", row(list, 0, R.id.tv_alarm_cycle));
        assertEquals("Sun", row(list, 1, R.id.tv_alarm_cycle));

        // Deleting the first row leaves the nine o'clock alarm as row 0, both in the list and as
        // the single database row.
        list.getChildAt(0).findViewById(R.id.iv_alarm_delete).performClick();
        assertEquals(1, dao.count());
        assertEquals("09:00", row(list, 0, R.id.tv_alarm_time));
        // the SDK cannot build the alarm payload (its format strings are hidden): 701, said to the user
        waitFor(() -> activity.getString(R.string.alarm_not_on_watch).equals(ShadowToast.getTextOfLatestToast()));
    }
}
