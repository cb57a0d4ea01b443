/*
 * Stores SOS contacts in a greenDAO table and sends a chosen set to the watch. addSosCallInfo
 * relies on querySosCallInfo's key order to number a new contact. setSosContacts turns the chosen
 * rows into the SDK's SosContact list before the watch call runs on io.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.SosCallInfoDaoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.SosContact;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/* The table calls are quick and run where they are called; the watch call runs on io. */
public class SosCallModelImpl extends BaseModel implements SosCallModel {

    private SosCallInfoDaoDao dao() {
        return getDaoHelper().getDaoSession().getSosCallInfoDaoDao();
    }

    @Override
    public List<SosCallInfoDao> querySosCallInfo() {
        return dao().queryBuilder().orderAsc(SosCallInfoDaoDao.Properties.AutoincrementId).list();
    }

    @Override
    public boolean addSosCallInfo(String name, String phone) {
        // The match is exact on the phone string, so the same number written another way is
        // accepted as new.
        if (dao().queryBuilder().where(SosCallInfoDaoDao.Properties.Phone.eq(phone)).count() > 0) {
            return false;
        }
        List<SosCallInfoDao> all = querySosCallInfo();
        // The new id is the newest row's sosCallId plus one: rows added with ids 1, 2 and 4 give
        // 5, and an empty table gives 1.
        int sosCallId = all.isEmpty() ? 1 : all.get(all.size() - 1).getSosCallId() + 1;
        dao().insert(new SosCallInfoDao(null, sosCallId, name, phone, 0));
        return true;
    }

    @Override
    public void updateSosCallInfo(SosCallInfoDao info) {
        dao().update(info);
    }

    @Override
    public void deleteSosCallInfo(SosCallInfoDao info) {
        dao().delete(info);
    }

    @Override
    public void setSosContacts(List<SosCallInfoDao> selected, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The list is built now, on the caller's thread, in the selection's order; an empty
        // selection sends an empty list.
        List<SosContact> contacts = new ArrayList<>();
        for (SosCallInfoDao info : selected) {
            contacts.add(new SosContact(info.getName(), info.getPhone()));
        }
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setSosContacts(contacts).isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
