package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.model.main.device.SosCallModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.SosCallView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds, selects and deletes SOS contacts in the database; after each change the list is shown
 * again and the selected contacts are sent to the watch.
 */
public class SosCallPresenter extends BasePresenter<SosCallModel, SosCallView> {

    public SosCallPresenter(SosCallModel model, SosCallView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void querySosCallInfo() {
        mView.showSosCallInfo(mModel.querySosCallInfo());
    }

    /* false when the number is already a contact */
    public boolean addSosCallInfo(String name, String phone) {
        if (!mModel.addSosCallInfo(name, phone)) {
            return false;
        }
        querySosCallInfo();
        return true;
    }

    public void switchSelected(SosCallInfoDao info) {
        info.setSelectStatus(info.getSelectStatus() == 1 ? 0 : 1);
        mModel.updateSosCallInfo(info);
        changed(true);
    }

    public void deleteSosCallInfo(SosCallInfoDao info) {
        mModel.deleteSosCallInfo(info);
        // only a selected contact was on the watch
        changed(info.getSelectStatus() == 1);
    }

    private void changed(boolean sendToWatch) {
        List<SosCallInfoDao> list = mModel.querySosCallInfo();
        mView.showSosCallInfo(list);
        if (!sendToWatch) {
            return;
        }
        List<SosCallInfoDao> selected = new ArrayList<>();
        for (SosCallInfoDao info : list) {
            if (info.getSelectStatus() == 1) {
                selected.add(info);
            }
        }
        mModel.setSosContacts(selected, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                mView.setSosContactsResult(isSuccess);
            }
        });
    }
}
