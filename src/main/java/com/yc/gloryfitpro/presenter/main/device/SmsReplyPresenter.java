/*
 * Keeps the quick-reply texts in the database through the model and sends them to the watch. The
 * query returns its list directly to the caller. Turning the feature on or off returns the flag
 * with the value asked for. The content transfer reports progress through the listener the screen
 * supplies, and this presenter steps in only on failure.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.main.device.SmsReplyModel;
import com.yc.gloryfitpro.model.main.device.SmsReplyModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.SmsReplyView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.List;

public class SmsReplyPresenter extends BasePresenter<SmsReplyModel, SmsReplyView> {

    /**
     * Takes the concrete model type, while the base class is typed on the SmsReplyModel interface.
     */
    public SmsReplyPresenter(SmsReplyModelImpl model, SmsReplyView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public List<SmsReplyInfoDao> querySmsReplyInfoDao() {
        return mModel.querySmsReplyInfoDao();
    }

    /**
     * Saves one entry; the overload below saves a whole list.
     */
    public void saveSmsReplyInfoDao(SmsReplyInfoDao smsReplyInfoDao) {
        mModel.saveSmsReplyInfoDao(smsReplyInfoDao);
    }

    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> smsReplyInfoList) {
        mModel.saveSmsReplyInfoDao(smsReplyInfoList);
    }

    public void setSmsReplyEnable(boolean enable) {
        mModel.setSmsReplyEnable(enable, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // enable comes back with the flag, so the screen can store it only on success.
                mView.setSmsReplyEnableResult(isSuccess, enable);
            }
        });
    }

    /**
     * Shows loading for the transfer; the listener hears the SDK's state and progress on the SDK's
     * thread, and the screen ends the loading when it hears state 2 (finished). A transfer the
     * watch did not ack ends the loading here with the failure.
     */
    public void syncSmsReplyContent(List<SmsReplyInfoDao> smsReplyInfoList, SmsReplySyncListener listener) {
        mView.showLoading();
        mModel.syncSmsReplyContent(smsReplyInfoList, listener, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                if (!isSuccess) {
                    mView.dismissLoading();
                    // The error text shown is the string resource setting_fail.
                    mView.showError(StringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }
}
