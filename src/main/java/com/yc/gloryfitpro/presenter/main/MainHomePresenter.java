/*
 * Asks the model to sync the watch's health records and hands the outcome to the view. Only a
 * successful sync starts the sport-data upload, so a failed pass sends nothing to the server.
 * Calls made through the inherited disposable container are dropped by unSubscribe.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.presenter.upload.UploadSportDataPresenter;
import com.yc.gloryfitpro.model.main.MainHomeModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/* The Home tab: syncs the watch's records into the database its cards read */
public class MainHomePresenter extends BasePresenter<MainHomeModel, MainHomeView> {

    public MainHomePresenter(MainHomeModel model, MainHomeView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void syncHealthData() {
        mModel.syncHealthData(mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.syncHealthDataResult(isSuccess);
                // The upload starts only after the view has been told, and only when isSuccess is
                // true; on false the view still hears the failure.
                if (isSuccess) {
                    UploadSportDataPresenter.getInstance().startUploadData();
                }
            }
        });
    }
}
