/*
 * Runs an over-the-air firmware update end to end. A BackendServer on port 8089 serves a 700-byte
 * image, MainService connects a StandInWatch, and BleUpdateActivity opens with a JSON version
 * result plus direct_upgrade, so it downloads and sends at once. While waiting, the test records
 * each distinct progress text. It then checks the intermediate and final progress, the version
 * label and the bytes installed on the watch.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;
import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class BleUpdateActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:50";
    private ServiceController<MainService> service;
    private BackendServer backend;

    @After
    public void tearDown() {
        service.destroy();
        backend.stop();
    }

    @Test
    public void newerFirmwareIsDownloadedSentWithProgressAndReportedByTheWatch() throws Exception {
        // the port may be held for a moment by another run on this machine
        for (int i = 0; backend == null; i++) {
            try {
                // Retries every 200 ms. Attempts 0 to 49 each sleep after failing; a failure at i
                // == 50 rethrows the IOException, after 51 attempts and about 10 s.
                backend = BackendServer.start(8089);
            } catch (IOException e) {
                if (i == 50) throw e;
                Thread.sleep(200);
            }
        }
        byte[] firmware = new byte[700];
        for (int i = 0; i < firmware.length; i++) {
            // Each byte is i * 7 cut to a byte, so the values vary and wrap; for example, i = 40
            // gives 280, stored as 24.
            firmware[i] = (byte) (i * 7);
        }
        // The key matches the path after /files/ in the fileurl below.
        backend.putFile("firmware/watch-1.1.0.bin", firmware);
        StandInWatch watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);

        // The JSON names version 1.1.0, matching the served file, and points at the same local
        // server and port.
        String result = "{\"flag\":1,\"forceupdate\":\"0\",\"versionname\":\"1.1.0\",\"description\":\"Steadier heart rate\","
                + "\"fileurl\":[{\"urladdress\":\"http://127.0.0.1:8089/files/firmware/watch-1.1.0.bin\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleUpdateActivity.class)
                .putExtra("ota_version_result_key", result).putExtra("direct_upgrade", true);
        BleUpdateActivity activity = Robolectric.buildActivity(BleUpdateActivity.class, intent).setup().get();
        assertEquals("New version: 1.1.0", ((TextView) activity.findViewById(R.id.tv_new_version)).getText().toString());
        TextView progress = activity.findViewById(R.id.tv_update_progress);
        List<String> seen = new ArrayList<>();
        waitFor(() -> {
            String text = progress.getText().toString();
            // A text is appended only when it differs from the last one, so the list holds each
            // distinct progress text in order.
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(text)) seen.add(text);
            return "1.1.0".equals(watch.getFirmwareVersion()) && text.equals("The watch now runs 1.1.0");
        });

        // The whole list is the failure message, so a failure shows which progress steps were
        // actually seen.
        assertTrue(seen.toString(), seen.contains("Sending to the watch: 34%") && seen.contains("Sending to the watch: 100%"));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pb_update)).getProgress());
        assertEquals("Watch firmware: 1.1.0", ((TextView) activity.findViewById(R.id.tv_current_version)).getText().toString());
        // The watch must end up holding exactly the bytes the server served.
        assertArrayEquals(firmware, watch.getInstalledFirmware());
    }
}
