/*
 * Two calls for the Mine tab; both deliver on the main thread and are held by the caller's
 * CompositeDisposable. One sends the user's body data to the watch and reports the library's
 * success flag. The other loads the stored workout rows.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The Mine tab's work: body data to the watch, the workouts from the database */
public class MainMineModelImpl extends BaseModel {

    public void syncUserPhysicalInfo(UserPhysicalInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // defer keeps the blocking watch call from running when the chain is built, so it runs on
        // io once subscribed. Observable.just on its own would run the call on the calling thread.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setUserPhysicalInfo(info).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public void getAllSportHistoryData(CompositeDisposable compositeDisposable, DisposableObserver<List<SportDataDao>> observer) {
        // loadAll returns every row in the table, with no filter.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getDaoHelper().getDaoSession().getSportDataDaoDao().loadAll()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
