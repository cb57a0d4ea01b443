/*
 * Registration through RegisterActivity against the test backend. The captcha sent by the backend
 * is read from its outbox. A successful registration returns REGISTER_RESULT_CODE to the login
 * screen, which then logs in. Checks made on the device refuse a request before any mail is sent,
 * and the server refuses a wrong captcha or an email that is already registered.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends LoginTestSupport {
    private static final String EMAIL = "new.user@example.com";

    /**
     * Opens a fresh register screen with the email typed in. Agreement is given by tapping the
     * privacy-policy checkbox once, and only when agree is true.
     */
    private RegisterActivity fill(String email, boolean agree) {
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.et_email_account, email);
        if (agree) {
            register.findViewById(R.id.iv_check_privacy_policy).performClick();
        }
        return register;
    }

    @Test
    public void registeredAccountComesBackToLoginWhichLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_register).performClick();
        // The register link started the screen for a result; this opens it with that request's
        // intent, so finishing it can answer the login screen.
        RegisterActivity register = openForResult(login, RegisterActivity.class);
        type(register, R.id.et_email_account, EMAIL);
        register.findViewById(R.id.iv_check_privacy_policy).performClick();

        register.findViewById(R.id.tv_get_captcha).performClick();
        // The countdown appearing is the sign the captcha request came back; the checks below then
        // confirm that exactly one mail went out.
        waitFor(() -> register.findViewById(R.id.tv_get_captcha_countdown).getVisibility() == View.VISIBLE);
        assertEquals(1, backend.accounts().outbox(EMAIL).size());
        assertEquals(View.INVISIBLE, register.findViewById(R.id.tv_get_captcha).getVisibility());

        // The outbox entry is the captcha code itself, so it is typed in as the user would type
        // it.
        type(register, R.id.et_captcha, backend.accounts().outbox(EMAIL).get(0));
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password2, "secret1");
        register.findViewById(R.id.but_register).performClick();
        waitFor(register::isFinishing);
        assertTrue(backend.accounts().hasAccount(EMAIL));
        assertEquals(RegisterActivity.REGISTER_RESULT_CODE, shadowOf(register).getResultCode());

        // Gives the login screen its result, which it answers by logging in with the new account.
        returnResult(login, register);
        waitFor(login::isFinishing);
        assertFalse(SPDao.getInstance().getUserId().isEmpty());
        assertEquals(EMAIL, SPDao.getInstance().getUserAccount());
        assertEquals("new.user", SPDao.getInstance().getPersonageNicks());
    }

    /**
     * All three refusals are checked right after the click, with no waitFor, because each is
     * decided on the device before any request is made.
     */
    @Test
    public void refusalsBeforeAnyRequest() {
        RegisterActivity register = fill(EMAIL, false);
        register.findViewById(R.id.tv_get_captcha).performClick();
        assertEquals(register.getString(R.string.tip_select_privacy_policy), ShadowToast.getTextOfLatestToast());

        // An address with no dot after the @ sign is refused, and no captcha mail goes out.
        register = fill("new.user@example", true);
        register.findViewById(R.id.tv_get_captcha).performClick();
        assertEquals(register.getString(R.string.fb_content_4), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.accounts().outbox("new.user@example").isEmpty());

        register = fill(EMAIL, true);
        type(register, R.id.et_captcha, "123456");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password2, "secret2");
        // The passwords differ ("secret1" against "secret2"), so registering stops before any
        // server call and the outbox stays empty.
        register.findViewById(R.id.but_register).performClick();
        assertEquals(register.getString(R.string.password_inconsistency), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.accounts().outbox(EMAIL).isEmpty());
    }

    @Test
    public void serverRefusesAWrongCaptchaAndAKnownEmail() throws Exception {
        RegisterActivity register = fill(EMAIL, true);
        register.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> !backend.accounts().outbox(EMAIL).isEmpty());
        // Chooses a code that surely differs from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        String wrong = backend.accounts().outbox(EMAIL).get(0).equals("000000") ? "111111" : "000000";
        type(register, R.id.et_captcha, wrong);
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password2, "secret1");
        register.findViewById(R.id.but_register).performClick();
        waitFor(() -> "Wrong captcha".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing() || backend.accounts().hasAccount(EMAIL));

        backend.accounts().addAccount("known@example.com", "pw");
        RegisterActivity again = fill("known@example.com", true);
        again.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the known address before sending any captcha.
        assertTrue(backend.accounts().outbox("known@example.com").isEmpty());
    }
}
