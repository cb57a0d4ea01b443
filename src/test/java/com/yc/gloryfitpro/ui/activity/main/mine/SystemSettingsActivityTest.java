/*
 * Tests the system settings screen. Deleting the account after confirming the dialog is checked
 * with a valid token and with a token the backend refuses. Clearing the cache is checked against
 * an image file on disk.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingsActivityTest extends LoginTestSupport {

    /**
     * Creates an account on the backend, signs it in, stores its id and token as the logged-in
     * user, and only then opens the screen.
     */
    private SystemSettingsActivity signedInScreen() {
        backend.accounts().addAccount("runner@example.com", "secret1");
        String[] key = backend.accounts().signIn("runner@example.com");
        SPDao.getInstance().setUserId(key[0]);
        SPDao.getInstance().setAccessToken(key[1]);
        return open(SystemSettingsActivity.class, new Intent());
    }

    /**
     * Clicks delete and confirms with the positive button of the newest alert dialog.
     */
    private static void confirmDelete(SystemSettingsActivity screen) {
        screen.findViewById(R.id.tv_delete_account).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deleteAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        SystemSettingsActivity screen = signedInScreen();
        confirmDelete(screen);
        // The screen finishing marks the end of the delete flow; only after that are the server
        // account and the login state checked.
        waitFor(screen::isFinishing);
        assertFalse(backend.accounts().hasAccount("runner@example.com"));
        assertFalse(SPDao.getInstance().isLogin());
    }

    @Test
    public void refusedDeleteShowsTheServersErrorAndStaysLoggedIn() throws Exception {
        SystemSettingsActivity screen = signedInScreen();
        // The token is replaced after sign-in, so the backend refuses the delete.
        SPDao.getInstance().setAccessToken("stale");
        confirmDelete(screen);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the server's error text.
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.accounts().hasAccount("runner@example.com"));
        assertTrue(SPDao.getInstance().isLogin());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        // A three-byte file is placed in image_manager_disk_cache under the cache directory.
        // Clearing must delete it; no sign-in is needed for this.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        File image = new File(cache, "avatar.0");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        SystemSettingsActivity screen = open(SystemSettingsActivity.class, new Intent());
        screen.findViewById(R.id.tv_clear_cache).performClick();
        waitFor(() -> !image.exists());
    }
}
