package com.yc.gloryfitpro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginTestSupport;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import standin.StandInWatch;

/**
 * The app's start (README, "Start"): `mvn -B test -Dtest=AppStart`. It is no test of the suite
 * (its name matches none of surefire's patterns): with the replacement backend and the stand-in
 * watch it launches the manifest's launcher activity, creates MainService from the intent the
 * activity sent, lets the watch connect, opens each tab and saves a screenshot of each to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends LoginTestSupport {
    private static final String MAC = "C0:FF:EE:00:00:12";

    @Test
    public void start() throws Exception {
        UteBleConnection.getInstance().setRadio(new StandInWatch(MAC));
        SPDao.getInstance().setLastConnectBleMac(MAC);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = open(MainActivity.class, launch);
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, sent).create().startCommand(0, 1);
        try {
            waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
            File dir = new File("target/screens");
            assertTrue(dir.isDirectory() || dir.mkdirs());
            String[] names = {"home", "sport", "device", "mine"};
            int[] tabs = {R.id.bottom_layout_homepage, R.id.bottom_layout_workout, R.id.bottom_layout_smartplay, R.id.bottom_layout_personalcenter};
            for (int i = 0; i < tabs.length; i++) {
                activity.findViewById(tabs[i]).performClick();
                for (int n = 0; n < 50; n++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    Thread.sleep(10);
                }
                save(activity.getWindow().getDecorView(), new File(dir, (i + 1) + "_" + names[i] + ".png"));
            }
        } finally {
            service.destroy();
        }
    }

    private static void save(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
