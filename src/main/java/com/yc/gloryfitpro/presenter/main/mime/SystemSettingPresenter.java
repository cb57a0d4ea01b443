/*
 * Handles account deletion and the image disk cache clear for the settings screen. deleteAccount
 * shows a loading indicator and calls SystemSettingModel.deleteAccount. Each reply then leads to
 * one of two view outcomes: deletion success, or an error message. Both outcomes dismiss the
 * loading indicator first.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.SystemSettingModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.SystemSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class SystemSettingPresenter extends BasePresenter<SystemSettingModel, SystemSettingView> {

    public SystemSettingPresenter(SystemSettingModel model, SystemSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void deleteAccount(){
        mView.showLoading();
        mModel.deleteAccount(mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                // Flags 1 and -3 give the view the same result: loading is dismissed and success
                // is reported; -3 only adds an error log entry.
                if(baseResultBean.getFlag()==1){
                    mView.dismissLoading();
                    mView.deleteAccountSuccess();
                }else if(baseResultBean.getFlag() == -3){
                    mView.dismissLoading();
                    mView.deleteAccountSuccess();
                    UteLog.e("SystemSettingPresenter","注销账号出现 -3  ");
                }else{
                    // Any other flag becomes an ApiException that carries the flag and its message
                    // from NetErrorMessageUtils. It is passed to this observer's own onError, so
                    // reply failures and stream errors share one handler.
                    onError(new ApiException(baseResultBean.getFlag(), NetErrorMessageUtils.getNetErrorMessage(baseResultBean.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();

                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the view.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }



    /**
     * Public and fire-and-forget: the Integer the model emits is ignored.
     */
    public void clearImageDiskCache() {
        Context context = MyApplication.getContext();
        mModel.clearImageDiskCache(context, mCompositeDisposable,new BaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {

            }
        });
    }
}
