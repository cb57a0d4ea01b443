/*
 * Hosts the app's four main tabs (home, sport, device, mine) as fragments in one container. All
 * four stay added, and switching only hides and shows them. Bottom-bar clicks and a weekly
 * EventBus event both go through setTabSelectionFragment, which updates the tab highlight and the
 * visible fragment together. init starts MainService, builds the fragments and asks the presenter
 * to check the app version and the login token; the MainView callbacks here show an update dialog
 * or open LoginActivity. Back presses toggle an animated quit bar that can stop the service and
 * kill the process, send the user to the home screen, or close the bar. Other EventBus handlers
 * forward token requests to the presenter and push the watch connection state into an
 * activity-scoped ViewModel.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBleConnectState;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMainBinding;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.MainPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.base.AppCommonViewModel;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.DeviceFragment;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.fragment.SportFragment;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    //tag标识
    private final String TAG = "MainActivity";

    /**
     * These fields are filled either by newFragment or, after the activity is recreated, by
     * getNewFragment picking up the fragment the FragmentManager restored under its tag.
     */
    private HomeFragment homeFragment;
    private SportFragment sportFragment;
    private DeviceFragment deviceFragment;
    private MineFragment mineFragment;

    //退出栏是否显示
    private boolean isBackDialogShow = false;

    /**
     * The tags key each fragment in the FragmentManager. findFragmentByTag uses them to reuse
     * restored instances instead of adding duplicates.
     */
    private final String homeTag = "homeFragment";
    private final String sportTag = "sportFragment";
    private final String deviceTag = "deviceFragment";
    private final String mineTag = "mineFragment";
    /**
     * Created while the activity is being constructed, so the delayed tasks posted here run on the
     * main thread, where the view changes they make are allowed.
     */
    private final Handler mHandler = new Handler();

    private FragmentManager fragmentManager;

    @Override
    public void init() {

        startMainService();

        addClickListener(R.id.bottom_layout_homepage, R.id.bottom_layout_workout, R.id.bottom_layout_smartplay, R.id.bottom_layout_personalcenter, R.id.yc_quit_bar_quit, R.id.yc_quit_bar_trunback, R.id.yc_quit_bar_cancel, R.id.vCloseBack);


        // Fragments are built before the presenter calls below, whose callbacks may open dialogs
        // or another activity.
        initFragment();
        mPresenter.getAppNewVersion();
        mPresenter.checkLoginTokenUseful();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // All four fragments go into one transaction, with home added last.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        addFragment(ft, deviceTag);
        addFragment(ft, sportTag);
        addFragment(ft, mineTag);
        addFragment(ft, homeTag);
        // commitNow attaches the fragments synchronously. That way isAdded is already true when
        // setTabSelectionFragment(0) hides them all and shows home.
        ft.commitNow();
        setTabSelectionFragment(0);
    }

    /**
     * Example: with index 1, the sport tab is highlighted, hideFragments hides every added
     * fragment, and sportFragment is then shown; the transaction is committed asynchronously with
     * commit().
     */
    public void setTabSelectionFragment(int index) {
        setTabSelection(index);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 先将所有的Fragment隐藏，以防止重叠
        hideFragments(ft);
        switch (index) {
            // default shares the case 3 branch, so any index other than 0–2 shows the mine tab.
            // setTabSelection has no default branch, so for such an index every tab icon stays in
            // its default state.
            default:
            case 3:
                if (mineFragment == null) {
                    addFragment(ft, mineTag);
                } else {
                    // 如果MineFragment不为空，则直接将它显示出来
                    ft.show(mineFragment);
                }
                break;
            case 0:// 第一个tab被选中：首页页面
                // When the field is null, addFragment goes through getNewFragment and newFragment,
                // which assign homeFragment. The show below therefore gets a non-null fragment.
                if (homeFragment == null) {
                    addFragment(ft, homeTag);
                }
                ft.show(homeFragment);
                break;

            case 1:// 第二个tab被选中：运动页面
                if (sportFragment == null) {
                    addFragment(ft, sportTag);
                }
                ft.show(sportFragment);
                break;

            case 2:// 第三个tab被选中：设备页面
                if (deviceFragment == null) {
                    addFragment(ft, deviceTag);
                }
                ft.show(deviceFragment);
                break;

        }
        ft.commit();
    }


    private void addFragment(FragmentTransaction ft, String tag) {
        Fragment fragment = getNewFragment(tag);
        // The isAdded guard stops a fragment the manager already holds from being added a second
        // time.
        if (!fragment.isAdded()) {
            ft.add(R.id.flFragment, fragment, tag);
        }
    }

    /**
     * 获取旧的/新的fragment
     *
     * @param tag
     * @return
     */
    private Fragment getNewFragment(String tag) {
        // Example: after a configuration change, the "sportFragment" tag finds the restored
        // SportFragment, which is stored in sportFragment and returned instead of creating a new
        // one. A fragment of any other type under a tag is replaced by a fresh one.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) { // 如果Fragment为空，就new一个
            fragment = newFragment(tag);
        } else {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof SportFragment) {
                sportFragment = (SportFragment) fragment;
            } else if (fragment instanceof DeviceFragment) {
                deviceFragment = (DeviceFragment) fragment;
            } else if (fragment instanceof MineFragment) {
                mineFragment = (MineFragment) fragment;
            } else {
                fragment = newFragment(tag);
            }
        }

        return fragment;
    }

    /**
     * 创建新的fragment
     *
     * @param tag
     * @return
     */
    private Fragment newFragment(String tag) {
        // A tag matching none of the four constants returns null; every caller in this class
        // passes one of those constants.
        Fragment fragment = null;

        if (homeTag.equals(tag)) {
            homeFragment = new HomeFragment();
            fragment = homeFragment;
        } else if (sportTag.equals(tag)) {
            sportFragment = new SportFragment();
            fragment = sportFragment;
        } else if (deviceTag.equals(tag)) {
            deviceFragment = new DeviceFragment();
            fragment = deviceFragment;
        } else if (mineTag.equals(tag)) {
            mineFragment = new MineFragment();
            fragment = mineFragment;
        }
        return fragment;
    }


    private void hideFragments(FragmentTransaction ft) {
        // 如果不为空，就先隐藏起来
        if (homeFragment != null && homeFragment.isAdded()) {
            ft.hide(homeFragment);
        }
        if (sportFragment != null && sportFragment.isAdded()) {
            ft.hide(sportFragment);
        }
        if (deviceFragment != null && deviceFragment.isAdded()) {
            ft.hide(deviceFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            ft.hide(mineFragment);
        }
    }


    @Override
    public MainPresenter getPresenter() {
        // Builds the presenter with a new MainModelImpl as its model and this activity as its
        // MainView.
        return new MainPresenter(new MainModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_layout_homepage) {
            setTabSelectionFragment(0);
        } else if (v.getId() == R.id.bottom_layout_workout) {
            setTabSelectionFragment(1);
        } else if (v.getId() == R.id.bottom_layout_smartplay) {
            setTabSelectionFragment(2);
        } else if (v.getId() == R.id.bottom_layout_personalcenter) {
            setTabSelectionFragment(3);


        } else if (v.getId() == R.id.yc_quit_bar_quit) {
            // The service is stopped first, and killing the process is posted 100 ms later on the
            // handler rather than run inline.
            stopMainService();

            mHandler.postDelayed(() -> {
                //杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
            }, 100);

        } else if (v.getId() == R.id.yc_quit_bar_trunback) {
            // Brings the launcher's home screen to the front, which puts this app in the
            // background without finishing the activity.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(home);

        } else if (v.getId() == R.id.yc_quit_bar_cancel || v.getId() == R.id.vCloseBack) {
            // OnKeyBack toggles the bar, so this guard keeps Cancel and vCloseBack from ever
            // showing it; they can only hide a bar that is already open.
            if (isBackDialogShow) {
                OnKeyBack();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On returning to the foreground, an open quit bar is hidden without animation and the
        // flag is reset to match.
        if (isBackDialogShow) {
            binding.quitBar.setVisibility(View.GONE);
            isBackDialogShow = false;
        }
        WatchJl.IS_SYNC_LANGUAGE = false;

        checkLocationBackgroundPermission();

    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0.首页 1.运动 2.设备 3.我的。
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // Each case swaps in that tab's selected icon and colors its text with setting_bg_color.
        // Every other tab keeps the default look that clearSelection has just set.
        switch (index) {
            case 0:
                // 当点击了首页tab时，改变控件的图片和文字颜色
                binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_selected);
                binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));

                break;
            case 1:
                // 当点击了运动tab时，改变控件的图片和文字颜色
                binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_selected);
                binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));

                break;
            case 2:
                // 当点击了设备tab时，改变控件的图片和文字颜色
                binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_selected);
                binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 3:
                // 当点击了我的tab时，改变控件的图片和文字颜色
                binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_selected);
                binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));

                break;
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {

        // Resets all four tabs to their default icons and the color_8285 text color.
        binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_default);
        binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_default);
        binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_default);
        binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_default);
        binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

    }

    /**
     * 启动服务
     */
    private void startMainService() {
        Intent mIntent = new Intent(this, MainService.class);
        try {
            // From API 26 the service is started as a foreground service. Any exception is only
            // logged, so the activity still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上以前台服务方式启动
                startForegroundService(mIntent);
            } else {
                startService(mIntent);
            }
        } catch (Exception e) {
            UteLog.e(TAG, "serviceIntent启动出现异常 e = " + e);
        }
    }

    /**
     * 结束服务
     */
    private void stopMainService() {
        Intent mIntent = new Intent(this, MainService.class);
        stopService(mIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.e(TAG, "MainActivity onDestroy");

    }

    private int getAppVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (versionCode < 0) {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 如果有更新的，显示更新对话框
     */
    @Override
    public void showGetAppVersionResult(GetAppVersionResult response) {
        // The dialog appears only when the flag is greater than zero; a flag of zero or below does
        // nothing.
        if (response.getFlag() > 0) {
            showUpdateTipDialog(response);
        }
    }

    @Override
    public void loginTokenIsUnuseful() {
        Intent intent = new Intent(this, LoginActivity.class);
        // LoginActivity is started without finishing this activity.
        startActivity(intent);
    }

    private void showUpdateTipDialog(GetAppVersionResult response) {
        UpdateTipDialog updateTipDialog = new UpdateTipDialog(this);
        updateTipDialog.show();
        // The version name from the response is formatted into the find_app_new_version string.
        updateTipDialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.find_app_new_version), response.getVersionname()));
        updateTipDialog.setComment2(response.getDescription());
        updateTipDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm), (dialog, which) -> {
            // With no network, the auto-dismiss dialog of type 2 is shown instead of opening the
            // link. The update dialog is dismissed in both cases.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialog(2);
            } else {
                // The URL is built by Utils.appVersionJumpUrl from the response and opened through
                // an ACTION_VIEW intent.
                String url = Utils.appVersionJumpUrl(response);
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
            dialog.dismiss();
        });
        updateTipDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
    }

    /**
     * 显示自动消失对话框
     *
     * @param type
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder customAutoQuitBuilder = new CustomAutoQuitDialog.Builder(this);
        CustomAutoQuitDialog cView = customAutoQuitBuilder.create();
        cView.show();
        // Only type 2 sets a message, and it is set after the dialog is already shown.
        if (2 == type) {
            customAutoQuitBuilder.setMessage(getString(R.string.no_network));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity here; it only toggles the quit bar.
        OnKeyBack();
    }

    /**
     * 以动画显示或隐藏退出栏
     */
    private void OnKeyBack() {
        // Hiding slides the bar down 400 px over 200 ms and sets it GONE once those 200 ms have
        // passed. Showing slides it up from a 400 px offset over 400 ms and sets it VISIBLE after
        // 200 ms, about halfway through the slide.
        if (isBackDialogShow) {
            TranslateAnimation mHiddenAction = new TranslateAnimation(0.0F, 0.0F, 0.0F, 400.0F);
            mHiddenAction.setDuration(200L);
            binding.quitBar.startAnimation(mHiddenAction);
            mHandler.postDelayed(() -> {
                binding.quitBar.setVisibility(View.GONE);
            }, 200);

        } else {
            TranslateAnimation mShowAction = new TranslateAnimation(0.0F, 0.0F, 400.0F, 0.0F);
            mShowAction.setDuration(400L);
            binding.quitBar.startAnimation(mShowAction);

            mHandler.postDelayed(() -> {
                binding.quitBar.setVisibility(View.VISIBLE);
            }, 200);
        }

        // The flag flips at once, before the delayed visibility change runs.
        isBackDialogShow = !isBackDialogShow;
    }

    /**
     * EventBus接收消息，eventType为1时切换到设备页
     *
     * @param eventBusWeekly
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeekly(EventBusWeekly eventBusWeekly) {
        UteLog.i(TAG, " onEventBusWeekly eventType = " + eventBusWeekly.getEventType());
        // Only event type 1 has an effect: it switches to the device tab after a 200 ms delay.
        if (eventBusWeekly.getEventType() == 1) {
            mHandler.postDelayed(() -> {
                //设备fragment
                setTabSelectionFragment(2);
            }, 200);

        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this activity into EventBus delivery for its @Subscribe handlers.
        return true;
    }

    /**
     * EventBus接受消息，刷新恒爱token
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefreshElbpToken(EventBusRefreshElbpToken eventBusRefreshElbpToken) {
        UteLog.i(TAG, " onEventBusRefreshElbpToken 请求刷新恒爱token " + new Gson().toJson(eventBusRefreshElbpToken));
        // The refresh type refreshes the token and the active type starts the algorithm service;
        // any other type is ignored.
        if (eventBusRefreshElbpToken.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH) {// 刷新token
            mPresenter.refreshElbpToken();

        } else if (eventBusRefreshElbpToken.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE) {// 开启算法服务
            mPresenter.activeElbsAlgorithm();
        }
    }

    /* the watch's connection state from MainService, for the tabs that observe it */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBleConnectState(EventBusBleConnectState event) {
        // ViewModelProvider(this) is scoped to this activity, so fragments that request
        // AppCommonViewModel from the activity share this instance. setValue must run on the main
        // thread, which ThreadMode.MAIN provides.
        new ViewModelProvider(this).get(AppCommonViewModel.class).bleConnectState.setValue(event.getState());
    }

    /**
     * 检查前台/后台定位权限并保存状态
     */
    private void checkLocationBackgroundPermission() {
        // From Android 10 (Q), background location is a separate permission, so the saved status
        // is true only when both foreground and background location are granted. Below Q, the
        // foreground permission alone decides it.
        boolean granted = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean grantedBackground = UtePermissionsUtils.getInstance().checkPermissionLocationBackground(this);
            UteLog.i(TAG, "onResume granted=" + granted + ",grantedBackground = " + grantedBackground);
            SPDao.getInstance().setBackgroundLocationPermissionStatus((granted && grantedBackground));
        } else {
            SPDao.getInstance().setBackgroundLocationPermissionStatus(granted);
        }
    }
}
