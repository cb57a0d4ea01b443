/*
 * Drives the app, SMS and call reminder screens under Robolectric and checks the switches each tap
 * leaves in SPDao. The first test registers one extra launcher app with the shadow package
 * manager. It then turns on one listed app and adds the extra app through the add button's dialog.
 * The second test grants the runtime permissions first, so the SMS and call switches can each go
 * on with a single tap.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RemindActivitiesTest {

    @Test
    public void whatsAppOnAndAnotherAppAddedAreWhatTheForwardingReads() {
        // A launchable app entry. The same package name is set on the activity, its application
        // info and the PackageInfo, so the installed package and the resolved launcher activity
        // match.
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = "org.example.notes";
        activityInfo.name = "org.example.notes.Main";
        activityInfo.applicationInfo = new ApplicationInfo();
        activityInfo.applicationInfo.packageName = activityInfo.packageName;
        activityInfo.nonLocalizedLabel = "Notes";
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = activityInfo;
        resolveInfo.nonLocalizedLabel = "Notes";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = activityInfo.packageName;
        packageInfo.applicationInfo = activityInfo.applicationInfo;
        AppRemindActivity activity = Robolectric.buildActivity(AppRemindActivity.class).setup().get();
        // Installed after setup but before the add button is tapped, which is when the app dialog
        // opens. The resolve info is keyed to the ACTION_MAIN plus CATEGORY_LAUNCHER intent.
        shadowOf(activity.getPackageManager()).installPackage(packageInfo);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);

        ViewGroup list = activity.findViewById(R.id.ll_app_list);
        // Row 2 of the list is the one the asserts below expect to turn WhatsApp on while WeChat
        // stays off.
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.bt_add_other_app).performClick();
        // Item 0 of the dialog is expected to be the one package registered above, which is why
        // the check on org.example.notes follows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertTrue(SPDao.getInstance().getWhatsappRemindSwitch());
        assertFalse(SPDao.getInstance().getWechatRemindSwitch());
        assertTrue(new AppRemindModelImpl().isOtherRemindAppInfoExist("org.example.notes"));
        // One row for each APPS entry, plus the row for the added app.
        assertEquals(AppRemindActivity.APPS.length + 1, list.getChildCount());
    }

    @Test
    public void smsAndCallSwitches() {
        // each goes on once the permissions it asks for are granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS);
        SmsRemindActivity sms = Robolectric.buildActivity(SmsRemindActivity.class).setup().get();
        sms.findViewById(R.id.rl_remind_switch).performClick();
        // Runs whatever the tap posted to the main looper before the stored switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPDao.getInstance().getSmsRemindSwitch());
        CallRemindActivity call = Robolectric.buildActivity(CallRemindActivity.class).setup().get();
        call.findViewById(R.id.rl_remind_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPDao.getInstance().getCallRemindSwitch());
        // Turning the switch off is checked without idling the looper, so the value must be stored
        // during the click itself.
        call.findViewById(R.id.rl_remind_switch).performClick();
        assertFalse(SPDao.getInstance().getCallRemindSwitch());
        call.findViewById(R.id.ivLeft).performClick();
        assertTrue(call.isFinishing());
    }
}
