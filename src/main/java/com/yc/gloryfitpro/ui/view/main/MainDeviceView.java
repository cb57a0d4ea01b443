package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/* The Device tab; every callback arrives on the main thread */
public interface MainDeviceView extends BaseView {

    /* the first watch faces of the server's catalogue */
    void getWatchFaceResult(WatchFaceAll watchFaceAll);

    /* a watch the scan saw for the first time */
    void onScanning(UteScanDevice scanDevice);

    /* the scan ran out: all watches it saw */
    void onScanComplete(List<UteScanDevice> scanDeviceList);

    /* while the state listener is registered: 1 connecting, 2 connected, 0 not connected */
    void bleManualConnectStateChange(int state);

    /* the watch took the find-wear command; lightTime its screen-on time, 0 when not told */
    void setFindWearCmdResult(boolean response, int lightTime);

    void resetFactoryResult(boolean response, int resetType);

    void showCheckBleVersionLoading();

    void dismissCheckBleVersionLoading();

    /* response false when the server did not answer */
    void checkBleVersionResult(boolean response, CheckBleVersionResult checkBleVersionResult);

    /* the result is stored in SPDao before this is called */
    void getActualWatchPictureResult(boolean response, GetActualWatchPictureResult result);
}
