package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private AppCompatActivity host;
    private MineFragment fragment;

    private void openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private String opens(int row) {
        fragment.requireView().findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutHeaderAsksForLoginAndOpensLogin() {
        openTab();
        assertEquals("Log in to your account", text(R.id.person_name));
        assertEquals("Please log in", text(R.id.person_id));
        assertEquals(LoginActivity.class.getName(), opens(R.id.vTopLeft));
    }

    @Test
    public void loggedInHeaderShowsNicknameAndId() {
        SPDao.getInstance().setUserId("10001");
        SPDao.getInstance().setPersonageNicks("Walker");
        openTab();
        assertEquals("Walker", text(R.id.person_name));
        assertEquals("ID: 10001", text(R.id.person_id));
    }

    @Test
    public void eachRowOpensItsScreenAndHelpWithoutNetworkSaysSo() {
        openTab();
        assertEquals(GoldSettingActivity.class.getName(), opens(R.id.tv_to_set_sport_goal));
        assertEquals(UnitSetActivity.class.getName(), opens(R.id.rl_unit_settings));
        assertEquals(WeekReportActivity.class.getName(), opens(R.id.rl_weekly));
        assertEquals(TrainingGoalActivity.class.getName(), opens(R.id.rl_training_plan));
        assertEquals(ThirdPartyProgramActivity.class.getName(), opens(R.id.rl_third_party_program));
        assertEquals(FeedbackActivity.class.getName(), opens(R.id.rl_feedback));
        assertEquals(PermissionSettingsActivity.class.getName(), opens(R.id.rl_permissions));
        assertEquals(SystemSettingsActivity.class.getName(), opens(R.id.rl_settings));
        assertEquals(HelpActivity.class.getName(), opens(R.id.rl_help_center));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        fragment.requireView().findViewById(R.id.rl_help_center).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message);
        assertEquals("No network, please check your connection", message.getText().toString());
    }
}
