package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface SmsReplyModel {

    /* the stored replies in their order; a new list the caller may change */
    List<SmsReplyInfoDao> querySmsReplyInfoDao();

    /* adds one reply after the stored ones */
    void saveSmsReplyInfoDao(SmsReplyInfoDao smsReplyInfoDao);

    /* replaces all stored replies with these, in this order */
    void saveSmsReplyInfoDao(List<SmsReplyInfoDao> smsReplyInfoList);

    /* emits whether the watch took the switch */
    void setSmsReplyEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    /**
     * Sends the replies' texts to the watch in list order. The listener hears the SDK's state and
     * progress on the SDK's thread; the observer gets whether the watch acked, on the main thread.
     */
    void syncSmsReplyContent(List<SmsReplyInfoDao> smsReplyInfoList, SmsReplySyncListener listener,
                             CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
