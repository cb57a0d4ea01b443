/*
 * Adds sign-in through WeChat, QQ, Facebook, Google and Twitter to the login screens that extend
 * this activity. A subclass calls initOtherLoginConfig first, which builds each SDK client and its
 * success or failure callback; the per-provider login methods then start a flow using those
 * objects. Results come back through onActivityResult, which routes them by request code to the
 * matching SDK, or, for WeChat, through an EventBus event. Each success path writes the provider's
 * open id and access token to SPDao, and for some providers also the avatar, nickname or account,
 * before handing off to LoginPresenter with a provider code.
 */
package com.yc.gloryfitpro.ui.activity.login;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.entity.login.QqAuthorizationBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.presenter.login.LoginPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.login.LoginView;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic over the subclass's view binding; this activity is the LoginView that the LoginPresenter
 * reports back to.
 */
public abstract class LoginOtherActivity<T extends ViewBinding> extends BaseActivity<T, LoginPresenter> implements LoginView {

    private final String TAG = "LoginOtherActivity";
    /*facebook*/
    private CallbackManager callbackManager;
    /*google的监听*/
    private GoogleSignInHelper.OnGoogleSignInListener mGoogleSignInListener = null;

    /**
     * qq登录监听
     */
    private IUiListener loginListener;
    /**
     * qq登录
     */
    private Tencent mTencent;

    @Override
    public LoginPresenter getPresenter() {
        // Every success callback below reports through this presenter, which is built with a fresh
        // LoginModelImpl and this activity as its view.
        return new LoginPresenter(new LoginModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        // Must stay true, because the WeChat result only reaches onWechatLoginEvent through the
        // event bus.
        return true;
    }


    /**
     * Must run before any login method, because wechatLogin, qqLogin, facebookLogin, googleLogin
     * and twitterLogin use the api, mTencent, callbackManager, mGoogleSignInListener and
     * twitterPlatform fields set here, and calling one first would dereference null.
     */
    protected void initOtherLoginConfig() {
        //微信初始化
        initWechatLogin();
        //qq初始化
        initQQLogin();
        //facebook初始化
        initFacebookLogin();
        //google初始化
        initGoogleLogin();
        //twitter 初始化
        initTwitterLogin();
    }

    private TwitterPlatform twitterPlatform;

    /**
     * twitter登录初始化
     */
    private void initTwitterLogin() {
        twitterPlatform = new TwitterPlatform(this);
        twitterPlatform.setTwitterLoginListener(new TwitterPlatform.TwitterLoginListener() {
            @Override
            public void success() {
                // Twitter success passes provider code 3; failure does nothing, so the user gets
                // no message.
                mPresenter.otherLoginGetKeyAndUserInfo(3);
            }

            @Override
            public void failed() {
            }
        });

    }

    /**
     * google登录初始化
     */
    private void initGoogleLogin() {
        // Only builds the listener; googleLogin hands it to GoogleSignInHelper each time it runs.
        mGoogleSignInListener = new GoogleSignInHelper.OnGoogleSignInListener() {
            @Override
            public void OnGSignSuccess(GoogleSignInAccount googleSignInAccount) {
                // A null account is ignored without any message.
                if (googleSignInAccount != null) {
                    // The photo URL is optional, and when it is absent the stored head portrait
                    // keeps its old value.
                    if (googleSignInAccount.getPhotoUrl() != null) {
                        String url = googleSignInAccount.getPhotoUrl().toString();
                        UteLog.e("Google login Url=" + url);
                        SPDao.getInstance().setPersonageHeadPortrait(url);
                    }

                    String userid = googleSignInAccount.getId();
                    String token = googleSignInAccount.getIdToken();
                    SPDao.getInstance().setOpenID(userid);
                    SPDao.getInstance().setAccessToken(token);
                    // The account id becomes the open id and the ID token the access token; both
                    // are saved to SPDao before the email is saved as the account and the
                    // presenter is called with code 7.
                    mPresenter.saveUserAccount(googleSignInAccount.getEmail());
                    mPresenter.otherLoginGetKeyAndUserInfo(7);
                }
            }

            @Override
            public void OnGSignError(GoogleSignInResult googleSignInResult) {
                //登录失败
                UteLog.e("Google login OnGSignError  errorMessage=" + googleSignInResult);
            }
        };
    }


    /**
     * facebook登录初始化
     */
    private void initFacebookLogin() {
        // This same callbackManager must be the one fed in onActivityResult, or the Facebook
        // callback below never fires.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        UteLog.e("FB_login--onSuccess");
                        AccessToken accessToken = loginResult.getAccessToken();
                        //代表了用户对某个应用的唯一身份id，某个用户id在不同的应用中，id都不一样。
                        String userid = accessToken.getUserId();
                        //token  识别每一个登录的用户身份的一个令牌。
                        String token = accessToken.getToken();
                        UteLog.e("FB_login--accessToken=" + accessToken + ",userid=" + userid);

                        // When no current token or profile is loaded yet, only the id and token
                        // are stored, with no name, avatar or saved account.
                        boolean enableButtons = AccessToken.getCurrentAccessToken() != null;
                        Profile profile = Profile.getCurrentProfile();
                        UteLog.e("FB_login--enableButtons=" + enableButtons + ",profile=" + profile);
                        if (enableButtons && profile != null) {
                            //个人信息
                            String id = profile.getId();

                            // Asks for a 100 by 100 profile picture URL.
                            String url = profile.getProfilePictureUri(100, 100).toString();
                            String name = profile.getName();
                            SPDao.getInstance().setPersonageHeadPortrait(url);
                            SPDao.getInstance().setPersonageNicks(name);
                            mPresenter.saveUserAccount(id);
                            UteLog.e("FB_login--个人信息--name=" + name + "\nurl=" + url + "\nuserid=" + id);
                        }
                        // Stored whether or not a profile was found, then the presenter is called
                        // with code 5.
                        SPDao.getInstance().setOpenID(userid);
                        SPDao.getInstance().setAccessToken(token);

                        mPresenter.otherLoginGetKeyAndUserInfo(5);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error only log; the Facebook flow shows no loading indicator,
                        // so there is nothing to dismiss.
                        UteLog.e("FB_login--onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        UteLog.e("FB_login--onError,exception=" + exception);
                    }
                });
    }

    /**
     * 微信
     */
    protected void wechatLogin() {
        // The scope requests user info, and the state is the current time in milliseconds, so each
        // request carries a different value; the reply arrives later as a WechatLoginEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * qq登录
     */
    protected void qqLogin() {
        // When a session is already valid the call does nothing and no callback fires; otherwise
        // the loading shown here is cleared by the listener on error, cancel or a parse failure.
        if (!mTencent.isSessionValid()) {
            showLoading();
            mTencent.login(this, "all", loginListener);
        }
    }

    /**
     * facebook登录
     */
    protected void facebookLogin() {
        // Asks only for public_profile; the outcome reaches the callback registered in
        // initFacebookLogin through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    /**
     * google登录
     */
    protected void googleLogin() {
        // Re-initialises the helper with this activity and listener before each sign-in, so the
        // result is delivered to the current screen.
        GoogleSignInHelper.getInstance().init(this, mGoogleSignInListener);
        GoogleSignInHelper.getInstance().signIn(this);
    }

    /**
     * twitter登录
     */
    protected void twitterLogin() {
        twitterPlatform.login();
    }


    private IWXAPI api;

    /**
     * 微信登陆返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent wechatLogin) {
        UteLog.e(TAG, "微信登陆返回 wechatLogin = " + new Gson().toJson(wechatLogin));
        // Only the authorization code is used; the presenter takes it from here.
        mPresenter.getWechatAccessToken(wechatLogin.code);
    }

    /**
     * QQ登录
     */
    private void initQQLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                UteLog.e("QQ登录--onComplete");
                try {
                    // Any exception here, such as a null response or unparsable JSON, logs and
                    // hides the loading; on success the loading stays up and the presenter is
                    // called with code 0.
                    QqAuthorizationBean qqAuthorizationBean = new Gson().fromJson(response.toString(), QqAuthorizationBean.class);
                    String mOpenId = qqAuthorizationBean.getOpenid();
                    String accessToken = qqAuthorizationBean.getAccess_token();
                    SPDao.getInstance().setOpenID(mOpenId);
                    SPDao.getInstance().setAccessToken(accessToken);
                    mPresenter.otherLoginGetKeyAndUserInfo(0);
                } catch (Exception e) {
                    UteLog.e("QQ登录--onComplete 异常 = " + e.toString());
                    dismissLoading();
                }
            }

            @Override
            public void onError(UiError error) {
                UteLog.e("QQ登录--onError");
                dismissLoading();
            }

            @Override
            public void onCancel() {
                UteLog.e("QQ登录-onCancel");
                dismissLoading();
            }
        };
    }


    /**
     * 微信初始化
     */
    private void initWechatLogin() {
        // mContext comes from BaseActivity; the app id is registered right after the API is
        // created.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the base class first, then to every SDK whose request code matches;
        // the Google helper receives every result without filtering.
        super.onActivityResult(requestCode, resultCode, data);

        UteLog.e("onActivityResult--requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        //QQ 登录
        if (requestCode == 11101 || requestCode == 10102) {
            // Both QQ request codes are delivered to the same loginListener built in initQQLogin.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }

        //Facebook  登录的activity通过这个方法实现回调
        if (requestCode == 64206) {
            // Passes the result to the callback registered in initFacebookLogin.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            UteLog.e("FB_login--onActivityResult");
        }

        //google 登录
        GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == 140) {//twittwer login
            // Uses the twitterPlatform created in initTwitterLogin.
            twitterPlatform.onActivityResult(requestCode, resultCode, data);
        }
    }
}
