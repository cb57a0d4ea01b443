/*
 * Robolectric tests of the MineFragment tab, hosted in a bare AppCompatActivity. Each test first
 * sets up state through SPDao, the GreenDao session or the default Locale, then calls openTab and
 * reads the fragment's views. The text and opens helpers read a TextView and click a row, and
 * opens returns the class name of the activity that click started. openTab builds a new host and
 * fragment each time and keeps them in fields, so the helpers only work after openTab has run in
 * the same test.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.device.UnitSetActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.FeedbackActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.SystemSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.ThirdPartyProgramActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingGoalActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.WeekReportActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.HelpActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Host activity and fragment of the current test, replaced by every openTab call.
     */
    private AppCompatActivity host;
    private MineFragment fragment;

    /**
     * commitNow attaches the fragment before returning, so its view exists; idling the main looper
     * then runs work the fragment posted, so views read straight after hold their loaded values.
     */
    private void openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the host's queue, so consecutive
     * calls each see their own click; a click that starts nothing yields null, and getComponent
     * then fails the test.
     */
    private String opens(int row) {
        fragment.requireView().findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutHeaderAsksForLoginAndOpensLogin() {
        // With no user id stored, the header shows the login prompts and the top-left area leads
        // to LoginActivity.
        openTab();
        assertEquals("Log in to your account", text(R.id.person_name));
        assertEquals("Please log in", text(R.id.person_id));
        assertEquals(LoginActivity.class.getName(), opens(R.id.vTopLeft));
    }

    @Test
    public void loggedInHeaderShowsNicknameIdAndAvatar() throws Exception {
        // Writes a real 8×8 PNG into the app's files directory so the stored avatar path points to
        // a file that can be decoded.
        File head = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head_portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Nickname, id and avatar path must be stored before openTab, because the header is filled
        // when the view is set up.
        SPDao.getInstance().setUserId("10001");
        SPDao.getInstance().setPersonageNicks("Walker");
        SPDao.getInstance().setPersonageHeadPortrait(head.getAbsolutePath());
        openTab();
        assertEquals("Walker", text(R.id.person_name));
        // The header adds the "ID: " prefix to the stored user id "10001".
        assertEquals("ID: 10001", text(R.id.person_id));
        ImageView avatar = fragment.requireView().findViewById(R.id.person_head);
        // A width of 8 ties the displayed bitmap to the file written above.
        assertEquals(8, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void sportSummaryCountsTheStoredWorkoutsAtStartAndAfterASync() throws Exception {
        // Deletes stored workouts first, so the counts below start from the single row inserted
        // here.
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        workout("20261201070000", 350, 1800);
        openTab();
        LoginTestSupport.waitFor(() -> "1".equals(text(R.id.tv_mine_sport_times_value)));
        // A row inserted while the tab is showing is counted only after the EventBusWorkout post
        // makes the fragment reload.
        workout("20261202070000", 250, 5400);
        EventBus.getDefault().post(new EventBusWorkout(1));
        LoginTestSupport.waitFor(() -> "2".equals(text(R.id.tv_mine_sport_times_value)));
        // Calories add up as 350 + 250 = 600.
        assertEquals("600", text(R.id.tv_mine_sport_cal_value));
        // Durations are 1800 + 5400 = 7200 seconds, shown as 2.0, which is 7200 / 3600 hours.
        assertEquals("2.0", text(R.id.tv_mine_sport_duration_value));
    }

    /**
     * Inserts one workout row straight through the DAO, with only its start time, calories and
     * duration in seconds set.
     */
    private static void workout(String startDate, float calories, int seconds) {
        SportDataDao sport = new SportDataDao();
        sport.setStartDate(startDate);
        sport.setCalories(calories);
        sport.setDuration(seconds);
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().insert(sport);
    }

    @Test
    public void aJapaneseLocaleWithABuddhistCalendarHasNoWeeklyReport() {
        // The Buddhist-calendar Japanese locale is set only while the tab is built, and the
        // finally block restores the previous default even if openTab throws, so later tests are
        // unaffected.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ja-JP-u-ca-buddhist"));
        try {
            openTab();
        } finally {
            Locale.setDefault(before);
        }
        // Checked after the locale is restored, so the result reflects the choice made when the
        // view was set up.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.rl_weekly).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreenAndHelpWithoutNetworkSaysSo() {
        openTab();
        // Each opens call consumes the one intent its click started, so the nine rows are checked
        // in order without leftovers.
        assertEquals(GoldSettingActivity.class.getName(), opens(R.id.tv_to_set_sport_goal));
        assertEquals(UnitSetActivity.class.getName(), opens(R.id.rl_unit_settings));
        assertEquals(WeekReportActivity.class.getName(), opens(R.id.rl_weekly));
        assertEquals(TrainingGoalActivity.class.getName(), opens(R.id.rl_training_plan));
        assertEquals(ThirdPartyProgramActivity.class.getName(), opens(R.id.rl_third_party_program));
        assertEquals(FeedbackActivity.class.getName(), opens(R.id.rl_feedback));
        assertEquals(PermissionSettingsActivity.class.getName(), opens(R.id.rl_permissions));
        assertEquals(SystemSettingsActivity.class.getName(), opens(R.id.rl_settings));
        assertEquals(HelpActivity.class.getName(), opens(R.id.rl_help_center));

        // Clearing the active network info makes the app appear offline for the second help-centre
        // click.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        fragment.requireView().findViewById(R.id.rl_help_center).performClick();
        // Offline, the help row starts no activity and instead shows a dialog whose message text
        // is checked below.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message);
        assertEquals("No network, please check your connection", message.getText().toString());
    }
}
