/*
 * Tests that the register screen's links open the privacy-policy and user-agreement pages, each
 * loading the HTML the backend serves for it. They also check that the clickable spans inside the
 * consent sentence each lead to the matching page. With no active network, a no-network dialog
 * appears instead and no page opens.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.login.RegisterActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest extends LoginTestSupport {

    /* taps the link on the register screen and opens the page it asked for */
    private String pageFrom(RegisterActivity register, int link, Class<? extends AgreementActivity> page) throws Exception {
        // The click only records the started intent. Its target class is checked before the page
        // is built from it.
        register.findViewById(link).performClick();
        Intent started = shadowOf(register).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Page content loads asynchronously, so the test waits for the first loadDataWithBaseURL
        // and returns the data it was given.
        WebView web = open(page, started).findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void registerScreenOpensBothPagesWithTheServersText() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        // The expected text is whatever the backend serves for that file name, so the test follows
        // the backend's content.
        assertEquals(backend.accounts().page("privacy_policy.html"),
                pageFrom(register, R.id.tv_privacy_policy_txt, PrivacyPolicyActivity.class));
        assertEquals(backend.accounts().page("user_agreement.html"),
                pageFrom(register, R.id.tv_user_agreement_txt, UserAgreementActivity.class));
    }

    @Test
    public void agreementSentenceLinksOpenTheirPages() {
        RegisterActivity register = open(RegisterActivity.class, null);
        TextView sentence = register.findViewById(R.id.tv_check_privacy_policy);
        Spanned text = (Spanned) sentence.getText();
        // The text each span covers decides the expected page: the privacy_policy_login string
        // means the privacy page, and any other span means the user agreement.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // onClick is called directly with the sentence view, as a tap on that span would do.
            link.onClick(sentence);
            Class<?> page = words.equals(register.getString(R.string.privacy_policy_login))
                    ? PrivacyPolicyActivity.class : UserAgreementActivity.class;
            assertEquals(page.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        }
        // Exactly two spans must exist. Without this, a sentence with no spans would pass the loop
        // having checked nothing.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogShowsInstead() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        RegisterActivity register = open(RegisterActivity.class, null);

        register.findViewById(R.id.tv_privacy_policy_txt).performClick();

        // Nothing is started, so the page never opens.
        assertNull(shadowOf(register).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog must be a CustomAutoQuitDialog and must still be showing.
        assertTrue(dialog instanceof CustomAutoQuitDialog && dialog.isShowing());
        assertEquals(register.getString(R.string.no_network),
                ((TextView) dialog.findViewById(R.id.tv_auto_quit_message)).getText().toString());
    }
}
