/*
 * Third-party sign-in from the login screen for five platforms, plus the avatar shown in the Mine
 * header. signIn taps a platform button and answers a PlatformSignInActivity page with the view
 * tagged allow, cancel or fail. The answer reaches the app as an activity result, or, for WeChat,
 * by opening WXEntryActivity with the intent that the page started. logsInAs then checks that the
 * stored openId and token belong to the account that the backend ties to that platform user.
 */
package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import standin.PlatformSignInActivity;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends LoginTestSupport {

    /* taps the platform's button and answers its sign-in page with allow, cancel or fail */
    private void signIn(LoginActivity login, int button, String answer) {
        login.findViewById(button).performClick();
        // WeChat does not use a result: login starts the page normally, and the page's answer is
        // carried on to WXEntryActivity.
        if (button == R.id.iv_login_wechat) {
            Intent toWechat = shadowOf(login).getNextStartedActivity();
            Activity page = open(PlatformSignInActivity.class, toWechat);
            page.getWindow().getDecorView().findViewWithTag(answer).performClick();
            open(WXEntryActivity.class, shadowOf(page).getNextStartedActivity());
        } else {
            Activity page = openForResult(login, PlatformSignInActivity.class);
            page.getWindow().getDecorView().findViewWithTag(answer).performClick();
            returnResult(login, page);
        }
    }

    /**
     * platform is the code the backend keys its platform users by. The account found for the
     * stored openId must equal the stored user id.
     */
    private void logsInAs(int button, int platform) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        signIn(login, button, "allow");
        waitFor(login::isFinishing);
        String openId = SPDao.getInstance().getOpenID();
        assertFalse(openId.isEmpty() || SPDao.getInstance().getAccessToken().isEmpty());
        assertEquals(SPDao.getInstance().getUserId(), backend.accounts().accountOfPlatformUser(platform, openId));
    }

    @Test
    public void qqLogsIn() throws Exception {
        logsInAs(R.id.iv_login_qq, 0);
    }

    @Test
    public void wechatLogsInThroughWxEntryActivity() throws Exception {
        logsInAs(R.id.iv_login_wechat, LoginPresenter.PLATFORM_WECHAT);
    }

    @Test
    public void facebookLogsIn() throws Exception {
        logsInAs(R.id.iv_login_facebook, 5);
        assertFalse(SPDao.getInstance().getPersonageNicks().isEmpty());
    }

    @Test
    public void googleLogsIn() throws Exception {
        logsInAs(R.id.iv_login_google, 7);
        assertTrue(SPDao.getInstance().getUserAccount().endsWith("@gmail.com"));
    }

    @Test
    public void twitterLogsIn() throws Exception {
        logsInAs(R.id.iv_login_twitter, 3);
    }

    /* the width of the avatar the Mine header shows once it has loaded */
    private void mineHeaderShowsAvatar(int width) throws Exception {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so requireView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ImageView head = mine.requireView().findViewById(R.id.person_head);
        // Waits for a bitmap of exactly this width; the two avatars differ in size (9 and 11), so
        // the second wait cannot pass on the first picture.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == width);
    }

    private static byte[] png(int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank square image of the given width and height, PNG-encoded so the backend can serve
        // it like an uploaded file.
        Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /* real pixels: the pictures are decoded as on a phone */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void avatarsTheServerHoldsOrFacebookGivesShowOnTheMineHeader() throws Exception {
        backend.accounts().addAccount("amy@example.com", "pass123");
        backend.putFile("heads/amy.png", png(9));
        // The head URL points at the backend's own file path built from server_base_url, so the
        // Mine header fetches the image from the test server.
        String files = RuntimeEnvironment.getApplication().getString(R.string.server_base_url) + "files/";
        backend.accounts().setHeadurl("amy@example.com", files + "heads/amy.png");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_email_account, "amy@example.com");
        type(login, R.id.et_password, "pass123");
        login.findViewById(R.id.but_login).performClick();
        waitFor(login::isFinishing);
        mineHeaderShowsAvatar(9);

        logsInAs(R.id.iv_login_facebook, 5);
        // The Facebook picture is served under the signed-in openId, so the header shows it only
        // after looking it up by that id.
        backend.putFile("facebook/" + SPDao.getInstance().getOpenID() + "/picture", png(11));
        mineHeaderShowsAvatar(11);
    }

    @Test
    public void cancelledOrFailedSignInsStoreNothing() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        int[] buttons = {R.id.iv_login_qq, R.id.iv_login_wechat, R.id.iv_login_facebook, R.id.iv_login_google, R.id.iv_login_twitter};
        for (int button : buttons) {
            // All ten attempts run on the same login screen, so a failed or cancelled attempt must
            // leave it usable for the next one.
            signIn(login, button, "cancel");
            signIn(login, button, "fail");
        }
        // Advances the looper for any late work before checking that the progress overlay is
        // hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, login.findViewById(R.id.fl_progress_p).getVisibility());
        assertFalse(login.isFinishing());
        assertTrue(SPDao.getInstance().getOpenID().isEmpty() && !SPDao.getInstance().isLogin());
    }
}
