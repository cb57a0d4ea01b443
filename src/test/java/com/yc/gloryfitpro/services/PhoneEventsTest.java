/*
 * Checks how the app passes phone events to a connected watch. Each test fires broadcasts for
 * call-state changes or incoming SMS, or drives the watch object, then polls the watch's recorded
 * events and messages until they match. The inherited backend starts before connect runs. connect
 * grants the phone permissions, installs a one-entry contacts provider, gives the watch to
 * UteBleConnection as its radio, and starts MainService; it then waits until
 * GlobalVariable.CONNECTION_STATUS becomes 2. Reminder switches are turned on through their
 * screens (tapSwitch) or directly in SPDao, and disconnect destroys the service after each test.
 */
package com.yc.gloryfitpro.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.main.device.SmsReplyModelImpl;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsRemindActivity;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInWatch;

/* The phone's calls, SMS and ringing with the stand-in watch connected through MainService */
@RunWith(RobolectricTestRunner.class)
public class PhoneEventsTest extends LoginTestSupport {
    private static final String MAC = "C0:FF:EE:00:18:01";
    /**
     * Written with spaces; the contacts provider matches this exact form, and the SMS tests send
     * it with the spaces removed.
     */
    private static final String ADA = "+44 20 7946 0958";
    private static final String UNKNOWN = "+44 161 496 0000";
    /**
     * One watch instance per test object; JUnit builds a new object for each test, so recorded
     * events never carry over between tests.
     */
    private final StandInWatch watch = new StandInWatch(MAC);
    private ServiceController<MainService> service;

    /* the phone's contacts: one, Ada Lovelace */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // addRow needs as many values as the caller's projection has columns, so the single
            // name value fits a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a lookup whose last path segment is exactly ADA, spaces included, finds the
            // name; any other number gets an empty cursor and shows on the watch as the bare
            // number.
            if (ADA.equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Ada Lovelace"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /* the phone's telecom service, which ends the ringing call when asked */
    @Implements(TelecomManager.class)
    public static class EndingTelecom extends ShadowTelecomManager {
        /**
         * Static, so it survives across tests; the test that reads it sets it to 0 first.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    @Before
    public void connect() throws InterruptedException {
        // JUnit runs the superclass's startBackend before this method, so the backend is already
        // listening when the service starts.
        shadowOf(MyApplication.getMyApp()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS);
        // Registered under the real contacts authority, so the app's contact lookups reach the
        // Contacts class above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The radio and the stored MAC are set before the service is built, so both are in place
        // when it starts.
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // Blocks through waitFor's bounded polling; if the status never reaches 2, the setup fails
        // instead of the test running unconnected.
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    @After
    public void disconnect() {
        // Runs before the superclass's closeAll, so the service stops before the screens and the
        // backend are torn down.
        service.destroy();
    }

    /* the reminder's screen, its switch tapped */
    private void tapSwitch(Class<? extends Activity> screen) {
        // Reminders start switched off in these tests; one tap turns a switch on, and the first
        // test asserts this. Idling afterwards lets work posted by the click finish.
        open(screen, new Intent()).findViewById(R.id.rl_remind_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        // A null number leaves EXTRA_INCOMING_NUMBER out, as the OFFHOOK and IDLE calls here do.
        // The idle runs the registered receivers before the caller goes on.
        MyApplication.getContext().sendBroadcast(number == null ? intent : intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForEvents(String... events) throws InterruptedException {
        // Compares the whole list in order, so each call names every event so far; an extra or
        // reordered event fails after waitFor's time runs out.
        waitFor(() -> watch.getPhoneEvents().equals(Arrays.asList(events)));
    }

    /* an SMS-DELIVER PDU from an international number, its text in UCS-2 */
    private static byte[] pdu(String number, String text) {
        // Example: "+44 161 496 0000" becomes "+441614960000", which has 13 characters and 12
        // digits after the plus sign.
        String from = number.replace(" ", "");
        // Digits are packed two per byte, so an odd count is padded with F; the padding is added
        // when from, including its plus sign, has even length.
        String digits = from.substring(1) + (from.length() % 2 == 0 ? "F" : "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The third byte is the digit count (from.length() - 1), so it excludes the plus sign and
        // the F padding; it is 12 for the example above.
        out.write(new byte[]{0x00, 0x04, (byte) (from.length() - 1), (byte) 0x91}, 0, 4);
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair goes in with its digits swapped: "16" is parsed as hex "61" and written as
            // 0x61.
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(new byte[]{0x00, 0x08, 0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00}, 0, 9);
        byte[] data = text.getBytes(StandardCharsets.UTF_16BE);
        // The length byte is the UTF-16 byte count, two per character here, so "Hi" gives 4;
        // write(int) keeps only the low eight bits of the count.
        out.write(data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static void receiveSms(String from, String text) {
        MyApplication.getContext().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu(from, text)}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callReminderOnTellsTheWatchOfTheCallItsAnswerItsEndAndAMissedCall() throws InterruptedException {
        // Order of states: RINGING with a number, OFFHOOK, then IDLE gives incoming, answered and
        // hung up. A saved contact appears as its name, a newline and then the number.
        tapSwitch(CallRemindActivity.class);
        assertTrue(SPDao.getInstance().getCallRemindSwitch());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, ADA);
        waitForEvents("incoming Ada Lovelace\n" + ADA);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        waitForEvents("incoming Ada Lovelace\n" + ADA, "answered");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        waitForEvents("incoming Ada Lovelace\n" + ADA, "answered", "hung up");

        // a second call ends with no answer: the watch has it as missed
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        waitForEvents("incoming Ada Lovelace\n" + ADA, "answered", "hung up", "incoming " + UNKNOWN);
        // IDLE straight after RINGING, with no OFFHOOK between them, is what turns the second call
        // into missed and not hung up.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        waitForEvents("incoming Ada Lovelace\n" + ADA, "answered", "hung up", "incoming " + UNKNOWN, "missed " + UNKNOWN);
    }

    @Test
    public void remindersSwitchedOffSendNoCallAndNoSms() throws InterruptedException {
        // These events come while both switches are still off. The exact-list checks below prove
        // that none of them reached the watch.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, ADA);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        receiveSms(ADA, "Lunch?");
        // then on: the watch's first call and message are the ones that came after
        tapSwitch(CallRemindActivity.class);
        tapSwitch(SmsRemindActivity.class);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        receiveSms(UNKNOWN, "Hi");
        waitForEvents("incoming " + UNKNOWN);
        // The sender arrives without spaces because pdu strips them, and the message list must
        // hold only this one entry.
        waitFor(() -> watch.getMessages().equals(Collections.singletonList("3 " + UNKNOWN.replace(" ", "") + ": Hi")));
    }

    @Test
    @Config(shadows = EndingTelecom.class)
    public void watchRejectsTheCallWithItsSecondQuickReplyWhichGoesToTheCaller() throws InterruptedException {
        List<SmsReplyInfoDao> replies = new ArrayList<>();
        for (String text : new String[]{"Can't talk now", "I'll call you back", "In a meeting"}) {
            SmsReplyInfoDao reply = new SmsReplyInfoDao();
            reply.setContent(text);
            replies.add(reply);
        }
        new SmsReplyModelImpl().saveSmsReplyInfoDao(replies);
        // The call switch is set in SPDao directly here, skipping the screen used by the other
        // tests.
        SPDao.getInstance().setCallRemindSwitch(true);
        EndingTelecom.ended = 0;
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, UNKNOWN);
        waitForEvents("incoming " + UNKNOWN);

        watch.rejectCall(2);
        waitForEvents("incoming " + UNKNOWN, "reply sent 1");
        assertEquals(1, EndingTelecom.ended);
        // The reply must go out on the default SMS subscription's manager; the last text it
        // recorded is checked here.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId())).getLastSentTextMessageParams();
        // The destination keeps its spaces because it comes from the RINGING broadcast's number,
        // not from an SMS.
        assertEquals(UNKNOWN, sms.getDestinationAddress());
        assertEquals("I'll call you back", sms.getText());
        // After a reject, IDLE is reported as hung up, not missed.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        waitForEvents("incoming " + UNKNOWN, "reply sent 1", "hung up");
    }

    @Test
    public void smsReminderOnSendsTheSenderAndTheTextToTheWatch() throws InterruptedException {
        tapSwitch(SmsRemindActivity.class);
        receiveSms("+447700900123", "Running late, see you at 7");
        waitFor(() -> watch.getMessages().equals(Collections.singletonList("3 +447700900123: Running late, see you at 7")));
    }

    @Test
    public void findPhoneSwitchOnRingsThePhoneUntilTheWatchStops() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates, so the test can check both that none was
        // made and what the one made is doing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The shadow player only accepts data sources with registered media info, so the default
        // ringtone URI is given a 30000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MyApplication.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        watch.findMyPhone(true);
        watch.findMyPhone(false);
        // a report the watch sends after them: once it is stored, both were handled
        watch.changeBattery(50, 0);
        waitFor(() -> SPDao.getInstance().getBatteryInfo().getPercents() == 50);
        shadowOf(Looper.getMainLooper()).idle();
        // With the find-phone switch off, neither the start nor the stop request created a player.
        assertTrue(players.isEmpty());

        SPDao.getInstance().setFindPhoneSwitch(true);
        watch.findMyPhone(true);
        waitForEvents("ringing 1");
        assertEquals(1, players.size());
        // The ring must be playing and looping, so it keeps sounding until the watch sends a stop.
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        watch.findMyPhone(false);
        waitForEvents("ringing 1", "ringing 0");
        // Stopping must release the player, leaving it in the END state, rather than only pausing
        // it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
