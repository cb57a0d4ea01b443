/*
 * Drives the Device tab in a plain host activity against a scripted watch set as the BLE radio:
 * adding a watch by search or QR code, unbinding, the function rows, firmware offers and the
 * watch's own reports. phone readies the phone before each test: permissions granted, Bluetooth
 * and GPS on, and the watch's advertised name known. Tests that need a connected watch call
 * bindAndConnect before openTab. Screens are opened, results returned and conditions waited for
 * through helpers inherited from LoginTestSupport, whose backend also publishes firmware. tearDown
 * stops the service, drops the link and resets the global connection status that all tests share.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ute.zxinglibrary.android.CaptureNewActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.main.device.AIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BtCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.WorldClockActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.base.AppCommonViewModel;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.utils.open.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest extends LoginTestSupport {
    private static final String MAC = "C0:FF:EE:00:01:10";
    private final StandInWatch watch = new StandInWatch(MAC);
    private ActivityController<AppCompatActivity> host;
    private DeviceFragment fragment;
    private ServiceController<MainService> service;

    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Scan, connect, location and camera permissions are granted up front so no permission
        // request interrupts the flows.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // GPS starts on; the GPS-off test switches it off before opening the tab.
        setGps(true);
        // the phone's Bluetooth learnt the watch's name from its advertisement
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).setName("Smart Watch");
        // Every BLE call of the app goes to this watch object, which keeps the frames it receives.
        UteBleConnection.getInstance().setRadio(watch);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        // The connection status is a static global; left at 2, the next test would start with a
        // watch that looks connected.
        UteBleConnection.getInstance().disconnect();
        GlobalVariable.CONNECTION_STATUS = 0;
    }

    private static void setGps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private void openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new DeviceFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* the bound watch, connected by the service as at app start */
    private void bindAndConnect() throws InterruptedException {
        // Address, name and bind status 1 are stored as after an earlier pairing, then MainService
        // is started and the wait lasts until the connection status reaches 2.
        SPDao.getInstance().setLastConnectBleMac(MAC);
        SPDao.getInstance().setLastConnectBleName("Smart Watch");
        SPDao.getInstance().setBindDeviceStatus(1);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /* the row of the function list with this label, null when there is none */
    private View row(int label) {
        RecyclerView list = (RecyclerView) view(R.id.rv_device_function);
        String wanted = fragment.getString(label);
        // Only rows attached to the list are searched, so a row outside the laid-out area also
        // gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_device_function_title);
            if (title != null && wanted.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String nextStarted() {
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        // Explicit intents give their class name, implicit ones their action; reading takes the
        // intent off the queue, so each started activity is seen once.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private boolean watchReceived(int... bytes) {
        // Each int is cast to a byte so values above 0x7F, such as 0xAB, wrap to the signed byte
        // the frame holds; a frame must match in full length and content.
        byte[] wanted = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            wanted[i] = (byte) bytes[i];
        }
        return watch.getReceivedFrames().stream().anyMatch(frame -> Arrays.equals(frame, wanted));
    }

    @Test
    public void addDeviceListsTheWatchAndTappingItBindsItAndTheTabShowsIt() throws InterruptedException {
        openTab();
        // Unbound, the unbind layout is shown and the smart-play block hidden.
        assertEquals(View.VISIBLE, view(R.id.layout_unbind).getVisibility());
        assertEquals(View.GONE, view(R.id.include_fragment_smartplay).getVisibility());

        view(R.id.rl_band).performClick();
        Intent search = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), search.getComponent().getClassName());
        // The search screen scans and the watch is its only result.
        SearchDeviceActivity screen = open(SearchDeviceActivity.class, search);
        RecyclerView list = screen.findViewById(R.id.rv_search_device);
        waitFor(() -> list.getChildCount() == 1);
        View found = list.getChildAt(0);
        assertEquals("Smart Watch", ((TextView) found.findViewById(R.id.device_name)).getText().toString());
        assertEquals(MAC, ((TextView) found.findViewById(R.id.device_mac)).getText().toString());
        // Tapping the result binds the watch and closes the search screen.
        found.performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        assertEquals(MAC, SPDao.getInstance().getLastConnectBleMac());

        // back on the tab, as the main screen reports the link
        new ViewModelProvider(host.get()).get(AppCommonViewModel.class).bleConnectState.setValue(2);
        // The view model is scoped to the host activity; pausing and resuming makes the tab
        // refresh from its status 2.
        host.pause().resume();
        assertEquals(View.GONE, view(R.id.layout_unbind).getVisibility());
        assertEquals("Smart Watch", text(R.id.tv_device_value));
        assertEquals(MAC, text(R.id.tv_mac_value));
        assertEquals(fragment.getString(R.string.ble_had_connected), text(R.id.tv_connect_status));
        // The 80% battery level picks the b_04 drawable.
        assertEquals("80%", text(R.id.tv_battery_value));
        assertEquals(R.drawable.b_04, shadowOf(((ImageView) view(R.id.iv_battery_level)).getDrawable()).getCreatedFromResId());
        // The dial images load in the background, so the third is waited for before the first is
        // checked.
        waitFor(() -> ((ImageView) view(R.id.iv_biao_pan3)).getDrawable() != null);
        assertNotNull(((ImageView) view(R.id.iv_biao_pan1)).getDrawable());
    }

    @Test
    public void addDeviceWithGpsOffAsksToTurnItOnAndWithBluetoothOffAsksTheSystem() {
        setGps(false);
        openTab();
        view(R.id.rl_band).performClick();
        // With GPS off the tap shows a confirm dialog, and its confirm button opens the location
        // settings.
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(gps instanceof NoTitleDoubleDialog);
        assertEquals(fragment.getString(R.string.open_gps_tip), ((TextView) gps.findViewById(R.id.tv_double_comment1)).getText().toString());
        gps.findViewById(R.id.tv_double_confirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted());

        setGps(true);
        // With GPS on but Bluetooth off, the tap asks the system to enable Bluetooth instead.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        view(R.id.rl_band).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nextStarted());
    }

    /* the scanner returns what the code holds; the tab scans, connects and binds */
    private void scanQrCode(String code) {
        // The QR icon starts the scanner for a result; the code typed into the scanner is
        // delivered back to the host, which then scans, connects and binds.
        view(R.id.iv_qrcode).performClick();
        CaptureNewActivity scanner = openForResult(host.get(), CaptureNewActivity.class);
        scanner.codeText.setText(code);
        scanner.scanButton.performClick();
        returnResult(host.get(), scanner);
    }

    @Test
    public void qrCodeOfTheWatchBindsItWithTheConnectingDialogAndShowsItsBattery() throws InterruptedException {
        // The battery level is set before the tab opens.
        watch.changeBattery(63, 0);
        openTab();
        // The code is the MAC behind a "MAC:" prefix.
        scanQrCode("MAC:" + MAC);
        waitFor(() -> SPDao.getInstance().getBindDeviceStatus() == 1);
        assertEquals(MAC, SPDao.getInstance().getLastConnectBleMac());
        assertEquals("Smart Watch", SPDao.getInstance().getLastConnectBleName());
        // The connecting dialog was shown at some point; the next wait checks it has closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomCardProgressDialog));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, view(R.id.include_fragment_smartplay).getVisibility());
        waitFor(() -> "63%".equals(text(R.id.tv_battery_value)));
    }

    @Test
    public void qrCodeOfAWatchNotInRangeEndsWithoutBinding() throws InterruptedException {
        openTab();
        scanQrCode("AA:BB:CC:DD:EE:FF");
        // Twenty rounds of one second of looper time, each with a 150 ms sleep, give the connect
        // attempt time to give up.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(150);
        }
        // Nothing is bound, the search flag is off, no link remains and no dialog was ever shown.
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        assertFalse(SPDao.getInstance().getSearchConnectBle());
        assertFalse(UteBleConnection.getInstance().isConnected());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unbindConfirmedDisconnectsAndForgetsTheWatch() throws InterruptedException {
        bindAndConnect();
        openTab();
        // Confirming the unbind resets the bind status and stored address, drops the link and
        // shows the unbound layout again.
        view(R.id.bt_unbind_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm).performClick();
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        assertEquals("00:00:00:00:00:00", SPDao.getInstance().getLastConnectBleMac());
        assertFalse(UteBleConnection.getInstance().isConnected());
        assertEquals(View.VISIBLE, view(R.id.layout_unbind).getVisibility());
    }

    @Test
    public void functionRowsFollowTheWatchAndOpenTheirScreens() throws InterruptedException {
        // The watch is set to report one function fewer before it connects, and the row list built
        // from its functions leaves the world clock out.
        watch.removeFunction(0x01);
        bindAndConnect();
        openTab();
        assertNull(row(R.string.world_clock));
        row(R.string.sms_quick_reply).performClick();
        assertEquals(SmsReplyActivity.class.getName(), nextStarted());
        row(R.string.ai_watch_title_text).performClick();
        assertEquals(AIWatchActivity.class.getName(), nextStarted());
        // The dial item sits outside the function list.
        view(R.id.include_device_item_dial).performClick();
        assertEquals(OnlineDialActivity.class.getName(), nextStarted());
    }

    @Test
    public void theWatchsHeadsetConnectedShowsTheBluetoothCallRowAndUnbindRemovesItsBond() throws InterruptedException {
        bindAndConnect();
        openTab();
        // Before any headset connects there is no call row.
        assertNull(row(R.string.bt_call));
        // the phone's headset profile connects to the watch's classic side, which carries its name
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:01:11");
        shadowOf(headset).setName("Smart Watch");
        shadowOf(headset).setCreatedBond(true);
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED);
        // The adapter reports the headset profile connected, and the broadcast names the bonded
        // device that carries the watch's name.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        host.get().sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        waitFor(() -> row(R.string.bt_call) != null);
        row(R.string.bt_call).performClick();
        assertEquals(BtCallActivity.class.getName(), nextStarted());

        // unbound while the watch is out of reach: the service removes the headset's bond
        GlobalVariable.CONNECTION_STATUS = 0;
        view(R.id.bt_unbind_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_double_confirm).performClick();
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        // The bond is removed in the background, so its state is waited for.
        waitFor(() -> headset.getBondState() == BluetoothDevice.BOND_NONE);
    }

    @Test
    public void atTheAppsStartTheBoundWatchsRowsShowFromItsStoredFunctions() throws InterruptedException {
        bindAndConnect();
        // The service is stopped and the link dropped, leaving only what was stored while
        // connected.
        service.destroy();
        service = null;
        UteBleConnection.getInstance().disconnect();
        GlobalVariable.CONNECTION_STATUS = 0;
        // the app starts anew, in a new process
        ReflectionHelpers.setStaticField(SPUtil.class, "instance", null);
        RuntimeEnvironment.getApplication().onCreate();
        openTab();
        assertNotNull(row(R.string.smart_alarm_clock));
        assertNotNull(row(R.string.world_clock));
    }

    @Test
    public void worldClockOpensWhenConnectedAndTellsNotConnectedOtherwise() throws InterruptedException {
        bindAndConnect();
        openTab();
        // While connected the row opens the world clock screen.
        row(R.string.world_clock).performClick();
        assertEquals(WorldClockActivity.class.getName(), nextStarted());

        // With the status reset no screen starts, and an auto-closing tip says no watch is
        // connected.
        GlobalVariable.CONNECTION_STATUS = 0;
        row(R.string.world_clock).performClick();
        assertNull(nextStarted());
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message);
        assertEquals(fragment.getString(R.string.ble_unconnected_device), tip.getText().toString());
    }

    @Test
    public void factoryResetConfirmedReachesTheWatch() throws InterruptedException {
        bindAndConnect();
        openTab();
        // The reset row's dialog has the normal confirm button, not the double dialog's.
        row(R.string.clear_data).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_normal_confirm).performClick();
        // Waits until the watch has received exactly this frame.
        waitFor(() -> watchReceived(0x02, 0x00, 0xAB, 0x06, 0x01, 0x00));
    }

    /* the update screen the tab started checks, shows the version and its notes, and Update installs it */
    private void updateScreenInstalls(String version, String notes) throws InterruptedException {
        BleUpdateActivity screen = open(BleUpdateActivity.class, shadowOf(host.get()).getNextStartedActivity());
        // The update screen fetches the offer; its version label and notes are compared with what
        // was published.
        waitFor(() -> ("New version: " + version).equals(((TextView) screen.findViewById(R.id.tv_new_version)).getText().toString()));
        assertEquals(notes, ((TextView) screen.findViewById(R.id.tv_update_description)).getText().toString());
        screen.findViewById(R.id.bt_update).performClick();
        // The wait ends only when both the watch's firmware and the progress text show the new
        // version.
        waitFor(() -> version.equals(watch.getFirmwareVersion())
                && ("The watch now runs " + version).equals(((TextView) screen.findViewById(R.id.tv_update_progress)).getText().toString()));
    }

    @Test
    public void newerFirmwareIsInstalledFromTheOfferOrTheFirmwareRowAndWithoutNetworkTheOfferSaysSo() throws Exception {
        // Firmware is published for watches named "Smart Watch"; the fourth argument is "0" here,
        // while the forced case at the end passes "1".
        backend.devices().publishFirmware("Smart Watch", "1.6.0", "Faster sync", "0", "FIRMWARE".getBytes(StandardCharsets.US_ASCII));
        bindAndConnect();
        openTab();
        // Setting the sync state to 1000 on the shared view model is followed by the update offer
        // dialog.
        new ViewModelProvider(host.get()).get(AppCommonViewModel.class).syncDataState.setValue(1000);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.update_ble_tip), ((TextView) offer.findViewById(R.id.tv_double_comment1)).getText().toString());
        assertTrue(SPDao.getInstance().getIsBleHadNewVersion());
        ConnectivityManager network = (ConnectivityManager) host.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, confirming the offer starts nothing and shows the no-network
        // tip.
        shadowOf(network).setActiveNetworkInfo(null);
        offer.findViewById(R.id.tv_double_confirm).performClick();
        assertNull(nextStarted());
        assertEquals(fragment.getString(R.string.no_network), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_auto_quit_message)).getText().toString());

        // Network restored, the same offer is raised again and confirmed.
        shadowOf(network).setActiveNetworkInfo(online);
        new ViewModelProvider(host.get()).get(AppCommonViewModel.class).syncDataState.setValue(1000);
        waitFor(offer::isShowing);
        offer.findViewById(R.id.tv_double_confirm).performClick();
        updateScreenInstalls("1.6.0", "Faster sync");
        // A later version is then found from the firmware row without a new sync.
        backend.devices().publishFirmware("Smart Watch", "1.7.0", "Longer battery", "0", "FIRMWARE3".getBytes(StandardCharsets.US_ASCII));
        row(R.string.firmware_update).performClick();
        updateScreenInstalls("1.7.0", "Longer battery");

        // a forced update opens the update screen at once with the version data
        backend.devices().publishFirmware("Smart Watch", "1.8.0", "Fix", "1", "FIRMWARE2".getBytes(StandardCharsets.US_ASCII));
        new ViewModelProvider(host.get()).get(AppCommonViewModel.class).syncDataState.setValue(1000);
        // peekNextStartedActivity waits without taking the intent, so it can then be read with its
        // extras.
        waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("direct_upgrade", false));
        // The extra holds the version result as JSON text containing the version name.
        assertTrue(started.getStringExtra("ota_version_result_key").contains("\"versionname\":\"1.8.0\""));
    }

    @Test
    public void watchReportsOfBatteryAndFoundAreShownAndAnswered() throws InterruptedException {
        bindAndConnect();
        openTab();
        // The watch reports 25%; the tab shows it and picks the b_02 drawable.
        watch.changeBattery(25, 1);
        waitFor(() -> "25%".equals(text(R.id.tv_battery_value)));
        assertEquals(R.drawable.b_02, shadowOf(((ImageView) view(R.id.iv_battery_level)).getDrawable()).getCreatedFromResId());
        // The watch reports a find state, and the phone answers it with this frame.
        watch.reportFindWearState(0);
        waitFor(() -> watchReceived(0x02, 0x00, 0xAB, 0x03, 0x01, 0x00));
    }
}
