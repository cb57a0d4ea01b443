package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

/* The reminder switches live in SPDao, where the notification forwarding reads them. */
public class AppRemindModelImpl extends BaseModel implements AppRemindModel {

    @Override
    public boolean getAppRemindSwitch(String packageName) {
        return SPDao.getInstance().getAppRemindSwitch(packageName);
    }

    @Override
    public void setAppRemindSwitch(String packageName, boolean open) {
        SPDao.getInstance().setAppRemindSwitch(packageName, open);
    }

    @Override
    public List<String> queryOtherRemindApps() {
        List<String> list = new ArrayList<>(SPDao.getInstance().getOtherRemindApps());
        Collections.sort(list);
        return list;
    }

    @Override
    public void addOtherRemindApp(String packageName) {
        Set<String> apps = SPDao.getInstance().getOtherRemindApps();
        apps.add(packageName);
        SPDao.getInstance().setOtherRemindApps(apps);
    }

    @Override
    public void deleteOtherRemindApp(String packageName) {
        Set<String> apps = SPDao.getInstance().getOtherRemindApps();
        apps.remove(packageName);
        SPDao.getInstance().setOtherRemindApps(apps);
    }

    @Override
    public boolean isOtherRemindAppInfoExist(String packageName) {
        return SPDao.getInstance().getOtherRemindApps().contains(packageName);
    }

    /* The notification goes to the watch on io: it is handed over on the listener's main thread and the send waits for the watch. No answer is used. */
    public void sendMessage(MessageInfo messageInfo) {
        Schedulers.io().scheduleDirect(() -> UteLog.i("sendMessage " + getUteBleConnection().sendMessage(messageInfo).isSuccess()));
    }

    /* The do-not-disturb setting made on the general settings screen or the watch: all day (set on the watch), or a timed window in minutes of the day. */
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        SPDao spDao = SPDao.getInstance();
        int from = spDao.getDoNotDisturbFrom();
        int to = spDao.getDoNotDisturbTo();
        return new DoNotDisturbInfoDao(spDao.getDoNotDisturbAllDay(), spDao.getDoNotDisturbSwitch(), from / 60, from % 60, to / 60, to % 60);
    }
}
