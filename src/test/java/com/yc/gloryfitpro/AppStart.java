package com.yc.gloryfitpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportRecordActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import standin.LocationFeed;
import standin.StandInWatch;

/**
 * The app's start (README, "Start"): `mvn -B test -Dtest=AppStart`. It is no test of the suite
 * (its name matches none of surefire's patterns): with the replacement backend and the stand-in
 * watch it launches the manifest's launcher activity, creates MainService from the intent the
 * activity sent, binds the watch from the Device tab as a first-time user does, then opens each
 * tab and taps its entries (recording a short run on the way, for the Sport tab's history), and
 * saves a screenshot of each tab and of each screen an entry opens to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends LoginTestSupport {
    private static final String MAC = "C0:FF:EE:00:00:12";
    private static final String[] TABS = {"home", "sport", "device", "mine"};
    private static final String[] TAGS = {"homeFragment", "sportFragment", "deviceFragment", "mineFragment"};
    private static final int[] TAB_IDS = {R.id.bottom_layout_homepage, R.id.bottom_layout_workout, R.id.bottom_layout_smartplay, R.id.bottom_layout_personalcenter};
    /* {tab, entry}: entry 0 is the tab itself; a list's entry taps each of its rows */
    private static final int[][] STEPS = {
            {2, 0}, {2, R.id.iv_qrcode}, {2, R.id.rl_band},
            {0, 0}, {0, R.id.ll_weather}, {0, R.id.ivChatGpt}, {0, R.id.mRecyclerView},
            {1, 0}, {1, R.id.txtAdd}, {1, R.id.btStartSport}, {1, R.id.recyclerView},
            {2, 0}, {2, R.id.include_device_item_dial}, {2, R.id.rl_notification_permission}, {2, R.id.rl_bt_bluetooth_not_connect},
            {2, R.id.llMotionSensingGame}, {2, R.id.rv_device_monitor}, {2, R.id.rv_device_function},
            {3, 0}, {3, R.id.vTopLeft}, {3, R.id.rl_person_head}, {3, R.id.tv_to_set_sport_goal}, {3, R.id.rl_unit_settings},
            {3, R.id.rl_weekly}, {3, R.id.rl_training_plan}, {3, R.id.rl_third_party_program}, {3, R.id.rl_feedback},
            {3, R.id.rl_permissions}, {3, R.id.rl_settings}, {3, R.id.rl_help_center},
    };
    private final File dir = new File("target/screens");
    private int saved;

    @Test
    public void start() throws Exception {
        // a phone with Bluetooth and GPS on, the app's permissions granted, the watch in range
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).setName("Smart Watch");
        UteBleConnection.getInstance().setRadio(new StandInWatch(MAC));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = main.get();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // the location service the workout screen binds, created as Robolectric creates no bound service itself
        ServiceController<GoogleLocationService> location = Robolectric.buildService(GoogleLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GoogleLocationService.class), location.get().onBind(null));
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try {
            int tab = 0;
            for (int[] step : STEPS) {
                if (step[0] != tab) {
                    activity.findViewById(TAB_IDS[step[0]]).performClick();
                    tab = step[0];
                    settle(25);
                }
                if (step[1] == 0) {
                    save(activity, TABS[tab]);
                    continue;
                }
                View entry = activity.getSupportFragmentManager().findFragmentByTag(TAGS[tab]).requireView().findViewById(step[1]);
                int rows = entry instanceof RecyclerView ? ((RecyclerView) entry).getChildCount() : 1;
                for (int row = 0; row < rows; row++) {
                    View target = entry instanceof RecyclerView ? ((RecyclerView) entry).getChildAt(row) : entry;
                    open(main, target, TABS[tab] + " " + activity.getResources().getResourceEntryName(step[1]) + (rows > 1 ? " row " + row : ""));
                }
            }
        } finally {
            service.destroy();
            location.destroy();
            main.pause().stop().destroy();
        }
    }

    /* taps the entry; the screen it starts is opened over the main screen, saved and closed */
    private void open(ActivityController<MainActivity> main, View entry, String name) throws Exception {
        if (!entry.isShown()) {
            System.out.println("not shown: " + name);
            return;
        }
        entry.performClick();
        settle(10);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("opens a dialog, no screen: " + name);
            dialog.dismiss();
        }
        if (next == null || next.getComponent() == null) {
            System.out.println("opens no screen: " + name + (next == null ? "" : " (" + next + ")"));
            return;
        }
        main.pause();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        settle(50);
        Activity shown = screen.get();
        if (shown instanceof SearchDeviceActivity) {
            // the user taps the watch the search found; the screen closes once it is bound
            RecyclerView found = shown.findViewById(R.id.rv_search_device);
            waitFor(() -> found.getChildCount() > 0);
            save(shown, next.getComponent().getShortClassName());
            found.getChildAt(0).performClick();
            waitFor(shown::isFinishing);
        } else if (shown instanceof SportRecordActivity) {
            // the user records a short run, the phone's GPS going north 11 m a fix, and saves it
            save(shown, next.getComponent().getShortClassName());
            shown.findViewById(R.id.btStart).performClick();
            for (int i = 0; i < 8; i++) {
                Location fix = new Location("gps");
                fix.setLatitude(48.85 + i * 0.0001);
                fix.setLongitude(2.35);
                fix.setSpeed(3f);
                LocationFeed.push(fix);
                settle(50);
            }
            shown.findViewById(R.id.btSave).performClick();
            waitFor(shown::isFinishing);
        } else {
            save(shown, next.getComponent().getShortClassName());
        }
        screen.pause().stop().destroy();
        main.resume();
        settle(25);
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int n = 0; n < rounds; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private void save(Activity screen, String name) throws IOException {
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d_%s.png", ++saved, name.substring(name.lastIndexOf('.') + 1)));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
