/*
 * Tests the profile editing screen end to end. A signed-in account exists on the test backend, a
 * test watch is bound as the BLE radio, MainService is connected to it, and the mine page opens
 * the profile screen for a result. Each field is edited through its dialog and then checked in
 * SPDao and on the backend. Once the result returns to the host, it is also checked on the watch
 * and in the mine page header. A second test uses a refused token and expects nothing stored and
 * no result.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class PersonageActivityTest extends LoginTestSupport {
    /**
     * The watch's address. It is also saved as the last connected device so that the service
     * started in the test finds it.
     */
    private static final String MAC = "C0:FF:EE:00:00:19";
    private ServiceController<MainService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Clicks the row, takes the newest alert dialog, types the value into it and presses the
     * positive button.
     */
    private static void enter(PersonageActivity screen, int row, String value) {
        screen.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_personage_value)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editedProfileReachesTheServerThePhoneTheHeaderAndTheWatch() throws Exception {
        backend.accounts().addAccount("runner@example.com", "secret1");
        // The two entries are used below as the user id and the access token.
        String[] key = backend.accounts().signIn("runner@example.com");
        SPDao.getInstance().setUserId(key[0]);
        SPDao.getInstance().setAccessToken(key[1]);
        StandInWatch watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        // Waits for GlobalVariable.CONNECTION_STATUS to become 2 before any screen is opened.
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs the fragment's posted work before the avatar area is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.requireView().findViewById(R.id.vTopLeft).performClick();
        PersonageActivity screen = openForResult(host, PersonageActivity.class);

        enter(screen, R.id.rl_nickname, "Runner 7");
        waitFor(() -> "Runner 7".equals(SPDao.getInstance().getPersonageNicks()));
        enter(screen, R.id.rl_height, "180");
        waitFor(() -> SPDao.getInstance().getPersonageHeight() == 180);
        enter(screen, R.id.rl_weight, "."); // not a number: ignored, the screen stays
        enter(screen, R.id.rl_weight, "72.5");
        waitFor(() -> SPDao.getInstance().getPersonageWeight() == 72.5f);
        // the field holds nine digits, so an age too long for an int cannot reach the parse
        enter(screen, R.id.rl_age, "99999999999");
        // Eleven digits are typed, but only the first nine, 999999999, are kept. That fits an int
        // (maximum 2147483647), and the backend stores it as that string.
        waitFor(() -> "999999999".equals(backend.accounts().profileOf(key[0], "age")));
        // A normal age afterwards shows the screen still accepts edits after the long one.
        enter(screen, R.id.rl_age, "41");
        waitFor(() -> SPDao.getInstance().getPersonageAge() == 41);

        // An 8x8 JPEG in the cache directory serves as the picked image; its width is checked in
        // the header at the end.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.rl_head).performClick();
        // Choosing the album starts an activity for a result, which is answered with the file's
        // URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.albumon).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // getFile may throw while the upload is pending, so an exception counts as not there yet.
        waitFor(() -> {
            try {
                return backend.getFile("heads/" + key[0] + ".jpg") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("Runner 7", backend.accounts().nicknameOf(key[0]));
        assertEquals("180", backend.accounts().profileOf(key[0], "stature"));
        assertEquals("72.5", backend.accounts().profileOf(key[0], "weight"));
        assertEquals("41", backend.accounts().profileOf(key[0], "age"));
        assertNotNull(SPDao.getInstance().getPersonageHeadPortrait());

        screen.finish();
        // Hands the finished screen's result back to the host, which is what sends the profile on
        // to the watch.
        returnResult(host, screen);
        // Index 2 holds the height, 180. Waiting on it ensures the watch received the new values
        // before the whole array is compared.
        waitFor(() -> watch.getUserPhysical()[2] == 180);
        assertArrayEquals(new int[]{1, 41, 180, 73}, watch.getUserPhysical()); // 72.5 kg rounded
        assertEquals("Runner 7", ((TextView) fragment.requireView().findViewById(R.id.person_name)).getText().toString());
        android.widget.ImageView avatar = fragment.requireView().findViewById(R.id.person_head);
        // A width of 8 shows that the header displays the picked image.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void refusedChangeIsNotStored() throws Exception {
        backend.accounts().addAccount("runner@example.com", "secret1");
        String[] key = backend.accounts().signIn("runner@example.com");
        SPDao.getInstance().setUserId(key[0]);
        // The token is replaced with one the backend refuses.
        SPDao.getInstance().setAccessToken("stale");
        PersonageActivity screen = open(PersonageActivity.class, new Intent());
        enter(screen, R.id.rl_height, "180");
        // There is no success signal to wait on, so the test runs about 30 rounds of 20 ms looper
        // time plus 10 ms real sleep to let any reply arrive.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // The height stays at 170, untouched by the refused edit.
        assertEquals(170, SPDao.getInstance().getPersonageHeight());
        assertEquals(null, backend.accounts().profileOf(key[0], "stature"));
        // A result code of 0 is Activity.RESULT_CANCELED, so no result was set.
        assertEquals(0, shadowOf(screen).getResultCode());
    }
}
