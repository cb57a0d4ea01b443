/*
 * Exercises the quick-reply screen end to end: taps and dialogs in SmsReplyActivity, rows in the
 * greenDAO SMS_REPLY_INFO_DAO table, and the reply list the StandInWatch ends up holding. Each
 * test runs setUp first, which empties the table, routes UteBleConnection to a new StandInWatch
 * and starts MainService until CONNECTION_STATUS reaches 2. Each test then calls open, which sets
 * SEND_SMS and builds the activity. Helpers check every change in both stores: addReply and
 * waitForWatch wait for the loading card to close and the watch list to match, and assertReplies
 * compares the database and the watch against one expected order.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

/* The quick-reply screen against the stand-in watch, connected through MainService as the app does */
@RunWith(RobolectricTestRunner.class)
public class SmsReplyActivityTest {
    /**
     * Address given to the StandInWatch and stored as the last connected MAC.
     */
    private static final String MAC = "C0:FF:EE:00:00:10";
    private StandInWatch watch;
    /**
     * Kept so tearDown can destroy it. One test swaps in a service that is created but never
     * started.
     */
    private ServiceController<MainService> service;
    /**
     * Null until open runs, which tearDown checks before ending the activity's lifecycle.
     */
    private ActivityController<SmsReplyActivity> controller;
    private SmsReplyActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tests expect storedReplies to start from no rows, and the DAO session is reached
        // through GreenDaoHelper.getInstance(), so the table is emptied here.
        GreenDaoHelper.getInstance().getDaoSession().getSmsReplyInfoDaoDao().deleteAll();
        watch = new StandInWatch(MAC);
        // The radio and the last MAC are set before MainService is built and given startCommand.
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // waitUntil gives up without failing after its tries, so this assert is what fails the
        // test if status 2 is never reached.
        waitUntil(() -> GlobalVariable.CONNECTION_STATUS == 2);
        assertEquals(2, GlobalVariable.CONNECTION_STATUS);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs pause, stop and destroy on the activity before the service is destroyed.
            controller.pause().stop().destroy();
        }
        service.destroy();
    }

    /**
     * The permission is set before the activity is built. With false, SEND_SMS is denied, and a
     * tap on the switch then opens the permission dialog instead of reaching the watch.
     */
    private void open(boolean smsPermission) {
        Application application = RuntimeEnvironment.getApplication();
        if (smsPermission) {
            shadowOf(application).grantPermissions(Manifest.permission.SEND_SMS);
        } else {
            shadowOf(application).denyPermissions(Manifest.permission.SEND_SMS);
        }
        controller = Robolectric.buildActivity(SmsReplyActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void switchOnTurnsRepliesOnInTheWatchAndShowsTheList() throws Exception {
        open(true);
        View list = activity.findViewById(R.id.mNestedScrollView);
        // The reply list stays hidden until replies are switched on.
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.sms_reply_switch).performClick();
        // waitUntil polls the stored switch; the watch flag and the toast are checked once it
        // turns true.
        waitUntil(() -> SPDao.getInstance().getSmsReplySwitch());

        assertTrue(watch.isSmsReplyEnabled());
        assertTrue(SPDao.getInstance().getSmsReplySwitch());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
        // no replies yet: the add button asks for the first one
        assertEquals("Add a custom reply", ((TextView) activity.findViewById(R.id.tv_add_button)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_custom_reply_sms_des).getVisibility());
    }

    @Test
    public void addEditMoveAndDeleteReachTheDatabaseAndTheWatchInOrder() throws Exception {
        open(true);
        // the list shows while replies are on
        activity.findViewById(R.id.sms_reply_switch).performClick();
        waitUntil(() -> SPDao.getInstance().getSmsReplySwitch());

        // Each addReply ends with the watch holding the earlier replies plus this one, in that
        // order.
        addReply("On my way");
        assertReplies("On my way");
        assertEquals("Add", ((TextView) activity.findViewById(R.id.tv_add_button)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_custom_reply_sms_des).getVisibility());

        addReply("In a meeting, call you later");
        assertReplies("On my way", "In a meeting, call you later");

        // touch the first row (its content, inside the swipe layout): the dialog holds its text,
        // which the user changes
        ((View) row(0).itemView.findViewById(R.id.tv_sms_content).getParent()).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText text = edit.findViewById(R.id.et_sms_content);
        assertEquals("On my way", text.getText().toString());
        text.setText("Driving, will call back");
        // The toast is cleared so that the success toast waitForWatch checks can only come from
        // this edit.
        ShadowToast.reset();
        edit.findViewById(R.id.tv_sms_confirm).performClick();
        assertFalse(edit.isShowing());
        // The edit replaces the first reply in place; the second keeps its position.
        waitForWatch("Driving, will call back", "In a meeting, call you later");
        assertReplies("Driving, will call back", "In a meeting, call you later");

        // hold the second row and drag it above the first, then let go
        DefaultItemTouchHelper touch = itemTouchHelper();
        RecyclerView.ViewHolder dragged = row(1);
        // Selecting with ACTION_STATE_DRAG starts the drag. onItemMove then moves row 1 onto row
        // 0's place and returns true.
        touch.getOnItemStateChangedListener().onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(touch.getOnItemMoveListener().onItemMove(dragged, row(0)));
        // moving only reorders the screen; the order is saved when the row is let go
        assertEquals(Arrays.asList("Driving, will call back", "In a meeting, call you later"), storedReplies());
        ShadowToast.reset();
        // Going back to ACTION_STATE_IDLE is the let-go step. It saves the new order to the
        // database and sends it to the watch.
        touch.getOnItemStateChangedListener().onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_IDLE);
        waitForWatch("In a meeting, call you later", "Driving, will call back");
        assertReplies("In a meeting, call you later", "Driving, will call back");
        // The screen's first row now shows the text that was second before the drag.
        assertEquals("In a meeting, call you later", rowText(0));

        // swipe the first row open, tap its delete item, confirm
        View deleteItem = ((android.view.ViewGroup) row(0).itemView.findViewById(R.id.swipe_right)).getChildAt(0);
        deleteItem.performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertEquals("Delete this reply?", ((TextView) delete.findViewById(R.id.tv_delete_comment1)).getText().toString());
        ShadowToast.reset();
        // After confirming, the delete reaches the watch through the same loading card and success
        // toast as add and edit.
        delete.findViewById(R.id.tv_delete_confirm).performClick();
        assertFalse(delete.isShowing());
        waitForWatch("Driving, will call back");
        assertReplies("Driving, will call back");
        // The adapter also drops to one item, matching the table and the watch.
        assertEquals(1, recycler().getAdapter().getItemCount());
    }

    @Test
    public void anEmptyReplyIsRefusedAndNothingIsSaved() throws Exception {
        open(true);
        activity.findViewById(R.id.rl_add_sms_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_sms_content);
        // the prompt is only a hint: confirming at once sends an empty text
        assertEquals("", text.getText().toString());
        assertEquals("Enter a custom reply", text.getHint().toString());

        dialog.findViewById(R.id.tv_sms_confirm).performClick();
        // idle runs 20 ms of the main looper so that a posted toast shows before it is read.
        idle();

        assertEquals("The reply cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(Collections.emptyList(), storedReplies());
        assertEquals(Collections.emptyList(), watch.getSmsReplies());
    }

    @Test
    public void aDuplicateReplyIsRefused() throws Exception {
        open(true);
        // The first copy goes through the full add path, so one row exists in both the table and
        // the watch.
        addReply("On my way");

        activity.findViewById(R.id.rl_add_sms_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sms_content)).setText("On my way");
        dialog.findViewById(R.id.tv_sms_confirm).performClick();
        idle();

        assertEquals("This reply already exists", ShadowToast.getTextOfLatestToast());
        // Still a single entry, so the duplicate reached neither the database nor the watch.
        assertReplies("On my way");
    }

    @Test
    public void aFourthReplyIsRefusedAtTheLimitOfThree() throws Exception {
        open(true);
        addReply("On my way");
        addReply("In a meeting");
        addReply("Driving");
        // Counted before the fourth tap to show that exactly one new dialog opens, the tip, and no
        // edit dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();

        activity.findViewById(R.id.rl_add_sms_reply).performClick();

        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("You can keep up to 3 custom replies. Delete one to add another.",
                ((TextView) tip.findViewById(R.id.tv_delete_comment1)).getText().toString());
        // The tip uses the delete dialog's layout with its confirm button hidden, so cancel is the
        // only way out.
        assertEquals(View.GONE, tip.findViewById(R.id.tv_delete_confirm).getVisibility());
        assertTrue(tip.findViewById(R.id.et_sms_content) == null);
        tip.findViewById(R.id.tv_delete_cancel).performClick();
        assertFalse(tip.isShowing());
        assertReplies("On my way", "In a meeting", "Driving");
    }

    @Test
    public void withoutSmsPermissionTheSwitchAsksForItAndTurnsOnWhenGranted() throws Exception {
        open(false);
        activity.findViewById(R.id.sms_reply_switch).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Allow", ((TextView) ask.findViewById(R.id.tv_double_confirm)).getText().toString());

        // Allow in the app's own dialog leads to the system permission request, which the shadow
        // activity records.
        ask.findViewById(R.id.tv_double_confirm).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Arrays.asList(Manifest.permission.SEND_SMS), Arrays.asList(request.requestedPermissions));
        // the user allows it in the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // Robolectric does not answer the request by itself, so the test grants SEND_SMS and calls
        // onRequestPermissionsResult with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> SPDao.getInstance().getSmsReplySwitch());

        assertTrue(watch.isSmsReplyEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mNestedScrollView).getVisibility());
    }

    @Test
    public void withoutSmsPermissionCancelOpensThePermissionSettings() throws Exception {
        open(false);
        activity.findViewById(R.id.sms_reply_switch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_cancel).performClick();

        assertEquals(PermissionSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPDao.getInstance().getSmsReplySwitch());
    }

    @Test
    public void withoutTheWatchTheSwitchSaysItIsNotConnected() throws Exception {
        open(true);
        // The started service is destroyed and replaced by one that is only created, never
        // started, so the screen finds no watch. tearDown then destroys this new service.
        service.destroy();
        service = Robolectric.buildService(MainService.class).create();

        activity.findViewById(R.id.sms_reply_switch).performClick();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("Your watch is not connected",
                ((TextView) notice.findViewById(R.id.tv_auto_quit_message)).getText().toString());
        // The watch never received the switch-on.
        assertFalse(watch.isSmsReplyEnabled());
    }

    /* taps add, types the text, confirms, and waits until the watch holds the new list */
    private void addReply(String content) throws Exception {
        // Captured before the tap: the watch's current replies with the new one appended.
        List<String> expected = new ArrayList<>(watch.getSmsReplies());
        expected.add(content);
        activity.findViewById(R.id.rl_add_sms_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sms_content)).setText(content);
        // Reset so the toast checked in waitForWatch belongs to this add.
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_sms_confirm).performClick();
        // The add dialog closes on confirm, which leaves the loading card as the latest dialog.
        assertFalse(dialog.isShowing());
        waitForWatch(expected.toArray(new String[0]));
    }

    /* the change went to the watch behind the loading card, which goes when the watch acked */
    private void waitForWatch(String... replies) throws Exception {
        // Taken as the latest dialog, so callers must call this right after the action that shows
        // the loading card, before any other dialog opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CustomCardProgressDialog);
        assertTrue(loading.isShowing());
        List<String> expected = Arrays.asList(replies);
        // Both must hold at once: the watch list equals the expected order and the card has
        // closed.
        waitUntil(() -> expected.equals(watch.getSmsReplies()) && !loading.isShowing());
        // Checked again after the wait, because waitUntil returns without failing when its tries
        // run out.
        assertEquals(expected, watch.getSmsReplies());
        assertFalse(loading.isShowing());
        assertEquals("Set successfully", ShadowToast.getTextOfLatestToast());
    }

    private void assertReplies(String... replies) {
        List<String> expected = Arrays.asList(replies);
        assertEquals(expected, storedReplies());
        assertEquals(expected, watch.getSmsReplies());
    }

    private List<String> storedReplies() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = GreenDaoHelper.getInstance().getDaoSession().getDatabase()
                .rawQuery("SELECT CONTENT FROM SMS_REPLY_INFO_DAO ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    private SwipeRecyclerView recycler() {
        return activity.findViewById(R.id.mRecyclerView);
    }

    private RecyclerView.ViewHolder row(int position) {
        // Idling first lets the RecyclerView lay out after an adapter change. A position with no
        // bound view holder fails the assert.
        idle();
        RecyclerView.ViewHolder holder = recycler().findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private String rowText(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.tv_sms_content)).getText().toString();
    }

    private DefaultItemTouchHelper itemTouchHelper() throws Exception {
        Field field = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        field.setAccessible(true);
        // The field name is looked up by string and must match the library's private member.
        return (DefaultItemTouchHelper) field.get(recycler());
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 300 rounds, each with 20 ms of looper time and 10 ms of real sleep, which is
        // about 3 s of real time at most. The real sleep lets threads outside the main looper move
        // on. It returns whether or not the condition became true.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
