/*
 * Loads an HTML page by path through the model and shows it in the view, with a loading indicator
 * around the request. Success and failure each dismiss the indicator before showing their result.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import com.yc.gloryfitpro.model.main.mime.AgreementModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.AgreementView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class AgreementPresenter extends BasePresenter<AgreementModel, AgreementView> {

    public AgreementPresenter(AgreementModel model, AgreementView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getPage(String path) {
        // The indicator is shown before the request starts; both outcomes below close it.
        mView.showLoading();
        mModel.getPage(path, mCompositeDisposable, new BaseDisposableObserver<String>() {
            @Override
            public void onNext(String html) {
                mView.dismissLoading();
                mView.showPage(html);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissLoading();
                // String.valueOf turns a missing message into the text "null" instead of passing
                // null to the view.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }
}
