/*
 * Runs three server checks for the main screen, each through the model with the user id and tokens
 * that SPDao holds: whether a newer app version exists, whether the login token is still accepted,
 * and the blood-pressure algorithm's token. A refreshed algorithm token is written back to SPDao.
 * activeElbsAlgorithm reads the token from there, so it uses whatever is stored when it is called;
 * a refresh still in flight is not awaited.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.main.ElbpTokenResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/* The main screen's checks at the server: a newer app, a login token still accepted, the blood-pressure algorithm's token */
public class MainPresenter extends BasePresenter<MainModelImpl, MainView> {
    private static final String TAG = "MainPresenter";

    public MainPresenter(MainModelImpl model, MainView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The result goes to the view unchecked; any flag inside it is read there.
     */
    public void getAppNewVersion() {
        mModel.getAppUpdate(new GetAppVersionRequest(), mCompositeDisposable, new BaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult result) {
                mView.showGetAppVersionResult(result);
            }
        });
    }

    /* only a logged-in user has a token to check */
    public void checkLoginTokenUseful() {
        SPDao sp = SPDao.getInstance();
        if (!sp.isLogin()) {
            return;
        }
        mModel.checkLoginToken(sp.getUserId(), sp.getAccessToken(), mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // Any flag other than 1 counts as rejected, so the view is told the login is no
                // longer valid.
                if (result.getFlag() != 1) {
                    mView.loginTokenIsUnuseful();
                }
            }
        });
    }

    public void refreshElbpToken() {
        SPDao sp = SPDao.getInstance();
        mModel.refreshElbpToken(sp.getUserId(), sp.getAccessToken(), mCompositeDisposable, new BaseDisposableObserver<ElbpTokenResult>() {
            @Override
            public void onNext(ElbpTokenResult result) {
                // On any other flag the stored token is left as it was.
                if (result.getFlag() == 1) {
                    sp.setElbpToken(result.getToken());
                }
            }
        });
    }

    public void activeElbsAlgorithm() {
        SPDao sp = SPDao.getInstance();
        mModel.activeElbpAlgorithm(sp.getUserId(), sp.getElbpToken(), mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // The outcome is only logged; nothing is stored and the view is not told.
                UteLog.i(TAG, "activeElbsAlgorithm flag = " + result.getFlag());
            }
        });
    }
}
