/*
 * Runs the login screen's e-mail and WeChat logins, which both finish in getKeyUserInfo. E-mail
 * login stores the e-mail as the open id, along with the returned token, and then fetches the user
 * info. WeChat login stores the WeChat id and token in SPDao. otherLoginGetKeyAndUserInfo then
 * reads them back from SPDao to get the user's key, and getKeyUserInfo runs after that. SPDao is
 * the shared state, so each write must come before the step that reads it. Every reply passes
 * through ResultObserver, which hides the loading and sends flag 1 to onSuccess.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModel;
import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatTokenResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.login.LoginView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    private static final String TAG = "LoginPresenter";
    /* the platform code of a WeChat login at the app's server */
    public static final int PLATFORM_WECHAT = 1;

    public LoginPresenter(LoginModel model, LoginView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void emailLogin(String email, String password) {
        mView.showLoading();
        mModel.emailLogin(email, password, mCompositeDisposable, new ResultObserver<LoginKeyResult>() {
            @Override
            void onSuccess(LoginKeyResult result) {
                // The e-mail doubles as the open id for an e-mail account.
                SPDao.getInstance().setOpenID(email);
                // Must come before getKeyUserInfo, which reads the token back from SPDao instead
                // of taking it from the result.
                SPDao.getInstance().setAccessToken(result.getRet().getAccess_token());
                saveUserAccount(email);
                getKeyUserInfo(result);
            }
        });
    }

    /* the platform's id and token are in SPDao already; the server gives the user's key */
    public void otherLoginGetKeyAndUserInfo(int platform) {
        mView.showLoading();
        // Both values are read at call time, so calling this before they are stored sends whatever
        // an earlier login left there.
        mModel.otherLogin(platform, SPDao.getInstance().getOpenID(), SPDao.getInstance().getAccessToken(),
                mCompositeDisposable, new ResultObserver<LoginKeyResult>() {
                    @Override
                    void onSuccess(LoginKeyResult result) {
                        getKeyUserInfo(result);
                    }
                });
    }

    public void saveUserAccount(String account) {
        SPDao.getInstance().setUserAccount(account);
    }

    /* WeChat's code gives the WeChat id and token, which then log in as platform 1 */
    public void getWechatAccessToken(String code) {
        mView.showLoading();
        mModel.getWechatAccessToken(code, mCompositeDisposable, new ResultObserver<WechatTokenResult>() {
            @Override
            void onSuccess(WechatTokenResult result) {
                SPDao.getInstance().setOpenID(result.getOpenid());
                SPDao.getInstance().setAccessToken(result.getAccess_token());
                otherLoginGetKeyAndUserInfo(PLATFORM_WECHAT);
            }
        });
    }

    /* stores the user's key, then the nickname and head portrait the server holds */
    private void getKeyUserInfo(LoginKeyResult result) {
        // The key comes from the login reply, but it is saved only after the user-info request
        // succeeds, so a failed info request keeps the previous user id.
        String userId = result.getRet().getId();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.getUserInfo(userId, accessToken, mCompositeDisposable, new ResultObserver<UserInfoResult>() {
            @Override
            void onSuccess(UserInfoResult info) {
                UteLog.i(TAG, "logged in as " + userId);
                SPDao.getInstance().setUserId(userId);
                // TextUtils.isEmpty is true for null and for "", so a missing nickname or portrait
                // leaves the stored one in place.
                if (!TextUtils.isEmpty(info.getRet().getNickname())) {
                    SPDao.getInstance().setPersonageNicks(info.getRet().getNickname());
                }
                if (!TextUtils.isEmpty(info.getRet().getHeadurl())) {
                    SPDao.getInstance().setPersonageHeadPortrait(info.getRet().getHeadurl());
                }
                mView.loginSuccess();
            }
        });
    }

    /* flag 1 is success; any other flag shows the server's message */
    private abstract class ResultObserver<T extends LoginBaseResult> extends BaseDisposableObserver<T> {
        abstract void onSuccess(T result);

        @Override
        public void onNext(T result) {
            // Dismissed before the flag check, so every showLoading is matched once; a chained
            // step such as getKeyUserInfo shows the loading again for its own request.
            mView.dismissLoading();
            if (result.getFlag() == 1) {
                onSuccess(result);
            } else {
                mView.showError(result.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.dismissLoading();
            // String.valueOf turns a null message into the text "null" rather than throwing.
            mView.showError(String.valueOf(e.getMessage()));
        }
    }
}
