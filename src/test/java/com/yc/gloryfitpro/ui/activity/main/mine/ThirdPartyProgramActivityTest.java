/*
 * Tests the Strava link on the third-party screen against the test backend's Strava endpoints.
 * Connecting opens the authorize page, and a redirect back with a code yields a token kept in
 * SPDao. Exporting turns a stored ride and its GPS points into an uploaded GPX. Refreshing
 * replaces the token, and pressing connect again disconnects. A second test checks that a code is
 * accepted only once.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyProgramActivityTest extends LoginTestSupport {
    /**
     * Used both as the sport record's account and as the last connected device, so the export
     * finds the ride.
     */
    private static final String MAC = "C0:FF:EE:00:00:29";
    /**
     * The ride's start time, in the same 14-digit form as the GPS point times; as a Long it is
     * also the points' key.
     */
    private static final String RUN = "20261201070000";

    private static void storeRideWithTrack() {
        // Both tables are cleared so that only this ride and its three points exist.
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        GreenDaoHelper.getInstance().getDaoSession().getGPSDataDaoDao().deleteAll();
        SportDataDao run = new SportDataDao();
        run.setAccount(MAC);
        run.setStartDate(RUN);
        // Sport type 2 is exported with the GPX type Ride, as asserted below.
        run.setSportsType(2);
        run.setDuration(1800);
        run.setDistance(5200);
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().insert(run);
        for (int i = 0; i < 3; i++) {
            // The points are one minute apart, each 0.001 degrees further in latitude and
            // longitude, with elevation 10 + i. The first point is at 48.85, 2.35 with elevation
            // 10.
            GreenDaoHelper.getInstance().getDaoSession().getGPSDataDaoDao().insert(new GPSDataDao(null, Long.valueOf(RUN),
                    String.format("2026120107%02d00", i), 48.85 + i * 0.001, 2.35 + i * 0.001, 30, 10 + i, 0, 0, 5));
        }
        SPDao.getInstance().setLastConnectBleMac(MAC);
    }

    /**
     * Opens the screen as the redirect back into the app would, carrying the given code.
     */
    private ThirdPartyProgramActivity redirectedWith(String code) {
        return open(ThirdPartyProgramActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("smartwatch://strava?code=" + code)));
    }

    @Test
    public void connectExportOneActivityWithUtcTimesRefreshAndDisconnect() throws Exception {
        ThirdPartyProgramActivity screen = open(ThirdPartyProgramActivity.class, new Intent());
        screen.findViewById(R.id.tv_strava_connect).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The connect click opens the backend's authorize URL.
        assertTrue(page.getData().toString().startsWith("http://127.0.0.1:8089/strava/oauth/authorize?"));

        // authorize() gives a fresh code, which the redirected screen trades for a token.
        screen = redirectedWith(backend.strava().authorize());
        waitFor(() -> !SPDao.getInstance().getStravaToken().isEmpty());
        String token = SPDao.getInstance().getStravaToken();
        assertTrue(backend.strava().isLive(token));

        storeRideWithTrack();
        // The default time zone is global, so it is set to Paris only around the export and
        // restored in finally.
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        try {
            screen.findViewById(R.id.tv_strava_export).performClick();
            waitFor(() -> "Workout exported to Strava".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TimeZone.setDefault(phone);
        }
        // The first upload is stored as 1.gpx.
        String gpx = new String(backend.getFile("strava/uploads/1.gpx"), StandardCharsets.UTF_8);
        // 07:00 in Paris in December is 06:00 UTC
        assertTrue(gpx.contains("<trkpt lat=\"48.850000\" lon=\"2.350000\"><ele>10</ele><time>2026-12-01T06:00:00Z</time>"));
        assertTrue(gpx.contains("<type>Ride</type>") && gpx.contains("<trkpt lat=\"48.852000\" lon=\"2.352000\">"));
        // Splitting on "<trkpt" gives one more piece than there are points: 3 points give 4
        // pieces.
        assertEquals(3, gpx.split("<trkpt").length - 1);
        assertEquals(com.yc.gloryfitpro.utils.sport.SportUtil.getInstance().getSportTypeName(2), backend.strava().activityName(1));
        // There is no second activity, so exactly one export took place.
        assertNull(backend.strava().activityName(2));

        screen.findViewById(R.id.tv_strava_refresh).performClick();
        // The refresh stores a new token and the old one stops being live.
        waitFor(() -> !token.equals(SPDao.getInstance().getStravaToken()));
        String refreshed = SPDao.getInstance().getStravaToken();
        assertFalse(backend.strava().isLive(token));

        // While connected, the same button disconnects: the token is emptied, the refreshed token
        // stops being live, and the state reads "Not connected".
        screen.findViewById(R.id.tv_strava_connect).performClick();
        waitFor(() -> SPDao.getInstance().getStravaToken().isEmpty());
        assertFalse(backend.strava().isLive(refreshed));
        assertEquals("Not connected", ((android.widget.TextView) screen.findViewById(R.id.tv_strava_state)).getText().toString());
    }

    @Test
    public void aCodeUsedTwiceIsRefused() throws Exception {
        String code = backend.strava().authorize();
        redirectedWith(code);
        waitFor(() -> !SPDao.getInstance().getStravaToken().isEmpty());
        // The stored token is cleared so that any token from the second redirect would show.
        SPDao.getInstance().setStravaToken("");
        redirectedWith(code);
        waitFor(() -> "Strava refused the request".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the token empty.
        assertEquals("", SPDao.getInstance().getStravaToken());
    }
}
