/*
 * Starts MainService with a StandInWatch as the radio and that watch's MAC stored as the last
 * connected watch. The test checks three things in order. First, the service runs in the
 * foreground with its keep-connected notification. Second, CONNECTION_STATUS reaches 2 within
 * about two seconds of polling. Third, a find-wear state reported by the watch arrives on the
 * default EventBus as a FindWearState.
 */
package com.yc.gloryfitpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    /**
     * onWatchFindWearState fills this queue on the thread that posts the event. A blocking queue
     * lets the test wait for the event with a timeout.
     */
    private final BlockingQueue<FindWearState> findWearStates = new LinkedBlockingQueue<>();
    private ServiceController<MainService> controller;

    @Subscribe
    public void onWatchFindWearState(FindWearState state) {
        findWearStates.add(state);
    }

    @After
    public void tearDown() {
        // Unregistering stops this test instance from receiving events after the test ends.
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void foregroundServiceConnectsTheBoundWatchAndForwardsItsReports() throws Exception {
        StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:02");
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac("C0:FF:EE:00:00:02");
        // Registered before the service starts, so that no event posted while the watch connects
        // is missed.
        EventBus.getDefault().register(this);

        Intent intent = new Intent(MyApplication.getContext(), MainService.class);
        controller = Robolectric.buildService(MainService.class, intent).create().startCommand(0, 1);

        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Keeping your watch connected", shadowOf(notification).getContentText());
        // Polls up to 200 times, 10 ms apart, for the connection to reach 2.
        for (int i = 0; i < 200 && GlobalVariable.CONNECTION_STATUS != 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, GlobalVariable.CONNECTION_STATUS);

        watch.reportFindWearState(2);
        // Waits up to 2 s; null means the report never reached the bus.
        FindWearState state = findWearStates.poll(2, TimeUnit.SECONDS);
        assertNotNull(state);
        assertEquals(2, state.getFindWearState());
    }
}
