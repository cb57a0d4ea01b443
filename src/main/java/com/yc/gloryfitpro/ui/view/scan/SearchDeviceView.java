package com.yc.gloryfitpro.ui.view.scan;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.scan.UteScanDevice;

/* The watch search; every callback arrives on the main thread */
public interface SearchDeviceView extends BaseView {

    /* a watch seen for the first time */
    void onScanning(UteScanDevice device);

    /* the scan ran out */
    void onScanComplete();

    /* the watch tapped answered (stored as bound) or did not */
    void connectResult(boolean connected, UteScanDevice device);
}
