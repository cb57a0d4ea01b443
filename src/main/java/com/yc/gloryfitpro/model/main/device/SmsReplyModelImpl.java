/*
 * Keeps the quick SMS replies in a greenDAO table and sends their switch and texts to the watch.
 * The table methods run on the caller's thread and return when the write is done. The two watch
 * calls run their SDK request on an io thread and emit its success flag on the main thread. Both
 * are tied to the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.SmsReplyInfoDaoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SmsReplyModelImpl extends BaseModel implements SmsReplyModel {

    /**
     * Fetched from the session on each use rather than held in a field.
     */
    private SmsReplyInfoDaoDao getSmsReplyInfoDaoDao() {
        return getDaoHelper().getDaoSession().getSmsReplyInfoDaoDao();
    }

    @Override
    public List<SmsReplyInfoDao> querySmsReplyInfoDao() {
        // Keys grow in insert order, so key order is the order the replies were written in.
        return new ArrayList<>(getSmsReplyInfoDaoDao().queryBuilder()
                .orderAsc(SmsReplyInfoDaoDao.Properties.AutoincrementId).list());
    }

    @Override
    public void saveSmsReplyInfoDao(SmsReplyInfoDao smsReplyInfoDao) {
        getSmsReplyInfoDaoDao().insert(smsReplyInfoDao);
    }

    @Override
    public void saveSmsReplyInfoDao(List<SmsReplyInfoDao> smsReplyInfoList) {
        SmsReplyInfoDaoDao dao = getSmsReplyInfoDaoDao();
        // Every row is written anew with a fresh key, so the new keys follow the list's order.
        getDaoHelper().getDaoSession().runInTx(() -> {
            // The delete and the inserts share one transaction, so a failed insert rolls back to
            // the old rows. An empty list leaves the table empty.
            dao.deleteAll();
            for (SmsReplyInfoDao smsReplyInfoDao : smsReplyInfoList) {
                // This changes the caller's own objects. The same object listed twice is inserted
                // twice, as two rows.
                smsReplyInfoDao.setAutoincrementId(null);
                dao.insert(smsReplyInfoDao);
            }
        });
    }

    @Override
    public void setSmsReplyEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // fromCallable turns an exception from the SDK into onError.
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().setSmsReplyEnable(enable).isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void syncSmsReplyContent(List<SmsReplyInfoDao> smsReplyInfoList, SmsReplySyncListener listener,
                                    CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The texts are taken now, on the caller's thread, so later edits of the list do not race
        // the transfer.
        List<String> replies = new ArrayList<>();
        for (SmsReplyInfoDao smsReplyInfoDao : smsReplyInfoList) {
            // Only the content is sent; ids and other fields stay on the phone.
            replies.add(smsReplyInfoDao.getContent());
        }
        compositeDisposable.add(Observable.fromCallable(() -> getUteBleConnection().syncSmsReplyContent(replies, listener).isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
