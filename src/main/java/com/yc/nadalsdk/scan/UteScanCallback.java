package com.yc.nadalsdk.scan;

import java.util.List;

/* A scan's results, on the scan's own thread: each watch once when first seen, then all of them when the scan ends */
public interface UteScanCallback {
    void onScanning(UteScanDevice device);

    void onScanComplete(List<UteScanDevice> devices);
}
