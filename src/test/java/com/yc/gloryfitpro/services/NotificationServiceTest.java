/*
 * Posts notifications directly to NotificationService.onNotificationPosted while MainService keeps
 * a StandInWatch connected, and checks which messages reach the watch and in what form. Each
 * message that arrives reads as the app's type number, then the title, a colon and the text. Setup
 * connects the watch first and turns reminders on for com.whatsapp only, so any other package
 * stays off unless a test enables it. The tests then vary the app, the phone's do-not-disturb
 * window and the watch's all-day setting.
 */
package com.yc.gloryfitpro.services;

import static com.yc.gloryfitpro.ui.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private static final String NOTES = "org.example.notes";
    /**
     * Writes the per-app reminder switches and the list of other apps that the tests enable.
     */
    private final AppRemindModelImpl reminders = new AppRemindModelImpl();
    private final StandInWatch watch = new StandInWatch("C0:FF:EE:00:00:60");
    private ServiceController<MainService> mainService;
    private NotificationService listener;

    @Before
    public void setUp() throws Exception {
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac("C0:FF:EE:00:00:60");
        mainService = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // The listener is created only after the connection reaches status 2, so every post in a
        // test has a connected watch to reach.
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        listener = Robolectric.buildService(NotificationService.class).create().get();
        reminders.setAppRemindSwitch("com.whatsapp", true);
    }

    @After
    public void tearDown() {
        mainService.destroy();
    }

    private void post(String packageName, String title, String text) {
        // Each post sets a title, text and ticker; the messages asserted on the watch contain only
        // the title and text.
        Notification notification = new Notification.Builder(listener, "chat")
                .setContentTitle(title).setContentText(text).setTicker(title + " sent a message").build();
        // Wraps the notification as posted by packageName with id 1 for the current user. The
        // package decides the type number, or whether anything is sent at all.
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
    }

    /* a WhatsApp message after the given posts: only it reaches the watch */
    private void assertOnlyMarkerArrives() throws Exception {
        // The test waits for the marker and then requires it to be the only message, which shows
        // that the posts made before it sent nothing.
        post("com.whatsapp", "Marker", "last");
        waitFor(() -> watch.getMessages().contains("7 Marker: last"));
        assertEquals(Collections.singletonList("7 Marker: last"), watch.getMessages());
    }

    /* do-not-disturb on from..to, minutes from now */
    private static void doNotDisturb(int fromOffset, int toOffset) {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, from 0 to 1439. floorMod keeps both ends in that range when an
        // offset crosses midnight; for example, at 00:30 (30) an offset of -60 gives 1410, which
        // is 23:30.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        SPDao.getInstance().setDoNotDisturbSwitch(true);
        SPDao.getInstance().setDoNotDisturbFrom(Math.floorMod(minute + fromOffset, 1440));
        SPDao.getInstance().setDoNotDisturbTo(Math.floorMod(minute + toOffset, 1440));
    }

    @Test
    public void enabledWhatsAppMessageReachesTheWatch() throws Exception {
        // The emoji are dropped from the title and text, but the spaces before them stay, as the
        // expected string shows.
        post("com.whatsapp", "Anna \uD83D\uDE00", "See you at 8 \u2764\uFE0F");
        waitFor(() -> watch.getMessages().equals(Collections.singletonList("7 Anna : See you at 8 ")));
    }

    @Test
    public void disabledAppSendsNothing() throws Exception {
        post("com.tencent.mm", "Ben", "hello");
        assertOnlyMarkerArrives();
    }

    @Test
    public void nothingIsSentDuringDoNotDisturb() throws Exception {
        doNotDisturb(-60, 60);
        post("com.whatsapp", "Anna", "at night");
        // Turned off after the post, so that the marker itself is not held back.
        SPDao.getInstance().setDoNotDisturbSwitch(false);
        assertOnlyMarkerArrives();
    }

    /* all day set on the watch: nothing is sent; switched off on the watch: the next one is */
    @Test
    public void nothingIsSentDuringTheWatchsAllDayDoNotDisturb() throws Exception {
        // The watch changes its own setting, and the test waits for the app to store it. This
        // happens before the post when turning it on, and before the marker when turning it off.
        watch.changeDoNotDisturbOnWatch(true, false, 0, 0, 0, 0, false, false);
        waitFor(() -> SPDao.getInstance().getDoNotDisturbAllDay());
        post("com.whatsapp", "Anna", "all day");
        watch.changeDoNotDisturbOnWatch(false, false, 0, 0, 0, 0, false, false);
        waitFor(() -> !SPDao.getInstance().getDoNotDisturbAllDay());
        assertOnlyMarkerArrives();
    }

    @Test
    public void otherAppIsSentAsType4() throws Exception {
        // A package added as an other reminder app is sent with type 4 without needing its own
        // switch.
        reminders.addOtherRemindApp(NOTES);
        post(NOTES, "Shopping", "milk");
        waitFor(() -> watch.getMessages().equals(Collections.singletonList("4 Shopping: milk")));
    }

    @Test
    public void appTypeTable() throws Exception {
        for (String app : new String[]{"com.tencent.mobileqq", "com.google.android.gm", "com.skype.raider", "com.microsoft.teams"}) {
            reminders.setAppRemindSwitch(app, true);
            post(app, "T", app);
        }
        reminders.addOtherRemindApp(NOTES);
        post(NOTES, "T", NOTES);
        // The five messages are not checked in arrival order. They are sorted as strings, which is
        // why 19 and 29 come before 4 and 8.
        waitFor(() -> watch.getMessages().size() == 5);
        List<String> messages = watch.getMessages();
        Collections.sort(messages);
        assertEquals(Arrays.asList("1 T: com.tencent.mobileqq", "19 T: com.google.android.gm", "29 T: com.microsoft.teams",
                "4 T: " + NOTES, "8 T: com.skype.raider"), messages);
    }

    @Test
    public void doNotDisturbWindow() throws Exception {
        Calendar now = Calendar.getInstance();
        // At 14:00 (840) the window runs from 780 (13:00) to 60 (01:00). At 08:00 (480) it runs
        // from 1380 (23:00) to 540 (09:00). In both cases the start is after the end, and now
        // falls inside the window.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // an overnight window (start after end) around now: from an hour ago to 01:00, or from 23:00 to an hour ahead
        doNotDisturb(minute >= 720 ? -60 : 1380 - minute, minute >= 720 ? 60 - minute : 60);
        post("com.whatsapp", "Anna", "overnight");
        // The window is moved to one to two hours from now before the marker, so the marker is
        // sent.
        doNotDisturb(60, 120);
        assertOnlyMarkerArrives();
    }
}
