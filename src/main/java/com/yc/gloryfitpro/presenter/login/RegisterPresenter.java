/*
 * Runs registration in two steps: checkEmailIsExistAndSendCaptcha has a captcha mailed, then
 * register sends the e-mail, captcha and password. Both steps go through ResultObserver, which
 * takes the plain LoginBaseResult because only flag and msg are needed. Flag 1 calls the step's
 * onSuccess; any other flag shows the server's message.
 */
package com.yc.gloryfitpro.presenter.login;

import com.yc.gloryfitpro.model.login.RegisterModel;
import com.yc.gloryfitpro.net.entity.result.login.LoginBaseResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.login.RegisterView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> {

    public RegisterPresenter(RegisterModel model, RegisterView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes the running requests but leaves the composite usable, so later requests
        // from this presenter can still be added to it.
        mCompositeDisposable.clear();
    }

    /* the server refuses an e-mail it already holds; otherwise it mails a captcha */
    public void checkEmailIsExistAndSendCaptcha(String email) {
        mView.showLoading();
        mModel.checkEmailIsExistAndSendCaptcha(email, mCompositeDisposable, new ResultObserver() {
            @Override
            void onSuccess() {
                mView.getEmailCaptchaSuccess();
            }
        });
    }

    public void register(String email, String captcha, String password) {
        mView.showLoading();
        mModel.register(email, captcha, password, mCompositeDisposable, new ResultObserver() {
            @Override
            void onSuccess() {
                // A successful register is reported to the view as checkEmailCaptchaSuccess.
                mView.checkEmailCaptchaSuccess();
            }
        });
    }

    /* flag 1 is success; any other flag shows the server's message */
    private abstract class ResultObserver extends BaseDisposableObserver<LoginBaseResult> {
        abstract void onSuccess();

        @Override
        public void onNext(LoginBaseResult result) {
            mView.dismissLoading();
            if (result.getFlag() == 1) {
                onSuccess();
            } else {
                mView.showError(result.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.dismissLoading();
            // A null message is shown as the text "null".
            mView.showError(String.valueOf(e.getMessage()));
        }
    }
}
