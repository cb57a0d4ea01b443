/*
 * Server calls of the main screen, added to the ones it inherits from AboutModel.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.main.mime.AboutModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.main.ElbpTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface MainModel extends AboutModel {
    void checkLoginToken(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer);

    /**
     * Its ElbpTokenResult carries the kind of token that activeElbpAlgorithm takes as elbpToken.
     */
    void refreshElbpToken(String userId, String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<ElbpTokenResult> observer);

    void activeElbpAlgorithm(String userId, String elbpToken, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observer);
}
