/*
 * Email-and-password login against the test backend. A correct password closes the login screen
 * and stores the session; a wrong one keeps the screen open, stores nothing and shows the server's
 * own error text as a toast.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends LoginTestSupport {

    @Test
    public void rightPasswordLogsInAndStoresKeyAndToken() throws Exception {
        backend.accounts().addAccount("amy@example.com", "pass123");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_email_account, "amy@example.com");
        type(login, R.id.et_password, "pass123");
        login.findViewById(R.id.but_login).performClick();

        // Finishing is the sign of success; waitFor fails the test if it doesn't happen in time.
        waitFor(login::isFinishing);
        assertTrue(SPDao.getInstance().isLogin());
        assertFalse(SPDao.getInstance().getAccessToken().isEmpty());
        assertEquals("amy", SPDao.getInstance().getPersonageNicks());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        backend.accounts().addAccount("amy@example.com", "pass123");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_email_account, "amy@example.com");
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.but_login).performClick();

        // The toast text is the server's message, not a string resource, so the app passes it
        // through as it is.
        waitFor(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || SPDao.getInstance().isLogin());
    }
}
