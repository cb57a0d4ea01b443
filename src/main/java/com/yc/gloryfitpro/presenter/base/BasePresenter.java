package com.yc.gloryfitpro.presenter.base;

import com.yc.gloryfitpro.ui.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<M, V extends BaseView> {
    protected M mModel;
    protected V mView;
    /* the screen's running requests, cleared by unSubscribe when the screen goes */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        mModel = model;
        mView = view;
    }

    public abstract void subscribe();

    public abstract void unSubscribe();
}
