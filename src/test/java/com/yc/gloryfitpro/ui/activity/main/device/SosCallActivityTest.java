/*
 * Connects a StandInWatch through MainService, then adds two SOS contacts through the add dialog,
 * selects one and deletes the other. It checks the list rows, the greenDAO table and the contact
 * the watch receives.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.SosCallInfoDaoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.utesdk.ble.open.UteBleConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

import standin.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class SosCallActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:40";
    private ServiceController<MainService> service;

    @After
    public void tearDown() {
        service.destroy();
    }

    /**
     * Opens the add dialog from ivRight, fills in name and phone, and confirms with the positive
     * button. Idling afterwards runs anything the save posted to the main looper.
     */
    private static void add(SosCallActivity activity, String name, String phone) {
        activity.findViewById(R.id.ivRight).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_sos_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_sos_phone)).setText(phone);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTwoSelectOneDeleteOne() throws Exception {
        StandInWatch watch = new StandInWatch(MAC);
        UteBleConnection.getInstance().setRadio(watch);
        SPDao.getInstance().setLastConnectBleMac(MAC);
        // The radio and the MAC are set before the service starts, and waitFor holds until the
        // status reaches 2.
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        SosCallInfoDaoDao dao = GreenDaoHelper.getInstance().getDaoSession().getSosCallInfoDaoDao();
        SosCallActivity activity = Robolectric.buildActivity(SosCallActivity.class).setup().get();

        add(activity, "Mum", "+4915112345678");
        add(activity, "Doctor", "+4930987654");
        ViewGroup list = activity.findViewById(R.id.ll_sos_list);
        assertEquals(2, list.getChildCount());
        assertEquals(2, dao.count());

        list.getChildAt(1).performClick();
        // Tapping a row selects it. The watch then holds only that contact, written as the name
        // and the phone joined by a space.
        waitFor(() -> watch.getSosContacts().equals(Collections.singletonList("Doctor +4930987654")));
        // detachAll clears greenDAO's cached entities, so loadAll reads the select status as it is
        // now stored rather than copies the session may hold.
        dao.detachAll();
        List<SosCallInfoDao> rows = dao.loadAll();
        // Rows are expected in the order they were added: Mum with status 0, and Doctor with 1
        // after the tap on the second row.
        assertEquals(0, rows.get(0).getSelectStatus());
        assertEquals(1, rows.get(1).getSelectStatus());

        // The delete shows in the table at once, without idling, and the row left is Doctor.
        list.getChildAt(0).findViewById(R.id.iv_sos_delete).performClick();
        assertEquals(1, dao.count());
        dao.detachAll();
        assertEquals("Doctor", dao.loadAll().get(0).getName());
        assertEquals(1, list.getChildCount());
    }
}
