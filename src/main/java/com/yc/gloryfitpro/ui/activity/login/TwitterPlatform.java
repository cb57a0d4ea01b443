/*
 * Wraps the Twitter Kit login for an Activity. The constructor initializes the SDK with this
 * class's auth config. login() then starts authorization through a TwitterAuthClient that is
 * created on first use, and the hosting Activity must forward its onActivityResult here so that
 * client can finish the flow. When a session is granted, the token values are kept in fields and
 * the account service is asked to verify the credentials. Only if that second call succeeds are
 * the values saved to SPDao and the listener told success; a failure at either stage calls
 * failed().
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.internal.CommonUtils;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;

import java.lang.ref.WeakReference;

//推特登录工具类
public class TwitterPlatform {
    private String TAG = "TwitterPlatform";
    static final String ERROR_MSG_NO_ACTIVITY = "TwitterLoginButton requires an activity. Override getActivity to provide the activity for this button.";
    private String openid = "";
    private String access_token = "";
    private String headUrl = "";
    private String userName = "";
    /**
     * Volatile so that the double-checked creation in getTwitterAuthClient hands other threads a
     * fully built client.
     */
    volatile TwitterAuthClient authClient;
    /**
     * Weak reference to the constructor's Activity. checkActivity rejects it when it has been
     * cleared or is finishing, before authorize is called.
     */
    final WeakReference<Activity> activityRef;
    Callback<TwitterSession> callback;//登录授权回调


    private Activity mContext;


    //自定义回调
    private TwitterLoginListener twitterLoginListener;

    public void setTwitterLoginListener(TwitterLoginListener twitterLoginListener) {
        this.twitterLoginListener = twitterLoginListener;
    }

    /**
     * initTwitter runs first, so Twitter.initialize has been applied before
     * TwitterCore.getInstance is touched.
     */
    public TwitterPlatform(Activity context) {
        this.mContext = context;
        /**
         * 初始化推特
         * */
        initTwitter();
        activityRef = new WeakReference<>(mContext);
        TwitterCore.getInstance();
    }

    /**
     * 初始化推特
     */
    private void initTwitter() {
        TwitterAuthConfig authConfig = new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        // The config turns on DEBUG-level logging and debug mode and carries the consumer key and
        // secret used for authorization.
        TwitterConfig config = new TwitterConfig.Builder(mContext)
                .logger(new DefaultLogger(Log.DEBUG))//log打印级别
                .twitterAuthConfig(authConfig)//授权登录信息
                .debug(true)//开启debug模式=true
                .build();
        Twitter.initialize(config);
    }

    //开始登录 Twitter
    public void login() {
        UteLog.e(TAG, "step1");

        // Login is two asynchronous stages: the authorize callback below receives the session, and
        // a nested verifyCredentials call must also succeed before success() is reported.
        setOnLoginByTwitterClick(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                UteLog.e(TAG, "step2");
                String userId = result.data.getUserId() + "";
                userName = result.data.getUserName();
                // The session's auth token is stored in openid and its secret in access_token;
                // these are the two values later written to SPDao.
                openid = result.data.getAuthToken().token;
                access_token = result.data.getAuthToken().secret;
                UteLog.i(TAG, "Twitter登录成功，userName=" + userName + ",userId=" + userId);
                AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
                // Arguments follow AccountService.verifyCredentials(includeEntities, skipStatus,
                // includeEmail): entities off, status skipped, email not requested.
                accountService.verifyCredentials(false, true, false).enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> result) {
                        UteLog.e(TAG, "step3");

                        String dataStr = "Name=" + result.data.name +
                                "\nscreenName=" + result.data.screenName +
                                "\nprofileImageUrl=" + result.data.profileImageUrl +
                                "\nprofileBannerUrl=" + result.data.profileBannerUrl +
                                "\ncreatedAt=" + result.data.createdAt +
                                "\ndescription=" + result.data.description +
                                "\nhashCode=" + result.data.hashCode() +
                                "\nemail=" + result.data.email +
                                "\nfriendsCount=" + result.data.friendsCount;

                        // The profile image URL of the verified user is kept in headUrl.
                        headUrl = result.data.profileImageUrl;

                        UteLog.i(TAG, "dataString=" + dataStr);
                        // The values are persisted only on this path, after verification has
                        // succeeded; a failed verification leaves SPDao untouched.
                        SPDao.getInstance().setOpenID(openid);
                        SPDao.getInstance().setAccessToken(access_token);

                        if (twitterLoginListener != null) {
                            twitterLoginListener.success();
                        }
                    }

                    @Override
                    public void failure(TwitterException e) {
                        UteLog.e(TAG, "step4");
                        UteLog.e(TAG, "login fail:" + e);
                        if (twitterLoginListener != null) {
                            twitterLoginListener.failed();
                        }
                    }
                });
            }

            @Override
            public void failure(TwitterException e) {
                UteLog.e(TAG, "step5");
                UteLog.e(TAG, "login fail:" + e);
                if (twitterLoginListener != null) {
                    twitterLoginListener.failed();
                }
            }
        });
    }

    public interface TwitterLoginListener {
        void success();

        void failed();
    }


    //触发授权登录
    public void setOnLoginByTwitterClick(Callback<TwitterSession> callback) {
        // The callback is stored first, and then both the callback and the Activity are checked
        // before authorize. Both checks go through CommonUtils.logOrThrowIllegalStateException
        // rather than a direct throw.
        this.callback = callback;
        //检查回调是否为空
        this.checkCallback(this.callback);

        //检查Activity
        this.checkActivity(this.activityRef.get());

        //发起授权
        this.getTwitterAuthClient().authorize(this.activityRef.get(), callback);
    }

    /**
     * 获取TwitterAuthClient，首次调用时创建
     */
    TwitterAuthClient getTwitterAuthClient() {
        // Double-checked locking. The unlocked null test avoids locking once the client exists,
        // and the second test inside the lock stops two threads from each creating one. The lock
        // used is the TwitterLoginButton class object.
        if (authClient == null) {
            //同步锁
            synchronized (TwitterLoginButton.class) {
                if (authClient == null) {
                    authClient = new TwitterAuthClient();
                }
            }
        }
        return authClient;
    }

    //检查回调
    private void checkCallback(Callback callback) {
        if (callback == null) {
            CommonUtils.logOrThrowIllegalStateException("Twitter", "Callback must not be null, did you call setCallback?");
        }

    }

    //检查Activity
    private void checkActivity(Activity activity) {
        // The Activity is rejected when the weak reference has been cleared (null) or the Activity
        // is already finishing.
        if (activity == null || activity.isFinishing()) {
            CommonUtils.logOrThrowIllegalStateException("Twitter", ERROR_MSG_NO_ACTIVITY);
        }
    }

    //授权结果回调
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //当前是否是登录
        if (requestCode == getTwitterAuthClient().getRequestCode()) {
            // Only results carrying the auth client's request code are passed on; results with
            // other request codes are ignored here.
            getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
        }
    }


}
