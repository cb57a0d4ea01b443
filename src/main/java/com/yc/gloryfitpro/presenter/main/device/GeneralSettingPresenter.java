/*
 * Each setter passes the value to the model with the inherited disposable container and an
 * observer. The observer returns both the watch's answer and the value that was asked for, so the
 * view knows what to store without keeping the value itself. Only the language list and the
 * factory reset show a loading state, and both hide it before their result is handed over.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.GeneralSettingModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.GeneralSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;

import java.util.List;

/**
 * Sends each general setting to the watch and hands the answer, with the value sent, to the view
 * on the main thread. The screen stores on success.
 */
public class GeneralSettingPresenter extends BasePresenter<GeneralSettingModel, GeneralSettingView> {

    public GeneralSettingPresenter(GeneralSettingModel model, GeneralSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void querySupportLanguageList() {
        mView.showLoading();
        mModel.querySupportLanguageList(mCompositeDisposable, new BaseDisposableObserver<List<Integer>>() {
            @Override
            public void onNext(List<Integer> languages) {
                mView.dismissLoading();
                mView.querySupportLanguageListResult(languages);
            }
        });
    }

    public void setDeviceLanguage(int language) {
        mModel.setDeviceLanguage(language, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // The language comes back with the flag, so the screen can store it only when
                // isSuccess is true.
                mView.setDeviceLanguageResult(isSuccess, language);
            }
        });
    }

    public void setDoNotDisturb(DoNotDisturbInfo info) {
        mModel.setDoNotDisturb(info, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // The same info object the caller passed is handed back, not a new one.
                mView.setDoNotDisturbResult(isSuccess, info);
            }
        });
    }

    /**
     * start is passed through unchanged. Unlike the setters, only the flag comes back, because
     * there is no setting to store.
     */
    public void findWatch(boolean start) {
        mModel.findWatch(start, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.findWatchResult(isSuccess);
            }
        });
    }

    public void setFindPhoneSwitch(boolean open) {
        mModel.setFindPhoneSwitch(open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // open is the requested state, returned so the view keeps the switch and the
                // stored value in step with the watch.
                mView.setFindPhoneSwitchResult(isSuccess, open);
            }
        });
    }

    public void setRemoteCameraSwitch(boolean open) {
        mModel.setRemoteCameraSwitch(open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setRemoteCameraSwitchResult(isSuccess, open);
            }
        });
    }

    /**
     * No range is checked here; the value goes out as given and comes back with the flag.
     */
    public void setScreenOffTime(int seconds) {
        mModel.setScreenOffTime(seconds, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setScreenOffTimeResult(isSuccess, seconds);
            }
        });
    }

    public void setRaiseToWake(boolean open) {
        mModel.setRaiseToWake(open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setRaiseToWakeResult(isSuccess, open);
            }
        });
    }

    /**
     * Shows loading before the request and dismisses it ahead of the result, so the view reacts to
     * the reset with no loading on screen.
     */
    public void resetFactory() {
        mView.showLoading();
        mModel.resetFactory(mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.dismissLoading();
                mView.resetFactoryResult(isSuccess);
            }
        });
    }
}
