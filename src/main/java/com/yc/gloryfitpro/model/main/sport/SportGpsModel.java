package com.yc.gloryfitpro.model.main.sport;

import com.yc.gloryfitpro.listener.MyFileServiceListener;
import com.yc.nadalsdk.bean.EphemerisParams;

/* The phone's GPS for the watch: fixes while the watch asks for them, and the GPS ephemeris */
public interface SportGpsModel {
    void requestGpsData(boolean initBind);

    void setEphemerisStatus(int status);

    void getEphemerisParams();

    void uploadEphemeris(EphemerisParams ephemerisParams, MyFileServiceListener myFileServiceListeners);
}
