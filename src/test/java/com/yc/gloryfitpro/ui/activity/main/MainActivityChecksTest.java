/*
 * Checks MainActivity's work at startup and on events, against the test backend. These cover the
 * update offer and its two outcomes when confirmed, the check of the stored token, the
 * algorithm-token refresh and activation, the switch to the device tab, and storing the location
 * permission state on resume. signedInUser puts a backend session into SPDao before the screen
 * opens. settle waits a fixed time for checks that something did not happen, and waitFor covers
 * checks that something did.
 */
package com.yc.gloryfitpro.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityChecksTest extends LoginTestSupport {

    private String[] signedInUser() {
        backend.accounts().addAccount("ann@example.com", "secret12");
        // signIn returns the user id and the access token, in that order, and both are stored as
        // the app's session.
        String[] key = backend.accounts().signIn("ann@example.com");
        SPDao.getInstance().setUserId(key[0]);
        SPDao.getInstance().setAccessToken(key[1]);
        return key;
    }

    /* long enough for the server's answer to have come back */
    private static void settle() throws InterruptedException {
        // 100 rounds of 20 ms looper time and a 10 ms sleep: about 1 s in real time, used where
        // there is no condition to wait for.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndConfirmOpensItsPageOrTellsThereIsNoNetwork() throws Exception {
        backend.appVersion().publish(5, "2.0.0", "Faster sync");
        MainActivity activity = open(MainActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_double_comment1)).getText().toString();
        // The text is passed as the failure message, so a mismatch shows what the dialog actually
        // said.
        assertTrue(text, text.contains("2.0.0") && text.contains("Faster sync"));
        dialog.findViewById(R.id.tv_double_confirm).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http://127.0.0.1:8089/page/app_download.html"));
        assertFalse(dialog.isShowing());

        MainActivity offline = open(MainActivity.class, new Intent());
        // The first dialog may still be the latest one, so the wait requires a different dialog
        // instance from the second screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
        ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set after the dialog appears, so only the confirm step sees no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAutoQuitDialog);
        // With no network, confirming shows the auto-closing dialog and opens no page.
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void anUpToDateAppShowsNothing() throws Exception {
        backend.appVersion().publish(1, "1.0", "");
        open(MainActivity.class, new Intent());
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsOpensLoginAndAValidOneDoesNot() throws Exception {
        signedInUser();
        MainActivity valid = open(MainActivity.class, new Intent());
        settle();
        assertNull(shadowOf(valid).getNextStartedActivity());

        // Signing in again on the backend replaces the session token, so the one stored in SPDao
        // is no longer accepted.
        backend.accounts().signIn("ann@example.com");
        MainActivity stale = open(MainActivity.class, new Intent());
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(stale).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventsRefreshAndActivateTheAlgorithmAndAskForTheDeviceTab() throws Exception {
        String id = signedInUser()[0];
        MainActivity activity = open(MainActivity.class, new Intent());
        EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH));
        // Both sides must hold the same non-null token, which shows the refresh reached the server
        // and was then stored.
        waitFor(() -> backend.accounts().elbpTokenOf(id) != null && backend.accounts().elbpTokenOf(id).equals(SPDao.getInstance().getElbpToken()));
        EventBus.getDefault().post(new EventBusRefreshElbpToken(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE));
        waitFor(() -> backend.accounts().elbpActive(id));

        EventBus.getDefault().post(new EventBusWeekly(1));
        // EventBusWeekly(1) must show the device tab and hide the home tab.
        waitFor(() -> !activity.getSupportFragmentManager().findFragmentByTag("deviceFragment").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
    }

    @Test
    public void theLocationPermissionStateIsStoredOnResume() {
        // Built directly rather than through open, so this test closes the screen itself at the
        // end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(SPDao.getInstance().getBackgroundLocationPermissionStatus());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Pausing and then resuming makes onResume read the newly granted permissions and store
        // the result.
        controller.pause().resume();
        assertTrue(SPDao.getInstance().getBackgroundLocationPermissionStatus());
        controller.pause().stop().destroy();
    }
}
