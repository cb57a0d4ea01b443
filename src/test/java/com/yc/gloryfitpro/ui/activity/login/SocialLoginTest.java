package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.PlatformSignInActivity;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest extends LoginTestSupport {

    /* taps the platform's button and answers its sign-in page with allow, cancel or fail */
    private void signIn(LoginActivity login, int button, String answer) {
        login.findViewById(button).performClick();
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

    @Test
    public void cancelledOrFailedSignInsStoreNothing() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        int[] buttons = {R.id.iv_login_qq, R.id.iv_login_wechat, R.id.iv_login_facebook, R.id.iv_login_google, R.id.iv_login_twitter};
        for (int button : buttons) {
            signIn(login, button, "cancel");
            signIn(login, button, "fail");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, login.findViewById(R.id.fl_progress_p).getVisibility());
        assertFalse(login.isFinishing());
        assertTrue(SPDao.getInstance().getOpenID().isEmpty() && !SPDao.getInstance().isLogin());
    }
}
