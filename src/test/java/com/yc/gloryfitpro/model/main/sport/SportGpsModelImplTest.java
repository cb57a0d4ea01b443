package com.yc.gloryfitpro.model.main.sport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.RecordGpsData;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.sport.GoogleLocationGpsService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.LocationFeed;
import standin.StandInWatch;

/* The phone's GPS and the GPS ephemeris for the watch, asked for by the watch through MainService */
@RunWith(RobolectricTestRunner.class)
public class SportGpsModelImplTest {
    private static final String MAC = "C0:FF:EE:00:02:20";
    /**
     * Stays null in a test that does not call connectWatch, which is why tearDown checks for null.
     */
    private ServiceController<MainService> service;
    private BackendServer backend;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    private StandInWatch connectWatch() throws InterruptedException {
        StandInWatch watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        return watch;
    }

    /**
     * Each round advances the main looper by 20 ms and sleeps 10 ms so worker threads can run.
     * run(1000) is 50 rounds, about 0.5 s of real time, and a value under 20 runs nothing.
     */
    private static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Tries up to 300 rounds of run(20), about 6 s of looper time; the final assert fails the test
     * if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            run(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each step of i moves 0.0001 degrees of latitude, about 11 m north, so fix(7) lies at
     * 48.8507.
     */
    private static Location fix(int i) {
        Location location = new Location("gps");
        location.setLatitude(48.85 + i * 0.0001);
        location.setLongitude(2.35);
        location.setSpeed(3f);
        location.setAltitude(35);
        return location;
    }

    @Test
    public void fixesReachTheWatchEverySecondWhileItAsksAndStopWhenItStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the system creates the service for the model's bindService
        ServiceController<GoogleLocationGpsService> gps = Robolectric.buildService(GoogleLocationGpsService.class).create();
        // Robolectric creates no bound service itself, so the model's bindService is given this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GoogleLocationGpsService.class), gps.get().onBind(null));
        StandInWatch watch = connectWatch();

        watch.askForPhoneGps(true);
        run(200);
        for (int i = 0; i < 8; i++) {
            LocationFeed.push(fix(i));
            run(1000);
        }
        // The extra two seconds let the timer send a batch carrying the last fix.
        run(2000);
        // the first fix at once, three to settle, then one every 11 m; the latest batch each second
        List<List<double[]>> batches = watch.getGpsBatches();
        assertTrue(batches.size() >= 6);
        // The last batch starts with the newest fix, so it carries the latest position and not a
        // stale one.
        assertArrayEquals(new double[]{fix(7).getLatitude(), 2.35}, batches.get(batches.size() - 1).get(0), 1e-6);

        watch.askForPhoneGps(false);
        // Lets a send already under way finish before the count is taken, so the next check sees
        // only sends made after the stop.
        run(1500);
        int sent = watch.getGpsBatches().size();
        run(3000);
        assertEquals(sent, watch.getGpsBatches().size());
        // After the stop the model has unbound its one connection to the GPS service.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        gps.destroy();
        assertEquals(0, LocationFeed.receiverCount());
    }

    @Test
    public void ephemerisStatusParametersDownloadAndUpload() throws Exception {
        backend = BackendServer.start(8089);
        byte[] first = "first ephemeris".getBytes(StandardCharsets.US_ASCII);
        byte[] second = "second ephemeris".getBytes(StandardCharsets.US_ASCII);
        backend.putFile("gps/f1.brm", first);
        backend.putFile("gps/f2.brm", second);
        StandInWatch watch = connectWatch();

        // The watch names two files; waitFor allows for the download and the multi-packet upload
        // of both.
        watch.askForEphemeris("f1.brm", "f2.brm");
        waitFor(() -> watch.getEphemerisFiles().size() == 2);
        assertEquals(1, watch.getEphemerisStatus());
        // The names are kept in the order the watch gave them.
        assertEquals(List.of("f1.brm", "f2.brm"), SPDao.getInstance().getGPSEphemerisParams().getUrlList());
        assertArrayEquals(first, watch.getEphemerisFiles().get("f1.brm"));
        assertArrayEquals(second, watch.getEphemerisFiles().get("f2.brm"));
    }

    @Test
    public void aBatchReplacedWhileTheTimerSendsReachesTheWatchWhole() throws Exception {
        StandInWatch watch = connectWatch();
        SportGpsModelImpl model = new SportGpsModelImpl();
        RecordGpsData[] two = {new RecordGpsData(), new RecordGpsData()};
        for (int i = 0; i < 2; i++) {
            two[i].setGpsLatitude(48.85 + i * 0.0001);
            two[i].setGpsLongitude(2.35);
        }
        model.locateUpdateGoogle.onLocationChanged(null, List.of(two));
        run(1500);
        // the next batch of two is still being built when the timer's worker sends
        model.locateUpdateGoogle.onLocationChanged(null, new AbstractList<RecordGpsData>() {
            public RecordGpsData get(int i) {
                for (int sent = watch.getGpsBatches().size(), n = 0; i == 1 && watch.getGpsBatches().size() == sent && n < 300; n++) {
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    LockSupport.parkNanos(10_000_000);
                }
                return two[i];
            }

            public int size() {
                return 2;
            }
        });
        run(1500);
        List<List<double[]>> batches = watch.getGpsBatches();
        model.requestGpsData(false);
        for (List<double[]> batch : batches) {
            // Every batch the watch got has exactly two points, so no send mixed the old batch
            // with the new one or cut either short.
            assertEquals(2, batch.size());
        }
    }

    @Test
    public void fixesAfterTheLocationClientConnectsAgainCarryTheStartTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<GoogleLocationGpsService> gps = Robolectric.buildService(GoogleLocationGpsService.class).create();
        List<String> sent = new ArrayList<>();
        gps.get().setLocateUpdateListen((location, data) -> sent.add(new Gson().toJson(data)));
        run(200);
        LocationFeed.push(fix(0));
        run(100);
        // as after a suspension of the client
        gps.get().onConnected(null);
        for (int i = 1; i < 6; i++) {
            LocationFeed.push(fix(i));
            run(100);
        }
        gps.destroy();
        assertTrue(sent.size() > 2);
        for (String data : sent) {
            // The JSON is the assert message; only a startTime of 0 followed by another field
            // matches.
            assertFalse(data, data.contains("\"startTime\":0,"));
        }
    }
}
