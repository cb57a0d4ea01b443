/*
 * Tests of the UteBleConnection singleton talking to a StandInWatch over its radio. Calls that set
 * values are checked against what the watch stored, and reports the watch raises are collected by
 * a listener into a queue and read in order by next. Queries the watch does not answer by itself
 * go through answeredBy, which starts the call on its own thread and replies once the query frame
 * has arrived. Long sends run through whileClockRuns so their pacing advances. The connection is a
 * singleton, so every test attaches the watch and listener in connect and removes them in
 * disconnect.
 */
package com.yc.utesdk.ble.open;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.DrinkWaterRemindInfo;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.listener.DeviceNotifyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInWatch;

/* The SDK's calls through its connection, against the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class UteBleConnectionTest {
    private final StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:01");
    /**
     * One shared instance across all tests, which is why connect and disconnect run around each
     * one.
     */
    private final UteBleConnection connection = UteBleConnection.getInstance();
    private final BlockingQueue<Notify> notifies = new LinkedBlockingQueue<>();
    /**
     * Every report from the watch is appended to notifies in arrival order.
     */
    private final DeviceNotifyListener listener = notifies::add;

    @Before
    public void connect() {
        connection.setRadio(watch);
        // The address is passed in lower case and connect is still expected to reach the watch
        // given in upper case.
        assertTrue(connection.connect("c0:ff:ee:00:00:01"));
        connection.addDeviceNotifyListener(listener);
    }

    @After
    public void disconnect() {
        // Removing the listener before disconnecting keeps a later test from receiving reports
        // into this test's queue.
        connection.removeDeviceNotifyListener(listener);
        connection.disconnect();
    }

    @Test
    public void setDoNotDisturb() {
        DoNotDisturbInfo info = new DoNotDisturbInfo();
        info.setTimingEnable(true);
        info.setFromTimeHour(22);
        info.setFromTimeMinute(30);
        info.setToTimeHour(7);
        info.setToTimeMinute(15);
        info.setCloseVibration(true);
        info.setCloseMessageRemind(false);

        assertTrue(connection.setDoNotDisturb(info).isSuccess());
        // The watch stores the setting as integers in the order received: 22:30 to 7:15 appear as
        // 22, 30, 7, 15, and the two flags as 1 and 0.
        assertArrayEquals(new int[]{0, 1, 22, 30, 7, 15, 1, 0}, watch.getDoNotDisturb());
    }

    @Test
    public void setDrinkWaterRemindAndLunchBreak() {
        assertTrue(connection.setDrinkWaterRemind(new DrinkWaterRemindInfo(true, 9, 0, 18, 0, 60)).isSuccess());
        assertTrue(connection.setLunchBreak(new DrinkWaterRemindInfo(true, 12, 0, 13, 30)).isSuccess());

        // Each true flag is stored as 1, followed by the times and, for the drink-water reminder,
        // the 60-minute interval.
        assertArrayEquals(new int[]{1, 9, 0, 18, 0, 60}, watch.getDrinkWaterRemind());
        assertArrayEquals(new int[]{1, 12, 0, 13, 30}, watch.getLunchBreak());
    }

    @Test
    public void switchesAndOneByteSetting() {
        assertTrue(connection.setSwitch0A(true).isSuccess());
        assertTrue(connection.setSwitch0B(false).isSuccess());
        assertTrue(connection.setDeviceSetting(3, 1, 0x2D).isSuccess());

        // Each setting is stored by its id as a single byte: 1 for true, 0 for false, and 0x2D
        // passed through unchanged.
        assertArrayEquals(new byte[]{1}, watch.getSetting(0x0A));
        assertArrayEquals(new byte[]{0}, watch.getSetting(0x0B));
        assertArrayEquals(new byte[]{0x2D}, watch.getSetting(3));
    }

    @Test
    public void longTransferIsAckedAfterItsEnd() throws Exception {
        // setPhoneTypeAndVersion is sent as a long transfer, so it needs the clock to advance in
        // order to finish.
        Response<?> response = whileClockRuns(() -> connection.setPhoneTypeAndVersion(2, 9));

        assertTrue(response.isSuccess());
        assertArrayEquals(new byte[]{2}, watch.getSetting(6));
        assertArrayEquals(new byte[]{9}, watch.getSetting(7));
    }

    @Test
    public void reportsFromTheWatchReachTheListener() throws Exception {
        watch.changeDoNotDisturbOnWatch(false, true, 23, 0, 6, 45, false, true);
        // Each change made on the watch must produce exactly one report of the expected type, read
        // in the order raised.
        DoNotDisturbInfo dnd = (DoNotDisturbInfo) next(627).getData();
        assertTrue(dnd.getTimingEnable());
        assertEquals(Arrays.asList(23, 0, 6, 45), Arrays.asList(dnd.getFromTimeHour(), dnd.getFromTimeMinute(), dnd.getToTimeHour(), dnd.getToTimeMinute()));
        assertTrue(dnd.getCloseMessageRemind());

        watch.changeDrinkWaterRemindOnWatch(true, 8, 30, 20, 0, 90);
        DrinkWaterRemindInfo remind = (DrinkWaterRemindInfo) next(632).getData();
        assertEquals(Arrays.asList(8, 30, 20, 0, 90), Arrays.asList(remind.getFromTimeHour(), remind.getFromTimeMinute(), remind.getToTimeHour(), remind.getToTimeMinute(), remind.getRemindInterval()));

        watch.changeLunchBreakOnWatch(false, 11, 45, 14, 0);
        DrinkWaterRemindInfo lunch = (DrinkWaterRemindInfo) next(633).getData();
        assertFalse(lunch.getLunchBreakSwitch());
        assertEquals(Arrays.asList(11, 45, 14, 0), Arrays.asList(lunch.getNoRemindFromTimeHour(), lunch.getNoRemindFromTimeMinute(), lunch.getNoRemindToTimeHour(), lunch.getNoRemindToTimeMinute()));

        watch.reportFindWearState(2);
        assertEquals(2, ((FindWearState) next(325).getData()).getFindWearState());
        watch.findMyPhone(true);
        assertTrue(((FindMyPhoneNotify) next(2817).getData()).isStart());
        watch.pressCameraShutter(1);
        assertEquals(1, ((CameraControl) next(297).getData()).getInstruction());
        watch.changeTimeFollowsApp(1);
        assertEquals(1, ((TimeFollowsAppSwitch) next(605).getData()).getState());
        watch.changeLanguageFollowsApp(0);
        assertEquals(0, ((LanguageFollowsAppSwitch) next(606).getData()).getState());
    }

    @Test
    public void alarmListInSeveralChunks() throws Exception {
        // Two alarms, the second with an empty name, make the reply span several chunks that must
        // be joined into one list.
        watch.addAlarm(1, 0x7F, true, 7, 30, "Wake up");
        watch.addAlarm(2, 0x1F, false, 13, 5, "");

        Response<List<? extends Alarm>> response = answeredBy(connection::getAlarmList, watch::sendAlarmList);

        assertTrue(response.isSuccess());
        List<? extends Alarm> alarms = response.getData();
        assertEquals(2, alarms.size());
        Alarm first = alarms.get(0);
        assertEquals(Arrays.asList(1, 0x7F, 7, 30), Arrays.asList(first.getIndex(), first.getCycle(), first.getHour(), first.getMinute()));
        assertTrue(first.getEnable());
        assertEquals("Wake up", first.getName());
        Alarm second = alarms.get(1);
        assertEquals(Arrays.asList(2, 0x1F, 13, 5), Arrays.asList(second.getIndex(), second.getCycle(), second.getHour(), second.getMinute()));
        assertFalse(second.getEnable());
    }

    @Test
    public void defaultConfigurationAndLanguageList() throws Exception {
        // The seven flags and four language ids set here are sent back only when the query
        // arrives.
        watch.setDefaultConfiguration(true, false, true, true, false, false, true);
        watch.setLanguages(1, 2, 5, 9);

        DefaultConfiguration configuration = answeredBy(connection::queryDefaultConfiguration, watch::sendDefaultConfiguration).getData();
        assertEquals(Arrays.asList(true, false, true, true, false, false, true), Arrays.asList(
                configuration.isSciSleepEnable(), configuration.isContinuousHeartRateEnable(),
                configuration.isRunningCourseEnable(), configuration.isAutoHeartRateEnable(),
                configuration.isSupportJumpRopeEnable(), configuration.isSupportScientificFatLoss(),
                configuration.isSupportFitnessAge()));

        Response<List<Integer>> languages = answeredBy(connection::querySupportLanguageList, watch::sendLanguageList);
        assertTrue(languages.isSuccess());
        assertEquals(Arrays.asList(1, 2, 5, 9), languages.getData());
    }

    @Test
    public void unansweredCallEndsWith408AndTheNextCallWorks() {
        long start = System.nanoTime();
        // Nothing answers this query, so the call ends with error code 408 after at least 2.9
        // seconds of real time, measured with System.nanoTime.
        Response<DoNotDisturbInfo> unanswered = connection.queryDoNotDisturb();

        assertEquals(408, unanswered.getErrorCode());
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(2900));
        // A set call right after the failed query must still succeed, showing the pending query
        // was cleared.
        assertTrue(connection.setDoNotDisturb(new DoNotDisturbInfo()).isSuccess());
    }

    private Notify next(int type) throws InterruptedException {
        // Waits at most 2 seconds; a missing report is turned into type -1, so the test fails on
        // the type check rather than on a null.
        Notify notify = notifies.poll(2, TimeUnit.SECONDS);
        assertEquals(type, notify == null ? -1 : notify.getType());
        return notify;
    }

    /* a query the watch cannot read: the watch sends its answer once the query has reached it */
    private <T> T answeredBy(Callable<T> query, Runnable answer) throws Exception {
        // Counting the frames already received lets the loop detect the moment the query has
        // reached the watch.
        int before = watch.getReceivedFrames().size();
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        while (watch.getReceivedFrames().size() == before) {
            Thread.sleep(5);
        }
        answer.run();
        // The result is awaited for at most 2 seconds after the answer is sent.
        return task.get(2, TimeUnit.SECONDS);
    }

    /* Robolectric's clock stands still unless moved: it is moved on so that the 20 ms pacing of long sends runs */
    private static <T> T whileClockRuns(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // Each round advances Robolectric's clock by 20 ms and sleeps 5 ms of real time, so the
        // sending thread can move on to its next paced step.
        while (!task.isDone()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        return task.get();
    }
}
