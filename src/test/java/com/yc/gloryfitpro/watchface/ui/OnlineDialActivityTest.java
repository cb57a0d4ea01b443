/*
 * Robolectric tests of the online watch-face centre. A BackendServer is started on port 8089 for
 * the activity to fetch from, and a StandInWatch attached to the UteBleConnection singleton is the
 * connected watch, whose face list is read and changed through StandInWatchFaces. setUp starts the
 * server and empties the three watch-face tables; connect starts MainService and blocks until it
 * reports a connection, and openCentre waits until both the catalogue and the watch's face list
 * have arrived. tearDown destroys the service and stops the server. startBackend, clearTables and
 * waitFor are public static and shared with WatchFaceMoreActivityTest.
 */
package com.yc.gloryfitpro.watchface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.DaoSession;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.StandInWatch;
import standin.StandInWatchFaces;

@RunWith(RobolectricTestRunner.class)
public class OnlineDialActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:20";
    /**
     * A new watch is made for each test, so faces added in one test do not reach another.
     */
    private final StandInWatch watch = new StandInWatch(MAC);
    private final StandInWatchFaces faces = watch.getWatchFaces();
    private ServiceController<MainService> service;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        clearTables();
    }

    /* the database outlives a test */
    public static void clearTables() {
        // Empties the parameter, device-face and face-info tables, so the face-count checks in
        // openCentre and the lookups by face id start from nothing.
        DaoSession session = GreenDaoHelper.getInstance().getDaoSession();
        session.getWatchFaceParamsDaoDao().deleteAll();
        session.getDeviceWatchFaceDaoDao().deleteAll();
        session.getWatchFaceInfoDaoDao().deleteAll();
    }

    /* the port may still be held by a server another run is closing */
    public static BackendServer startBackend() throws Exception {
        // Tries up to 101 times, 300 ms apart, and only a BindException is retried; the last
        // failure is rethrown so the test fails.
        for (int i = 0; ; i++) {
            try {
                return BackendServer.start(8089);
            } catch (java.net.BindException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(300);
            }
        }
    }

    @After
    public void tearDown() {
        // service stays null in tests that never call connect, so there is nothing to destroy.
        if (service != null) {
            service.destroy();
        }
        backend.stop();
    }

    /**
     * The watch must be set on the connection and its address stored as the last one before
     * MainService starts, because the service picks up both when it starts.
     */
    private void connect() throws InterruptedException {
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // Blocks until GlobalVariable.CONNECTION_STATUS reaches 2.
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    /**
     * Polls up to 1000 times; each round advances the main looper by 20 ms of Robolectric time and
     * sleeps 10 ms of real time, so both posted UI work and background threads make progress. The
     * final assert fails the test if the condition never held.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /* opens the centre and waits until it shows the catalogue and the phone knows the watch's faces */
    private OnlineDialActivity openCentre(int classes) throws InterruptedException {
        OnlineDialActivity activity = Robolectric.buildActivity(OnlineDialActivity.class).setup().get();
        // getChildCount greater than 0 means the grid has actually laid out rows, not only
        // received data; the table count ties the wait to the watch's face list being saved.
        waitFor(() -> grid(activity).getCount() == classes && grid(activity).getChildCount() > 0
                && GreenDaoHelper.getInstance().queryDeviceWatchFaceDao().size() == faces.getFaces().size());
        return activity;
    }

    private static GridView grid(OnlineDialActivity activity) {
        return activity.findViewById(R.id.xx_list_view);
    }

    /**
     * Searches only the laid-out children, so a class row scrolled out of view is not found and
     * fails the test.
     */
    private static View row(OnlineDialActivity activity, String className) {
        GridView grid = grid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_show_title_type);
            if (className.equals(title.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + className);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsEachClassWithThreePreviewsScreenOffFirst() throws Exception {
        // The watch is set to report 5 screen-off faces before connecting, so the parameters it
        // gives on the first visit include them.
        faces.setExtinguishCount(5);
        connect();
        openCentre(3).finish();
        // the screen-off class comes from the parameters the watch gave on the first visit
        OnlineDialActivity activity = openCentre(4);

        View first = grid(activity).getChildAt(0);
        assertEquals("Screen-off faces", text(first, R.id.tv_show_title_type));
        assertEquals("Screen-off 1", text(first, R.id.tvBiaoPan1));
        View sport = row(activity, "Sport");
        assertEquals("Sport 1", text(sport, R.id.tvBiaoPan1));
        assertEquals("Sport 2", text(sport, R.id.tvBiaoPan2));
        assertEquals("Sport 3", text(sport, R.id.tvBiaoPan3));
        // Previews load asynchronously, so the third image is waited for rather than asserted at
        // once.
        waitFor(() -> ((ImageView) sport.findViewById(R.id.ivBiaoPan3)).getDrawable() != null);
        // The width of 360 comes from the parameters the watch reported, stored in the parameter
        // table.
        assertEquals(360, GreenDaoHelper.getInstance().queryWatchFaceParamsDao().getWidth());
    }

    @Test
    public void faceTheWatchLacksIsDownloadedSentAndSaved() throws Exception {
        connect();
        OnlineDialActivity activity = openCentre(3);

        // Face 1101 is not on the watch, so clicking it must start the download and send.
        row(activity, "Sport").findViewById(R.id.ivBiaoPan1).performClick();

        // Waits both for the watch to hold the face and for the latest dialog to close before
        // checking the outcome.
        waitFor(() -> faces.getFaces().contains("1101") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1101", faces.getCurrentFace());
        // The watch received a 408-byte file for face 1101.
        assertEquals(408, faces.getFaceFile("1101").length);
        assertEquals("Sent to the watch", ShadowToast.getTextOfLatestToast());
        assertNotNull(GreenDaoHelper.getInstance().queryWatchFaceInfoDao("1101"));
        // The device-face row is saved after the transfer, so it is waited for instead of asserted
        // immediately.
        waitFor(() -> GreenDaoHelper.getInstance().queryDeviceWatchFaceDao("1101") != null);
    }

    @Test
    public void faceTheWatchHasIsAppliedAtOnce() throws Exception {
        // Adding face 1102 beforehand means the click should only switch to it, without a
        // transfer.
        faces.addFace("1102");
        connect();
        OnlineDialActivity activity = openCentre(3);

        row(activity, "Sport").findViewById(R.id.ivBiaoPan2).performClick();

        waitFor(() -> "1102".equals(faces.getCurrentFace()));
        waitFor(() -> "Set successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The face list holds 3 entries after the switch.
        assertEquals(3, faces.getFaces().size());
    }

    @Test
    public void aFaceRowReusedWithoutNetworkKeepsNoOtherFacesPreview() throws Exception {
        // Face 1101 with a preview image served by the backend; the second item is an empty
        // WatchFaceInfoDao.
        WatchFaceInfoDao shown = new WatchFaceInfoDao(null, "1101", "Sport 1", "1", 0, "http://127.0.0.1:8089/files/watchface/preview/1101.png", "");
        WatchFaceUpperLimitRecyclerAdapter adapter = new WatchFaceUpperLimitRecyclerAdapter(Arrays.asList(shown, new WatchFaceInfoDao()));
        WatchFaceUpperLimitRecyclerAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binds the first item and waits until its preview image has loaded into the holder.
        adapter.onBindViewHolder(row, 0);
        waitFor(() -> row.iv_watch_face_pre.getDrawable() != null);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Rebinding the same holder to the empty item while offline must clear the image, not
        // leave face 1101's preview showing.
        adapter.onBindViewHolder(row, 1);
        assertNull(row.iv_watch_face_pre.getDrawable());
    }

    @Test
    public void fullWatchLetsTheUserPickTheFaceToReplace() throws Exception {
        // Two extra faces fill the watch, so sending a new Art face must first ask which face to
        // replace.
        faces.addFace("2101");
        faces.addFace("2102");
        connect();
        OnlineDialActivity activity = openCentre(3);

        row(activity, "Art").findViewById(R.id.ivBiaoPan1).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.rv_upper_limit);
        // The replacement dialog lists two faces, and the second is picked before confirming.
        waitFor(() -> choices.getChildCount() == 2);
        choices.getChildAt(1).performClick();
        dialog.findViewById(R.id.bt_transfer_confirm).performClick();

        // Face 3101 is installed in place of 2102, so the list keeps its size of 4.
        waitFor(() -> faces.getFaces().contains("3101"));
        assertFalse(faces.getFaces().contains("2102"));
        assertEquals(4, faces.getFaces().size());
    }
}
