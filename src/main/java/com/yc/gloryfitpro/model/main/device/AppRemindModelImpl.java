package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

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
}
