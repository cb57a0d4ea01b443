/*
 * Drives MainActivity under Robolectric. Opening it asks for MainService; that start intent is
 * taken and replayed into a ServiceController, so the service runs inside the same test. The tests
 * then cover the bottom bar switching among four tagged fragments, the back key opening a quit
 * bar, and a connected watch hiding the home tab's connect help. open and waitFor come from
 * LoginTestSupport, and idle advances the main looper by hand so posted UI work runs before each
 * assertion. A test that builds the service stores it in the field so the @After hook can destroy
 * it.
 */
package com.yc.gloryfitpro.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LoginTestSupport {
    /**
     * Set only by tests that build the service. It stays null otherwise, because JUnit makes a new
     * instance per test, and stopService checks for that.
     */
    private ServiceController<MainService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    private static Fragment tab(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Every one of the four tabs must stay added, and only shownTag may be visible, so tabs switch
     * by hide and show rather than replace. The label with id text must carry the selected color.
     * Failures name the tag; a tag that was never added throws NullPointerException.
     */
    private static void assertShown(MainActivity activity, String shownTag, int text) {
        for (String tag : new String[]{"homeFragment", "sportFragment", "deviceFragment", "mineFragment"}) {
            Fragment fragment = tab(activity, tag);
            assertTrue(tag, fragment.isAdded());
            assertEquals(tag, !tag.equals(shownTag), fragment.isHidden());
        }
        assertEquals(ContextCompat.getColor(activity, R.color.setting_bg_color), ((TextView) activity.findViewById(text)).getCurrentTextColor());
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due,
     * delayed posts included.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startRunsTheServiceInTheForegroundAndShowsHomeThenEachTab() {
        MainActivity activity = open(MainActivity.class, new Intent());
        // MainActivity only requests the start. Robolectric records the intent instead of running
        // the service, so it is read here and passed to buildService.
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MainService.class.getName(), sent.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1. The service must have called
        // startForeground by the time this returns, or the next assertion finds no notification.
        service = Robolectric.buildService(MainService.class, sent).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // 50 ms of looper time lets the fragment work posted during create run before the tabs are
        // inspected.
        idle(50);
        assertShown(activity, "homeFragment", R.id.bottom_text_homepage);

        activity.findViewById(R.id.bottom_layout_workout).performClick();
        idle(50);
        assertShown(activity, "sportFragment", R.id.bottom_text_workout);
        activity.findViewById(R.id.bottom_layout_smartplay).performClick();
        idle(50);
        assertShown(activity, "deviceFragment", R.id.bottom_text_smartplay);
        activity.findViewById(R.id.bottom_layout_personalcenter).performClick();
        idle(50);
        assertShown(activity, "mineFragment", R.id.bottom_text_personalcenter);
        // The home label must drop back to the unselected color once another tab is chosen.
        assertEquals(ContextCompat.getColor(activity, R.color.color_8285), ((TextView) activity.findViewById(R.id.bottom_text_homepage)).getCurrentTextColor());
    }

    @Test
    public void backOpensTheQuitBarWhoseButtonsCancelGoHomeAndQuit() {
        MainActivity activity = open(MainActivity.class, new Intent());
        View bar = activity.findViewById(R.id.quit_bar);
        // The bar's visibility is checked only after 250 ms of posted work has run, both on
        // opening and on cancel.
        activity.onBackPressed();
        idle(250);
        assertEquals(View.VISIBLE, bar.getVisibility());
        activity.findViewById(R.id.yc_quit_bar_cancel).performClick();
        idle(250);
        assertEquals(View.GONE, bar.getVisibility());

        activity.onBackPressed();
        idle(250);
        // Turn-back must launch an ACTION_MAIN intent with CATEGORY_HOME, sending the app to the
        // launcher, while the activity keeps running.
        activity.findViewById(R.id.yc_quit_bar_trunback).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        // Quit must stop MainService; Robolectric records the stop intent, which is matched by
        // class name.
        activity.findViewById(R.id.yc_quit_bar_quit).performClick();
        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(MainService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void theHomeTabShowsTheWatchConnectedThroughMainService() throws InterruptedException {
        // The radio and the last MAC are set before the activity opens, so the service it starts
        // connects to this watch.
        UteBleConnection.getInstance().setRadio(new StandInWatch("C0:FF:EE:00:00:22"));
        SPDao.getInstance().setLastConnectBleMac("C0:FF:EE:00:00:22");
        MainActivity activity = open(MainActivity.class, new Intent());
        View help = tab(activity, "homeFragment").requireView().findViewById(R.id.rl_connect_help);
        // No service has run yet, so there is no connection and the help row must be visible.
        assertEquals(View.VISIBLE, help.getVisibility());
        service = Robolectric.buildService(MainService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // CONNECTION_STATUS is a static shared across the app. 2 is the value every device test
        // here waits on once the service has connected.
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        idle(50);
        assertEquals(View.GONE, help.getVisibility());
    }
}
