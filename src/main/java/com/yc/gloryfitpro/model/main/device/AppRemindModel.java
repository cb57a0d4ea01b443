package com.yc.gloryfitpro.model.main.device;

import java.util.List;

/* Which apps' notifications reach the watch: the listed apps by their switch, the others by a list */
public interface AppRemindModel {

    boolean getAppRemindSwitch(String packageName);

    void setAppRemindSwitch(String packageName, boolean open);

    /* in the order of their names */
    List<String> queryOtherRemindApps();

    void addOtherRemindApp(String packageName);

    void deleteOtherRemindApp(String packageName);

    boolean isOtherRemindAppInfoExist(String packageName);
}
