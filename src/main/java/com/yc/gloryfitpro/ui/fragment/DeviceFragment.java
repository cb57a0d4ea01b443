/*
 * Drives the device tab: it shows whether a watch is bound and connected, its battery, watch-face
 * previews and two grids of feature entries filtered by what the watch supports, and routes taps
 * to the matching setting screens. Binding passes fixed gates in order (GPS on Android 6+, the
 * Bluetooth adapter, then runtime permissions) before opening either the search screen or a QR
 * scanner, whose decoded address drives a targeted scan. onScanning picks out that address, stops
 * scanning, tags the device platform from its scan record and connects under a 30 s timeout run by
 * mHandler; bleManualConnectStateChange then stores the bind or retries. A firmware check runs
 * after data sync finishes, EventBus handlers react to battery, watch-face, headset and OTA
 * events, and doUnbind wipes the stored bind data.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ute.zxinglibrary.android.CaptureNewActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusOta;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.FragmentDeviceBinding;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.presenter.main.MainDevicePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.utils.BT3DeviceUtils;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.device.AIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.AlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.device.AppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BpSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BtCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.HealthMonitorSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.MoodSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.OffLineVoiceActivity;
import com.yc.gloryfitpro.ui.activity.main.device.OxygenSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.PressureSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.Rate24HourSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.TemperatureSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.WorldClockActivity;
import com.yc.gloryfitpro.ui.activity.main.device.game.MySmGameListActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.device.DeviceDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunction;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionBean;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionUtils;
import com.yc.gloryfitpro.ui.fragment.device.DeviceMonitorDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.DeviceType;
import com.yc.gloryfitpro.ui.fragment.device.DialUiBean;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.NotificationEnabledUtils;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.MyGridLayoutManager;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the presenter's view: the presenter reports scan hits, connection changes, firmware
 * checks and watch-face data back through the MainDeviceView callbacks implemented below, while
 * the base class supplies binding, mContext and mPresenter.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding, MainDevicePresenter> implements MainDeviceView {

    private final String TAG = DeviceFragment.class.getSimpleName();
    private DeviceDataAdapter deviceAdapter;
    /**
     * Backing list of the two-column function grid; the adapter holds this same list, so
     * isSupportFunction edits it in place and then notifies instead of replacing it.
     */
    private List<DeviceFunctionBean> deviceBean;
    /**
     * Backing list of the three-column monitor grid; it is cleared and rebuilt on every resume.
     */
    private List<DeviceFunctionBean> deviceMonitorBean;
    private DeviceMonitorDataAdapter deviceMonitorDataAdapter;
    /**
     * Address decoded from the QR code; onScanning connects only to a scan hit whose address
     * equals it exactly, and it stays empty until a scan is started.
     */
    private String mScanDeviceAddress = "";
    /**
     * Non-null only while the connecting dialog is up; showConnectingDialog builds one only when
     * this is null, so repeated state-1 callbacks never stack dialogs.
     */
    private CustomCardProgressDialog.Builder mConnecteDialog;
    /**
     * What-codes for mHandler; the two timeouts are posted with delays and cancelled with
     * removeMessages, while the OTA code is posted immediately.
     */
    private final int CONNECT_BLE_TIME_OUT_MSG = 1;
    private final int UNBIND_BLE_TIME_OUT_MSG = 2;
    private final int START_OTA_MSG = 3;
    /**
     * Last version-check result with a positive flag, kept so START_OTA_MSG can serialize it into
     * the update screen's extras.
     */
    private CheckBleVersionResult mCheckBleVersionResult;
    //是否自动检测升级
    private boolean autoCheckBleVersion = true;
    /**
     * Loading dialog for a version check; it is null whenever nothing is shown, which is what lets
     * startProgressDialog create a new one.
     */
    private CustomCardProgressDialog.Builder mCustomCardProgressDialog;
    /**
     * Reused firmware-update prompt; START_OTA_MSG dismisses it before opening the update screen.
     */
    private UpdateTipDialog updateTipDialog;
    /**
     * Bound to the main looper, so the timeout and OTA work below runs on the UI thread whatever
     * thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Fires 30 s after a connection attempt that never reached state 2; clearing the
                // search flag also ends the retry loop in bleManualConnectStateChange.
                case CONNECT_BLE_TIME_OUT_MSG:
                    SPDao.getInstance().setSearchConnectBle(false);
                    dismissConnectingDialog();
                    mPresenter.unregisterDeviceStateListener();
                    break;
                // Fires when the headset disconnect started by the unbind dialog has not produced
                // headset event type 4 within 5 s, so the watch is unbound anyway.
                case UNBIND_BLE_TIME_OUT_MSG:
                    UteLog.d("解绑超时");
                    ShowAlphaDialog.dismissProgressDialog();
                    doUnbind();
                    break;
                // Opens the update screen in direct mode with the stored check result as JSON
                // under "ota_version_result_key"; posted for forced updates and for OTA event type
                // 1.
                case START_OTA_MSG:
                    if (updateTipDialog != null) {
                        updateTipDialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, BleUpdateActivity.class);
                    String jsonStr = new Gson().toJson(mCheckBleVersionResult);
                    intent.putExtra("ota_version_result_key", jsonStr);
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Records which entry, device search (true) or QR scan (false), started the flow, so
     * onActivityResult resumes the same one after the Bluetooth or GPS prompt.
     */
    private boolean isClickBindDevice = true;
    /**
     * Request codes for the GPS settings screen and the Bluetooth enable prompt; the QR scanner
     * uses the literal 5.
     */
    private final int GPS_RE = 2;
    private final int ENABLE_BT = 1;

    @Override
    public MainDevicePresenter getPresenter() {
        return new MainDevicePresenter(new MainDeviceModelImpl(),this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.rl_band, R.id.iv_qrcode,R.id.include_device_item_dial,R.id.bt_unbind_device,R.id.rl_bt_bluetooth_not_connect,R.id.rl_notification_permission,R.id.llMotionSensingGame});
        initObserveBleConnectState();
        updateConnectStateUIOnResume();
        initRecycleView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_band: {
                onClickBindDevice();
                break;
            }
            case R.id.iv_qrcode: {
                startQRCode();
                break;
            }
            case R.id.include_device_item_dial: {
                if (isConnected()) {
                    startActivity(new Intent(mContext, OnlineDialActivity.class));
                } else {
                    // Type 1 shows an auto-closing "connecting" or "not connected" message, chosen
                    // from the current connect state.
                    showAlphaDismissDialog(1);
                }
                break;
            }
            case R.id.bt_unbind_device: {
                unbindDevice();
                break;
            }
            case R.id.rl_bt_bluetooth_not_connect: {
                startActivity(new Intent(mContext, BtCallActivity.class));
                break;
            }
            case R.id.rl_notification_permission: {
                gotoNotificationAccessSetting();
                break;
            }
            case R.id.llMotionSensingGame://体感游戏
                toMotionSensingGame();
                break;
        }
    }

    /**
     * getActivity() is null once the fragment is detached, so the launch is skipped then.
     */
    private void toMotionSensingGame() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MySmGameListActivity.class));
        }
    }

    /**
     * 是否是Android 12
     */
    private boolean isAndroid_12() {
        // S is API 31, from which Bluetooth scan and connect are runtime permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Each early return leaves a prompt on screen (GPS dialog or Bluetooth enable request); when
     * the user finishes it, onActivityResult calls this method again because isClickBindDevice is
     * true. API 31+ needs scan, connect and location, API 23–30 foreground location, older
     * versions nothing. Missing permissions open dialog 73 or 56, whose confirm button requests
     * them.
     */
    private void onClickBindDevice() {
        isClickBindDevice = true;
        // isGpsOpen shows the GPS dialog itself when GPS is off, so the caller only returns.
        if (isAndroid_6() && !isGpsOpen()) {
            return;
        }
        // False either after launching the Bluetooth enable request or when there is no adapter;
        // in the second case nothing is shown.
        if (!isOpenBluetooth()) {
            return;
        }
        if (isAndroid_12()) {
            //12之后需要搜索和连接权限和位置权限
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(getActivity())) {
                startSearchActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind_android12), 73);
            }
        } else {
            if (isAndroid_6()) {
                if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) {
                    startSearchActivity();
                } else {
                    showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind), 56);
                }
            } else {
                startSearchActivity();
            }
        }
    }

    /**
     * Same gate order as onClickBindDevice with the camera added to the permissions; missing ones
     * open dialog 72 (API 31+) or 64 (API 23–30), and isClickBindDevice is set false so a resumed
     * flow comes back here.
     */
    private void startQRCode() {
        isClickBindDevice = false;
        if (isAndroid_6() && !isGpsOpen()) {
            return;
        }
        if (!isOpenBluetooth()) {
            return;
        }
        if (isAndroid_12()) {
            //12之后需要搜索和连接权限、位置权限和相机权限
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationCameraPermissions(getActivity())) {
                startScanActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind_android12), 72);
            }
        } else {
            if (isAndroid_6()) {
                // Both foreground location and camera must be granted; if either is missing,
                // dialog 64 requests all three permissions together.
                boolean isPass = (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity()) && UtePermissionsUtils.getInstance().checkPermissionCamera(getActivity()));
                if (isPass) {
                    startScanActivity();
                } else {
                    showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind), 64);
                }
            } else {
                startScanActivity();
            }
        }
    }

    /**
     * Request code 5 routes the decoded address to the branch in onActivityResult that starts the
     * targeted scan.
     */
    private void startScanActivity() {
        Intent intent = new Intent(mContext, CaptureNewActivity.class);
        intent.putExtra("QRCodeScanScanType", true);
        startActivityForResult(intent, 5);
    }

    /**
     * Started without a request code, so onActivityResult receives nothing from the search screen.
     */
    private void startSearchActivity() {
        startActivity(new Intent(mContext, SearchDeviceActivity.class));
    }

    /**
     * 判断GPS是否开启，未开启时弹出提示
     *
     * @return true 表示开启
     */
    private boolean isGpsOpen() {
        // Only the GPS provider is checked, not network location; when it is off, dialog 52 is
        // shown and its confirm runs initGPS.
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            showNormalDialog(getResources().getString(R.string.open_gps_tip), 52);
        }
        return gps;
    }

    //跳转到系统设置让用户打开GPS
    private void initGPS() {
        // GPS is checked again because it may have been switched on while dialog 52 was open; only
        // when it is still off are the location settings opened under GPS_RE.
        final LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, GPS_RE);
        }
    }

    /**
     * 是否是Android 6以上
     */
    private boolean isAndroid_6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isOpenBluetooth() {
        // Three outcomes: adapter on gives true; adapter off starts the enable request and gives
        // false; no adapter gives false with no prompt.
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                //去开启蓝牙
                Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
                openBluetooth();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开蓝牙
     */
    private void openBluetooth() {
        // On API 31+ the enable request needs BLUETOOTH_CONNECT, so that permission is requested
        // first; if it is denied, no prompt appears and the flow stops there. The intent is final
        // so the callback can capture it.
        final Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity()).request(permissions).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startActivityForResult(TurnOnBtIntent, ENABLE_BT);
                        }
                    }
                });
            } else {
                startActivityForResult(TurnOnBtIntent, ENABLE_BT);
            }
        } else {
            startActivityForResult(TurnOnBtIntent, ENABLE_BT);
        }
    }

    /**
     * The Bluetooth prompt resumes a flow on RESULT_OK; the location settings return no result, so
     * they resume it once GPS is on. A cancelled prompt, or GPS still off, leaves the user where
     * they were. Request code 5 is the QR scanner started in startScanActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i("DeviceFragment--onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == ENABLE_BT && resultCode == Activity.RESULT_OK) {
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }
        } else if (requestCode == GPS_RE && ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // A successful scan with no data does nothing.
            if (data != null) {
                // The scanner puts the device address under "QRCodeScanBindBandKey"; startScan
                // ignores a null or empty value.
                String address = data.getStringExtra("QRCodeScanBindBandKey");
                UteLog.i("解码结果 =" + address);
                startScan(address);
            }
        }
    }

    /**
     * Shared confirm dialog whose type code picks what the confirm button does; for the permission
     * types 56, 64, 72 and 73 the cancel button opens the app's permission settings screen and
     * both buttons get permission wording. The dialog is shown before its buttons and text are
     * set.
     */
    private void showNormalDialog(String comment, int type) {
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), (di, which) -> {
            switch (type) {
                case 52://GPS未开启
                    initGPS();
                    break;
                case 56://绑定需要位置权限
                    // Requesting permissions needs a live activity, so a detached fragment skips
                    // the request.
                    if (getActivity() != null) {
                        String[] permissions = UtePermissionsUtils.getInstance().locationPermissionsForeground();
                        // The first argument is passed through to PermissoinUploadUtil as given;
                        // when location is granted, the search screen opens at once.
                        PermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), permissions, new PermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean isGranted) {
                                if (isGranted) {
                                    startSearchActivity();
                                }
                            }
                        });
                    }
                    break;
                case 64://扫码绑定需要相机和位置权限
                    if (getActivity() != null) {
                        String[] permissions = new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION};
                        PermissoinUploadUtil.getInstance().requestPermission("1,2", getActivity(), permissions, new PermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean isGranted) {
                                // Bluetooth and GPS are checked again after the grant since either
                                // may have been turned off meanwhile; each check shows its own
                                // prompt when it fails.
                                if (isGranted && isOpenBluetooth()) {
                                    if (isAndroid_6()) {
                                        if (isGpsOpen()) {
                                            startScanActivity();
                                        }
                                    } else {
                                        startScanActivity();
                                    }
                                }
                            }
                        });
                    }
                    break;
                case 73://Android 12 绑定需要的权限
                    // Only reached on API 31+, where the scan, connect and location group exists
                    // as one request.
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permissions = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
                        new RxPermissions(getActivity()).request(permissions).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                // On a grant, Bluetooth is checked again before the search screen
                                // opens; a denial just ends the flow.
                                if (granted && isOpenBluetooth()) {
                                    startSearchActivity();
                                }
                            }
                        });
                    }
                    break;
                case 72://Android 12 扫码绑定需要的权限
                    // Same as type 73, but the requested group also includes the camera and
                    // success opens the QR scanner.
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permissions = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();
                        new RxPermissions(getActivity()).request(permissions).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted && isOpenBluetooth()) {
                                    startScanActivity();
                                }
                            }
                        });
                    }
                    break;
                case 30://解绑
                    // No unbind while the headset is pairing; the break skips to the dismiss
                    // below.
                    if (GlobalVariable.IS_BT3_PAIRING) {
                        Utils.showToast(mContext, StringUtil.getInstance().getStringResources(R.string.bt3_pairing_hold_on));
                        break;
                    }
                    // With the watch connected and a headset device known to MainService, the
                    // headset is disconnected first: the 5 s timeout is re-armed (removeMessages
                    // keeps at most one pending) and a progress dialog covers the wait until
                    // headset event type 4 calls doUnbind. Otherwise the watch is unbound at once.
                    if (isConnected() && MainService.mBluetoothDeviceBt_3 != null) {
                        GlobalVariable.IS_MANUAL_UNBIND = true;
                        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
                        mHandler.sendEmptyMessageDelayed(UNBIND_BLE_TIME_OUT_MSG, 5 * 1000);
                        ShowAlphaDialog.startProgressDialog("", getActivity());
                        BT3DeviceUtils.getInstance().disconnectBondDeviceHeadset();
                    } else {
                        //直接解绑手表主设备
                        doUnbind();
                    }
                    break;
                case 11://恢复出厂
                    // Type 0 is passed to the presenter as is; its answer arrives in
                    // resetFactoryResult.
                    mPresenter.resetFactory(0);
                    break;
            }
            // Each confirm path ends here, including types with no action.
            di.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (di, which) -> {
            switch (type) {
                case 56:
                case 64:
                case 73:
                case 72:
                    Intent intent = new Intent(mContext, PermissionSettingsActivity.class);
                    startActivity(intent);
                    break;
            }
            di.dismiss();
        });
        dialog.setComment1(comment);
        // Only the permission dialogs get the permission button labels; the others keep the
        // defaults from the dialog class.
        if (type == 56
                || type == 64
                || type == 72
                || type == 73) {
            dialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), comment);
        }
    }

    /**
     * Used for the factory-reset confirm: the positive button carries the title text, and only
     * type 11 does anything.
     */
    private void showNormalTitleDialog(String title, String comment, int type) {
        NormalTitleDialog dialog = new NormalTitleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(title, (di, which) -> {
            if (type == 11) {
                mPresenter.resetFactory(0);
            }
            di.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (di, which) -> {
            di.dismiss();
        });
        dialog.setTitle(title);
        dialog.setComment1(comment);
    }


    @Override
    public void onResume() {
        super.onResume();
        updateBindStateUI();
        updateDeviceBatteryUi();
        getWatchFacePreview();
        updateDialUi();
        isSupportFunction();
        updateSwitchStatus();//更新开关状态
        BT3DeviceUtils.getInstance().isDeviceBt3Connected();
        updateNotificationPermissionTip();
        updateDeviceActualWatchPicture();
    }

    private void initObserveBleConnectState() {
        // Both observers are tied to the fragment's lifecycle. State -1 is ignored, and a state-0
        // value is not shown while ConstantScan.mResetResult is set, so a factory reset does not
        // flash "not connected"; the flag is cleared in bleManualConnectStateChange.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e(TAG + " 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId() + ",ConstantScan.mResetResult =" + ConstantScan.mResetResult);
                if(state == -1) return;
                if (ConstantScan.mResetResult && state == 0) {//恢复出厂成功之后不提示
                } else {
                    updateConnectStateUI(state);
                }
            }
        });
        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e(TAG + " syncDataState 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId());
                // 1000 marks sync completion (per the comment below); the automatic check runs
                // only with a network, in silent mode.
                if (state == 1000) {
                    //同步完成后检测固件版本
                    if (NetworkUtils.getInstance().isNetworkAvailable()) {
                        autoCheckBleVersion = true;
                        mPresenter.checkBleVersion();
                    }
                }
            }
        });
    }

    /**
     * 更新绑定状态的ui
     */
    private void updateBindStateUI() {
        // Status 1 means a watch is bound; any other value, including the 0 that doUnbind writes,
        // shows the unbound layout.
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            //绑定了设备
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
        } else {
            //没有绑定设备
            binding.layoutUnbind.setVisibility(View.VISIBLE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.GONE);
        }
    }

    /**
     * Maps Bluetooth off to 3, connected to 2 and anything else to 0; it never produces 1
     * (connecting).
     */
    private void updateConnectStateUIOnResume() {
        int currentState = 0;
        if (!mPresenter.isBluetoothEnable()) {
            currentState = 3;
        } else {
            if (isConnected()) {
                currentState = 2;
            }
        }
        updateConnectStateUI(currentState);
    }

    /**
     * 更新连接状态
     *
     * @param state 0: 未连接; 1: 连接中 2:已连接 3:蓝牙未打开
     */
    private void updateConnectStateUI(int state) {
        UteLog.d(TAG + " updateConnectStateUI state =" + state + ",getBindDeviceStatus = " + SPDao.getInstance().getBindDeviceStatus());
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvMacValue.setText(SPDao.getInstance().getLastConnectBleMac());
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(SPDao.getInstance().getLastConnectBleName());
            switch (state) {
                case 2:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(StringUtil.getInstance().getStringResources(R.string.ble_had_connected));
                    break;
                case 1:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
                    break;
                case 0:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(StringUtil.getInstance().getStringResources(R.string.ble_unconnected));
                    break;
                case 3:
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(StringUtil.getInstance().getStringResources(R.string.bluetooth_not_open));
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(StringUtil.getInstance().getStringResources(R.string.ble_unconnected));
                    break;
            }
        } else {
            //界面状态更新
            updateBindStateUI();
        }
    }

    private void updateDeviceBatteryUi() {
        // Thresholds: 100 or more gives b_05, 62–99 b_04, 32–61 b_03, 12–31 b_02, 3–11 b_01 and 2
        // or less b_00. For example 61 fails ">61", passes ">31" and gets b_03.
        int electricity = mPresenter.queryBatteryInfoDao().getPercents();
        binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvBatteryValue.setText(electricity + "%");
        if (electricity >= 100) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_05);
        } else if (electricity > 61) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_04);
        } else if (electricity > 31) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_03);
        } else if (electricity > 11) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_02);
        } else if (electricity > 2) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_01);
        } else {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_00);
        }
    }

    private void getWatchFacePreview() {
        //更新表盘的ui
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        requestWatchFace.setStart(0);
        requestWatchFace.setEnd(2);
        mPresenter.getWatchFace(requestWatchFace);
    }

    /**
     * The lists are created only once and handed to the adapters by reference, so later in-place
     * edits plus a notify are enough to refresh the grids. Both click handlers check the position
     * against the list size because the list can shrink between layout and tap.
     */
    private void initRecycleView() {
        if (deviceBean == null) {
            deviceBean = DeviceFunctionUtils.getDefaultFunction();
        }
        if (deviceMonitorBean == null) {
            deviceMonitorBean = new ArrayList<>();
        }

        //初始化数据
        binding.includeFragmentSmartplay.rvDeviceMonitor.setLayoutManager(new GridLayoutManager(getContext(), 3));
        deviceMonitorDataAdapter = new DeviceMonitorDataAdapter(getContext(), deviceMonitorBean);
        binding.includeFragmentSmartplay.rvDeviceMonitor.setAdapter(deviceMonitorDataAdapter);
        deviceMonitorDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position < deviceMonitorBean.size()) {
                    setAdapterClick(deviceMonitorBean.get(position).function);
                }
            }
        });


        deviceAdapter = new DeviceDataAdapter(mContext, deviceBean);
        // A MarginDecoration of 0 dp, so the items get no extra spacing from it.
        binding.includeFragmentSmartplay.rvDeviceFunction.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(getContext(), 0)));
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        // TITLE and DATA_2 rows span both columns, DATA_1 and any other type take one, and a
        // position past the list end falls back to one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 根据位置选择应占据的列数
                if (deviceBean != null && position < deviceBean.size()) {
                    DeviceFunctionBean functionBean = deviceBean.get(position);
                    if (functionBean.type == DeviceType.DATA_1) {
                        return 1;
                    } else if (functionBean.type == DeviceType.TITLE || functionBean.type == DeviceType.DATA_2) {
                        return 2;
                    }

                }
                return 1;
            }
        });
        binding.includeFragmentSmartplay.rvDeviceFunction.setLayoutManager(gridLayoutManager);
        binding.includeFragmentSmartplay.rvDeviceFunction.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position < deviceBean.size()) {
                    setAdapterClick(deviceBean.get(position).function);
                }
            }
        });
    }

    /**
     * 更新表盘ui
     */
    private void updateDialUi() {
        // The cached previews come from SPDao and are null after an unbind, in which case the
        // images are left as they are.
        DialUiBean dialUiBean = SPDao.getInstance().getDeviceDialUi();
        if (dialUiBean != null) {
            BitmapUtil.loadBitmap(getContext(), dialUiBean.getIvBiaoPan1(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan1);
            BitmapUtil.loadBitmap(getContext(), dialUiBean.getIvBiaoPan2(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan2);
            BitmapUtil.loadBitmap(getContext(), dialUiBean.getIvBiaoPan3(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan3);
        }
    }

    /**
     * 更新开关状态
     */
    private void updateSwitchStatus() {
        // The health entry always reads "settings"; call and SMS labels follow their stored
        // switches.
        DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.health, R.string.settings);
        if (SPDao.getInstance().getCallRemindSwitch()) {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.callRemind, R.string.state_had_open);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.callRemind, R.string.state_no_open);
        }

        if (SPDao.getInstance().getSmsRemindSwitch()) {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.sms, R.string.state_had_open);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.sms, R.string.state_no_open);
        }

        // The argument 1 is passed to queryAlarmDao as is; with a count of 3, for example, the
        // clock entry shows the device_alarm_set_count format filled with 3, and with 0 it shows
        // "not open".
        int alarmNum = mPresenter.queryAlarmDao(1).size();
        if (alarmNum > 0) {
            String value = String.format(StringUtil.getInstance().getStringResources(R.string.device_alarm_set_count),alarmNum);
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.clock, value);
        } else {
            DeviceFunctionUtils.updateFunctionValue(deviceBean, DeviceFunction.clock, R.string.state_no_open);
        }
    }

    //点击跳转
    private void setAdapterClick(int functionId) {
        // The connection is read once per tap; only the alarm, world clock and factory reset
        // entries need it, firmware upgrade needs a network, and the rest open directly.
        boolean isConnect = isConnected();
        switch (functionId) {
            case DeviceFunction.sms: {
                //短信提醒
                startActivity(new Intent(mContext, SmsRemindActivity.class));
                break;
            }
            case DeviceFunction.clock: {
                //闹钟
                if (isConnect) {
                    startActivity(new Intent(mContext, AlarmActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            }
            case DeviceFunction.callRemind: {
                //来电提醒
                startActivity(new Intent(mContext, CallRemindActivity.class));
                break;
            }
            case DeviceFunction.health: {
                //健康检测设置
                startActivity(new Intent(mContext, HealthMonitorSettingActivity.class));
                break;
            }
            case DeviceFunction.appRemind: {
                //应用提醒
                startActivity(new Intent(mContext, AppRemindActivity.class));
                break;
            }
            case DeviceFunction.aiWatch:{
                //AI手表
                startActivity(new Intent(mContext, AIWatchActivity.class));
                break;
            }
            case DeviceFunction.offLineVoice:{
                //离线语音
                startActivity(new Intent(mContext, OffLineVoiceActivity.class));
                break;
            }
            case DeviceFunction.worldClock: {
                //世界时钟
                if (isConnect) {
                    startActivity(new Intent(mContext, WorldClockActivity.class));
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            }
            case DeviceFunction.contacts:
            case DeviceFunction.contactsNew: {
                //联系人
                startActivity(new Intent(mContext, ContactsActivity.class));
                break;
            }
            case DeviceFunction.blePhone: {
                //BT通话
                startActivity(new Intent(mContext, BtCallActivity.class));
                break;
            }
            case DeviceFunction.smsReply: {
                //回信息
                startActivity(new Intent(mContext, SmsReplyActivity.class));
                break;
            }
            case DeviceFunction.sos: {
                //SOS
                startActivity(new Intent(mContext, SosCallActivity.class));
                break;
            }
            case DeviceFunction.settingDevice: {
                //通用设置
                startActivity(new Intent(mContext, GeneralSettingActivity.class));
                break;
            }
            case DeviceFunction.reset: {
                //恢复出厂
                if (isConnect) {
                    // Confirming runs resetFactory(0); the disconnect during a reset is handled by
                    // the mResetResult branch of bleManualConnectStateChange.
                    showNormalTitleDialog(StringUtil.getInstance().getStringResources(R.string.train_delete), StringUtil.getInstance().getStringResources(R.string.factory_data_reset_app_device_tip), 11);
                } else {
                    showAlphaDismissDialog(1);
                }
                break;
            }
            case DeviceFunction.firmwareUpgrade: {
                //固件升级
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    // Opened without extras, unlike the direct upgrade started by START_OTA_MSG.
                    Intent intent1 = new Intent(mContext, BleUpdateActivity.class);
                    startActivity(intent1);
                } else {
                    showAlphaDismissDialog(2);
                }
                break;
            }
            case DeviceFunction.rate: {
                //心率24小时检测
                startActivity(new Intent(mContext, Rate24HourSettingActivity.class));
                break;
            }
            case DeviceFunction.Pressure: {
                //压力检测
                startActivity(new Intent(mContext, PressureSettingsActivity.class));
                break;
            }
            case DeviceFunction.oxygen: {
                //血氧检测
                startActivity(new Intent(mContext, OxygenSettingActivity.class));
                break;
            }
            case DeviceFunction.bp: {
                //血压校准
                startActivity(new Intent(mContext, BpSettingActivity.class));
                break;
            }
            case DeviceFunction.mood: {
                //情绪检测
                startActivity(new Intent(mContext, MoodSettingActivity.class));
                break;
            }
            case DeviceFunction.temperature: {
                //温度检测
                startActivity(new Intent(mContext, TemperatureSettingActivity.class));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 判断功能显示
     */
    private void isSupportFunction() {
        //刷新目录前先刷新数据
        if (deviceBean != null) {
            deviceBean.clear();
            deviceBean.addAll(DeviceFunctionUtils.getAllFunction(null));
        }
        if (deviceMonitorBean != null) {
            deviceMonitorBean.clear();
        }
        //需要常驻
        deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.rate));
        if (RkSupportUtils.isSupPressureSetting()) {//压力
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.Pressure));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.Pressure);
        }
        if (RkSupportUtils.isSupOxygenSetting()) {//血氧
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.oxygen));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.oxygen);
        }
        if (RkSupportUtils.isSupJxBp()) {//血压
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.bp));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.bp);
        }
        //情绪检测
        if (DevicePlatform.getInstance().isJXPlatform() && RkSupportUtils.isSupMoodFun()) {//情绪
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.mood));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.mood);
        }
        //温度检测
        if (RkSupportUtils.isSupTemperatureFun()) {//温度
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.temperature));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.temperature);
        }

        if (RkSupportUtils.isSupContacts()) {//联系人
            deviceMonitorBean.add(new DeviceFunctionBean(DeviceType.DATA_3, DeviceFunction.contactsNew));
        } else {
            DeviceFunctionUtils.removeFunction(deviceMonitorBean, DeviceFunction.contactsNew);
        }


        //世界时钟
        if (RkSupportUtils.isSupWorldClock()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.worldClock);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.worldClock);
        }
        //短信回复
        if (RkSupportUtils.isSupSmSReply()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.smsReply);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.smsReply);
        }
        //SOS
        if (RkSupportUtils.isSupSos()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.sos);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.sos);
        }
        //BT通话
        if (RkSupportUtils.isSupBtCall()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.blePhone);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.blePhone);
        }
        //闹钟
        if (RkSupportUtils.isSupAlarmClock()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.clock);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.clock);
        }
        //体感游戏
        if (RkSupportUtils.isSupJxSmGame()) {
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.GONE);
        }


        //AI手表
        if (RkSupportUtils.isSupJxAIWatch()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.aiWatch);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.aiWatch);
        }

        //离线语音
        if (RkSupportUtils.isSupJxOffLineVoice()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.offLineVoice);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.offLineVoice);
        }

        // Both adapters are notified only after all edits, so each grid redraws once.
        DeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
        deviceMonitorDataAdapter.notifyDataSetChanged();
    }


    /**
     * Reached from three places: the unbind dialog when no headset is involved, the 5 s unbind
     * timeout, and headset event type 4. It clears the stored bind, sport and account data and the
     * function lists of both SDK preference stores, disconnects through the presenter, resets app
     * data, broadcasts the request to remove the headset bond, cancels any pending unbind timeout,
     * hides the progress dialog and shows the unbound layout.
     */
    private void doUnbind() {
        SPDao.getInstance().setDeviceDialUi(null);
        SPDao.getInstance().setLastConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setSearchConnectBleMac("00:00:00:00:00:00");
        // Bind status 0 is what updateBindStateUI and updateConnectStateUI test to show the
        // unbound layout.
        SPDao.getInstance().setBindDeviceStatus(0);
        SPDao.getInstance().setSupSport("");
        SPDao.getInstance().setSelectedSport("");
        SPDao.getInstance().setDownloadedData(false);
        SPDao.getInstance().setStravaUpdateSportTime("");
        SPDao.getInstance().setTwoWaySettingConfig(null);
        SPUtil.getInstance().clearFunctionList();
        SPDao.getInstance().setWorkoutAbility(null);
        SPDao.getInstance().setAccountID(-1);
        // The second SDK's SPUtil is fully qualified because the imported SPUtil is the one from
        // utesdk; both keep their own function lists.
        com.yc.nadalsdk.utils.open.SPUtil.getInstance().clearFunctionList();
        mPresenter.disconnect();
        mPresenter.restAPPData();
        UteLog.i("设备已解绑");
        //解绑蓝牙耳机设备
        mContext.sendBroadcast(new Intent("start_remove_bond_bt3_action_gloryfitpro"));
        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
        ShowAlphaDialog.dismissProgressDialog();
        updateBindStateUI();
    }

    @Override
    public void getWatchFaceResult(WatchFaceAll watchFaceAll) {
        // With fewer than three faces nothing is cached, so the earlier previews remain; for
        // example two results leave the three images unchanged.
        UteLog.i("RequestWatchFaceResult  watchFaceAll.getList().size() =" + watchFaceAll.getList().size());
        if (watchFaceAll.getList().size() >= 3) {
            List<WatchFaceInfoDao> list = watchFaceAll.getList();
            DialUiBean dialUiBean = new DialUiBean();
            dialUiBean.setIvBiaoPan1(list.get(0).getPreview());
            dialUiBean.setIvBiaoPan2(list.get(1).getPreview());
            dialUiBean.setIvBiaoPan3(list.get(2).getPreview());
            SPDao.getInstance().setDeviceDialUi(dialUiBean);
            updateDialUi();
        }
    }

    @Override
    public void onScanning(UteScanDevice scanDevice) {
        String address = scanDevice.getDevice().getAddress();
        UteLog.d(TAG + " onScanning  address = " + address);
        if (mScanDeviceAddress.equals(address)) {
            //说明搜索到当前的设备地址，停止扫描，开始连接
            UteLog.d("搜索到了跟扫码地址相同的设备，开始连接");
            // Scanning stops and the state listener is registered before connecting, so
            // bleManualConnectStateChange receives every state of this attempt.
            mPresenter.stopScan();
            mPresenter.registerDeviceStateListener();
            // The search MAC and search flag are what the reconnect branch of
            // bleManualConnectStateChange reads.
            SPDao.getInstance().setSearchConnectBleMac(address);
            SPDao.getInstance().setSearchConnectBle(true);
            String bleName = "";
            // From API 31, reading the device name needs BLUETOOTH_CONNECT. Without it, bleName
            // stays empty and the method returns below without connecting, even though scanning
            // has already been stopped; the search flag and the state listener are taken back.
            if (isAndroid_12() && getActivity() != null) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                } else {
                    bleName = scanDevice.getDevice().getName();
                }
            } else {
                bleName = scanDevice.getDevice().getName();
            }
            if (TextUtils.isEmpty(bleName)) {
                SPDao.getInstance().setSearchConnectBle(false);
                mPresenter.unregisterDeviceStateListener();
                return;
            }
            byte[] scanRecord = scanDevice.getScanRecord();
            // Each byte becomes two uppercase hex digits plus a space, so a pattern such as "55
            // 55" can match only on byte boundaries, here two consecutive 0x55 bytes.
            StringBuilder logSB = new StringBuilder(scanRecord.length);
            for (byte byteChar : scanRecord) {
                logSB.append(String.format("%02X ", byteChar));
            }
            // A name starting with "AT" or the "55 55" pattern gives platform 1; a match only on
            // the other patterns gives 2; with no match the device keeps the platform it already
            // had. For example, a name "AT01" with no patterns sets 1.
            boolean uart = logSB.toString().contains("55 55") || bleName.startsWith("AT");
            boolean jl_ota_uart = logSB.toString().contains("33 55") || logSB.toString().contains("36 55") || logSB.toString().contains("4C 42 4F 4F");
            boolean isBandPlatform = uart;
            int devicePlatform = isBandPlatform ? 1 : 2;
            if (isBandPlatform || jl_ota_uart) {
                scanDevice.setDevicePlatform(devicePlatform);
            }
            // Whichever platform results is stored next to the search MAC for the connection that
            // follows.
            SPDao.getInstance().setSearchConnectDevicePlatform(scanDevice.getDevicePlatform());
            UteLog.i("扫码连接 address = " + address + ",devicePlatform = " + scanDevice.getDevicePlatform());
            // The 30 s timeout is armed before the connect call and cancelled when state 2
            // arrives.
            mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);
            mPresenter.connectDeviceFirst(address);
        }
    }

    @Override
    public void onScanComplete(List<UteScanDevice> scanDeviceList) {
        // Only logged; matching is done hit by hit in onScanning.
        UteLog.d(TAG + " onScanComplete scanDeviceList =" + scanDeviceList.size());
    }

    @Override
    public void bleManualConnectStateChange(int state) {
        UteLog.d(TAG + " bleManualConnectStateChange state =" + state);
        if (state == 2) {
            //蓝牙连接成功
            SPDao.getInstance().setSearchConnectBle(false);
            SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
            SPDao.getInstance().setLastConnectBleName(mPresenter.getDeviceName());
            SPDao.getInstance().setBindDeviceStatus(1);
            //关闭计时器
            mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
            dismissConnectingDialog();
            mPresenter.unregisterDeviceStateListener();
            updateConnectStateUI(state);

        } else if (state == 1) {
            //连接中显示弹框
            showConnectingDialog();
        } else {
            //连接断开 或者 未连接
            if (!mPresenter.isBluetoothEnable()) {
                SPDao.getInstance().setSearchConnectBle(false);
                dismissConnectingDialog();
            } else {
                if (SPDao.getInstance().getSearchConnectReConnectBle()) {
                    if (SPDao.getInstance().getSearchConnectBle()) {
                        mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
                    } else {
                        dismissConnectingDialog();
                    }
                } else {
                    // The reset flag is consumed here, so only the first disconnect after a reset
                    // gets the fresh 30 s wait.
                    if (ConstantScan.mResetResult) {
                        ConstantScan.mResetResult = false;
                        //代表的是在恢复出厂中断开的连接
                        mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
                        mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);
                    } else {
                        dismissConnectingDialog();
                    }
                }
            }
        }
        updateConnectStateUI(state);
    }

    @Override
    public void setFindWearCmdResult(boolean response, int mLightTime) {
        // The found-watch confirmation is shown only when the command was accepted with a non-zero
        // light time.
        if (response && mLightTime != 0) {
            showAlphaDismissDialog(5);
        }
    }

    @Override
    public void resetFactoryResult(boolean response, int resetType) {
        UteLog.d(TAG + " resetFactoryResult response =" + response + ",resetType =" + resetType);
    }

    @Override
    public void dismissCheckBleVersionLoading() {
        if (!autoCheckBleVersion) {
            dismissProgressDialog();
        }
    }

    @Override
    public void showCheckBleVersionLoading() {
        if (!autoCheckBleVersion) {
            startProgressDialog();
        }
    }

    @Override
    public void checkBleVersionResult(boolean response, CheckBleVersionResult checkBleVersionResult) {
        if (response) {
            if (checkBleVersionResult != null) {
                if (checkBleVersionResult.getFlag() > 0) {
                    if (DevicePlatform.getInstance().isJLPlatform()) {
                        if (SPDao.getInstance().getOnlyJLoTAUuid()) {
                            if(!JLOtaUtil.isJLOtaInit){
                                //这是第二阶段升级
                                UteLog.e("强制升级 JL 第二阶段升级");
                                Intent intent = new Intent(mContext, BleUpdateActivity.class);
                                String jsonStr = new Gson().toJson(checkBleVersionResult);
                                intent.putExtra("ota_version_result_key", jsonStr);
                                intent.putExtra("direct_upgrade", true);
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                    String forceupdate = checkBleVersionResult.getForceupdate();
                    String pubtime = checkBleVersionResult.getPubtime();
                    String versionname = checkBleVersionResult.getVersionname();
                    String btname = checkBleVersionResult.getBtname();
                    String description = checkBleVersionResult.getDescription();//描述
                    String urladdress = "";
                    // Only the first file URL is read, and only for the log line.
                    if (checkBleVersionResult.getFileurl().size() > 0) {
                        urladdress = checkBleVersionResult.getFileurl().get(0).getUrladdress();
                    }
                    mCheckBleVersionResult = checkBleVersionResult;
                    UteLog.i("forceupdate =" + forceupdate + ",pubtime =" + pubtime + ",versionname =" + versionname + ",btname =" + btname + ",description =" + description + ",urladdress =" + urladdress);
                    if(forceupdate.equals("1")){
                        //强制更新 直接开始写的OTA操作
                        mHandler.sendEmptyMessage(START_OTA_MSG);
                    }else{
                        //更新弹窗
                        showUpdateTipDialog(checkBleVersionResult);
                    }
                } else {
                    if (!autoCheckBleVersion) {
                        ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.firmware_version_is_newest));
                    }
                }
                DeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
            } else {
                if (!autoCheckBleVersion) {
                    ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.server_is_busy));
                }
            }
        } else {
            if (!autoCheckBleVersion) {
                ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.server_is_busy));
            }
        }
    }

    @Override
    public void getActualWatchPictureResult(boolean response,GetActualWatchPictureResult result) {
        if(response){
            updateDeviceActualWatchPicture();
        }
    }

    private void updateDeviceActualWatchPicture(){
        GetActualWatchPictureResult result = SPDao.getInstance().getActualWatchPictureResult();
        // Nothing loads unless a cached result exists with a positive flag.
        if(result != null && result.getFlag() > 0){
            BitmapUtil.loadBitmap(getContext(), result.getPreview(), binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivDeviceActualWatchPicture);
        }
    }

    private void startProgressDialog() {
        // A second call while the dialog is up does nothing, because the builder is non-null until
        // dismissProgressDialog clears it.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new CustomCardProgressDialog.Builder(getActivity());
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_update_checking));
        }
    }

    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    /**
     * 显示更新弹窗
     *
     * @param checkBleVersionResult
     */
    private void showUpdateTipDialog(CheckBleVersionResult checkBleVersionResult) {
        // The dialog is reused, and a showing one is closed and shown again so the new text and
        // buttons apply. Connection and network are checked when the confirm button is tapped, not
        // when the dialog opens; the update screen opens without extras.
        if (updateTipDialog == null) {
            updateTipDialog = new UpdateTipDialog(getActivity());
        }
        if (updateTipDialog.isShowing()) {
            updateTipDialog.dismiss();
        }
        updateTipDialog.show();
        updateTipDialog.setComment1(StringUtil.getInstance().getStringResources(R.string.update_ble_tip));
        updateTipDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm), (di, which) -> {
            if (isConnected()) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    Intent intent = new Intent(mContext, BleUpdateActivity.class);
                    startActivity(intent);
                } else {
                    ShowAlphaDialog.show(2, getActivity());
                }
            } else {
                ShowAlphaDialog.show(1, getActivity());
            }
            di.dismiss();
        });
        updateTipDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (di, which) -> {
            di.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchFindWearState(FindWearState findWearState) {
        // Find-wear states 0 and 2 send setFindWearCmd(0); other states are ignored.
        if (findWearState.getFindWearState() == 0 || findWearState.getFindWearState() == 2) {
            mPresenter.setFindWearCmd(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusBatteryInfo(EventBusBatteryInfo eventBusBatteryInfo) {
        UteLog.i("onWatchEventBusBatteryInfo eventType = " + eventBusBatteryInfo.getEventType());
        // The battery is read again from the DAO for any event type.
        updateDeviceBatteryUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWatchFace(EventBusWatchFace eventBusWatchFace) {
        UteLog.i(TAG+" onWatchEventBusWatchFace eventType = " + eventBusWatchFace.getEventType());
        // Type 1 refreshes the real watch picture and the preview list; both arrive asynchronously
        // through their result callbacks.
        if (eventBusWatchFace.getEventType() == 1) {
            mPresenter.getActualWatchPicture();
            getWatchFacePreview();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusDeviceBt3(EventBusDeviceBt3 eventBusDeviceBt3) {
        UteLog.e(TAG+" onWatchEventBusDeviceBt3 eventType = " + eventBusDeviceBt3.getEventType());
        // Type 4 completes the headset-first unbind started in the unbind dialog; types 5 and 7
        // hide BT calling and type 8 shows it if the watch supports it.
        if (eventBusDeviceBt3.getEventType() == 4) {
            doUnbind();
        } else if (eventBusDeviceBt3.getEventType() == 7
                || eventBusDeviceBt3.getEventType() == 5) {
            //蓝牙耳机设备没有进行连接 隐藏蓝牙相关功能
            isVisibleBtFunction(false);
        } else if (eventBusDeviceBt3.getEventType() == 8) {
            isVisibleBtFunction(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusOta(EventBusOta eventBusOta) {
        UteLog.i(" onWatchEventBusOta eventType = " + eventBusOta.getEventType());
        if (eventBusOta.getEventType() == 1) {
            // Uses the result stored by the last version check with a positive flag.
            mHandler.sendEmptyMessage(START_OTA_MSG);
        }
    }

    private void startScan(String address) {
        // An empty address starts no scan; otherwise an 8 s scan begins and onScanning waits for
        // this address.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        mScanDeviceAddress = address;
        mPresenter.startScan(8 * 1000);
    }

    private void showConnectingDialog() {
        if (mConnecteDialog == null) {
            // Built with mContext rather than the activity, and only when no connecting dialog
            // exists.
            mConnecteDialog = new CustomCardProgressDialog.Builder(mContext);
            mConnecteDialog.create().show();
            mConnecteDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
            mConnecteDialog.setTipVisible(true);
        }
    }

    /**
     * The finally block clears the builder even when the dialog was not showing or dismissDialog
     * threw, so the next state-1 callback builds a new dialog.
     */
    private void dismissConnectingDialog() {
        try {
            if (mConnecteDialog != null && mConnecteDialog.isShowing()) {
                mConnecteDialog.dismissDialog();
                mConnecteDialog = null;
            }
        } catch (Exception e) {
        } finally {
            mConnecteDialog = null;
        }
    }

    private void unbindDevice() {
        // On API 31+ BLUETOOTH_CONNECT is requested before the confirm dialog, because the confirm
        // path may disconnect the headset; a denial shows nothing.
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity()).request(permissions).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
                        }
                    }
                });
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
            }
        } else {
            showNormalDialog(StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
        }
    }

    private void showAlphaDismissDialog(int type) {
        // Auto-closing message dialog: type 1 picks "connecting" or "not connected" from
        // getConnectState, type 28 shows only a check icon with a 500 ms animation, and an
        // unlisted type shows with no message set.
        CustomAutoQuitDialog.Builder alphaProgressDialogBuilder = new CustomAutoQuitDialog.Builder(mContext);
        if (type == 28) {
            alphaProgressDialogBuilder.setAnimDuration(500);
        }
        alphaProgressDialogBuilder.create().show();
        switch (type) {
            case 1: {
                int currentState = getConnectState();
                if (currentState == 1) {
                    alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
                } else {
                    alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                }
                break;
            }
            case 2: {
                alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            }
            case 4: {
                alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            }
            case 21: {
                alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            }
            case 5: {
                alphaProgressDialogBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.discovered_device));
                alphaProgressDialogBuilder.setImageRes(R.drawable.icon_gou);
                break;
            }
            case 28: {
                alphaProgressDialogBuilder.setMessageVisible(false);
                alphaProgressDialogBuilder.setImageRes(R.drawable.icon_gou);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 更新应用层通知手机APP界面显示
     */
    private void updateNotificationPermissionTip() {
        // Checked on every resume, so the banner disappears after the user grants notification
        // access in settings.
        if (NotificationEnabledUtils.getInstance().isEnabled(mContext)) {
            binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.GONE);
        } else {
            binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到通知权限页面
     *
     * @return 是否成功跳转
     */
    private boolean gotoNotificationAccessSetting() {
        // Tries the standard notification-listener settings action first and then the system
        // settings component with a fragment extra; false only when both launches fail.
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {//普通情况下找不到的时候需要再特殊处理找一次
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivity(intent);
                return true;
            } catch (Exception ee) {
                ee.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Shows BT calling only when asked to and the watch supports it; the next resume rebuilds the
     * grid from capabilities alone through isSupportFunction.
     */
    private void isVisibleBtFunction(boolean isVisible) {
        if (isVisible && RkSupportUtils.isSupBtCall()) {
            DeviceFunctionUtils.addFunction(deviceBean, DeviceFunction.blePhone);
        } else {
            DeviceFunctionUtils.removeFunction(deviceBean, DeviceFunction.blePhone);
        }
        DeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
    }

}
