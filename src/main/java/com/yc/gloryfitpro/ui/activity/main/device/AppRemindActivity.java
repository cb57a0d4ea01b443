/*
 * Builds the reminder list from two sources held by AppRemindModel. The first is the fixed APPS
 * table, whose per-package switches flip on tap; the second is the user-added packages, which are
 * shown as on and removed on tap. Every tap changes the model first and then rebuilds the whole
 * list with updateAppList, so the rows match the stored state. The add button offers launcher apps
 * not yet covered and adds the chosen package.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityAppRemindBinding;
import com.yc.gloryfitpro.databinding.AppRemindItemBinding;
import com.yc.gloryfitpro.model.main.device.AppRemindModel;
import com.yc.gloryfitpro.model.main.device.AppRemindModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App reminders: a switch per listed app, then the other apps the user added, each with a switch
 * that takes it off the list. The notification forwarding reads the same switches and list.
 */
public class AppRemindActivity extends BaseActivity<ActivityAppRemindBinding, BasePresenter> {
    /* name, package */
    static final String[][] APPS = {
            {"QQ", "com.tencent.mobileqq"},
            {"WeChat", "com.tencent.mm"},
            {"WhatsApp", "com.whatsapp"},
            {"Facebook", "com.facebook.katana"},
            {"Twitter", "com.twitter.android"},
            {"Messenger", "com.facebook.orca"},
            {"Hangouts", "com.google.android.talk"},
            {"Line", "jp.naver.line.android"},
            {"LinkedIn", "com.linkedin.android"},
            {"Instagram", "com.instagram.android"},
            {"Viber", "com.viber.voip"},
            {"KakaoTalk", "com.kakao.talk"},
            {"VK", "com.vkontakte.android"},
            {"Snapchat", "com.snapchat.android"},
            {"Pinterest", "com.pinterest"},
            {"YouTube", "com.google.android.youtube"},
            {"Gmail", "com.google.android.gm"},
            {"Tumblr", "com.tumblr"},
            {"Flickr", "com.yahoo.mobile.client.android.flickr"},
            {"Zalo", "com.zing.zalo"},
            {"Paytm", "net.one97.paytm"},
            {"Truecaller", "com.truecaller"},
            {"Telegram", "org.telegram.messenger"},
            {"imo", "com.imo.android.imoim"},
            {"Teams", "com.microsoft.teams"},
            {"Skype", "com.skype.raider"}
    };
    /**
     * The screen talks to the model directly; getPresenter returns null, which BaseActivity
     * tolerates.
     */
    private final AppRemindModel mModel = new AppRemindModelImpl();

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.app_reminder);
        addClickListener(R.id.ivLeft, R.id.bt_add_other_app);
        updateAppList();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.bt_add_other_app) {
            showOtherAppsDialog();
        }
    }

    private void updateAppList() {
        binding.llAppList.removeAllViews();
        for (String[] app : APPS) {
            // The switch is read again when tapped and its opposite is stored, so a tap toggles
            // whatever is stored at that moment.
            addRow(app[0], mModel.getAppRemindSwitch(app[1]),
                    () -> mModel.setAppRemindSwitch(app[1], !mModel.getAppRemindSwitch(app[1])));
        }
        PackageManager packageManager = getPackageManager();
        for (String packageName : mModel.queryOtherRemindApps()) {
            // Added apps have no switch state of their own: they are drawn as on, and a tap
            // deletes them instead of turning them off.
            addRow(appName(packageManager, packageName), true, () -> mModel.deleteOtherRemindApp(packageName));
        }
    }

    /**
     * The whole row takes the tap, not just the switch icon; rebuilding afterwards redraws every
     * row from the model.
     */
    private void addRow(String name, boolean open, Runnable onTap) {
        AppRemindItemBinding item = AppRemindItemBinding.inflate(getLayoutInflater(), binding.llAppList, true);
        item.tvAppName.setText(name);
        item.ivAppSwitch.setImageResource(open ? R.drawable.switch_on : R.drawable.switch_off);
        item.getRoot().setOnClickListener(v -> {
            onTap.run();
            updateAppList();
        });
    }

    /**
     * Falls back to the package name when the package is not found, so an added app that was later
     * uninstalled still gets a row.
     */
    private static String appName(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /* the launchable apps that are neither listed nor added yet */
    private void showOtherAppsDialog() {
        // Starts from everything already shown, plus this app's own package, so none of those is
        // offered again.
        Set<String> known = new HashSet<>(mModel.queryOtherRemindApps());
        for (String[] app : APPS) {
            known.add(app[1]);
        }
        known.add(getPackageName());
        PackageManager packageManager = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            // Set.add returns false for a package already seen. This also keeps one entry per
            // package when it has several launcher activities, so packages and names stay
            // index-aligned.
            if (known.add(packageName)) {
                packages.add(packageName);
                names.add(info.loadLabel(packageManager).toString());
            }
        }
        // With nothing left to offer, a message dialog shows instead of an empty list.
        if (packages.isEmpty()) {
            new AlertDialog.Builder(this).setMessage(R.string.no_other_app).setPositiveButton(R.string.txt_confirm, null).show();
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.add_other_app)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // which is the tapped index, valid in packages because both lists were filled
                    // together.
                    mModel.addOtherRemindApp(packages.get(which));
                    updateAppList();
                }).show();
    }
}
