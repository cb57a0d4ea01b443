package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

/* The firmware versions and how far the update has got */
public interface BleUpdateView extends BaseView {

    /* null when the watch did not answer */
    void queryFirmwareVersionResult(String version);

    void checkBleVersionResult(CheckBleVersionResult result);

    void downloadFirmwareResult(boolean isSuccess);

    void updateFirmwareProgress(int percent);

    /* the version the watch reports, null when the update failed */
    void updateFirmwareResult(String version);
}
