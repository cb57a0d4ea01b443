/*
 * Does no work of its own: it only ties the sport tab's model and view together and clears the
 * inherited disposable container when unsubscribed.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainSportView;

public class MainSportPresenter extends BasePresenter<MainSportModelImpl, MainSportView> {

    public MainSportPresenter(MainSportModelImpl model, MainSportView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
