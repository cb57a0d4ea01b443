package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/* The SOS contacts in the database, and the selected ones on the watch */
public interface SosCallModel {

    /* in the order they were added */
    List<SosCallInfoDao> querySosCallInfo();

    /* false when the number is already a contact */
    boolean addSosCallInfo(String name, String phone);

    void updateSosCallInfo(SosCallInfoDao info);

    void deleteSosCallInfo(SosCallInfoDao info);

    void setSosContacts(List<SosCallInfoDao> selected, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
