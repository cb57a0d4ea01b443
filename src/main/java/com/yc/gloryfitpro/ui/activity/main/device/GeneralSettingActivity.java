/*
 * Shows the watch's general settings from SPDao and sends each change through the presenter.
 * onClick always lets back and units through; for every other row it shows a not-connected dialog
 * when no watch is connected, and otherwise opens a chooser or sends a flipped value. Each
 * GeneralSettingView callback stores the value only on success and redraws through
 * updateSettingsUi, or shows a failure toast. An EventBus event also redraws the do-not-disturb
 * row. Times of day are held as minutes since midnight and split into hours and minutes only where
 * they meet the dialogs and DoNotDisturbInfo.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityGeneralSettingBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.GeneralSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.GeneralSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.TimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.GeneralSettingView;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

/**
 * General watch settings: language, do-not-disturb hours, find the watch, find my phone, remote
 * camera, screen-off time, raise to wake, units and clear data. A value is stored in SPDao only
 * after the watch took it, so each row shows the watch's state.
 */
public class GeneralSettingActivity extends BaseActivity<ActivityGeneralSettingBinding, GeneralSettingPresenter> implements GeneralSettingView {
    /**
     * Screen-off choices in seconds; if the stored value is not in this list, the first entry, 5,
     * is preselected.
     */
    private static final int[] OFF_SCREEN_SECONDS = {5, 10, 15, 20, 25, 30};
    /**
     * Built on the first showLoading and reused after that; dismissLoading does nothing before
     * then.
     */
    private CustomCardProgressDialog.Builder mLoadingDialog;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_switch_bracelet_language, R.id.rl_do_not_disturb, R.id.rl_find_band,
                R.id.rl_find_phone, R.id.rl_take_picture, R.id.rl_off_screen_time, R.id.rl_raise_hand_bright_screen,
                R.id.rl_unit_settings, R.id.but_clear_data);
        // Draws every row from SPDao except two: the units row, which onResume sets, and the
        // language row, which is filled only after a language is set.
        updateSettingsUi();
    }

    @Override
    public GeneralSettingPresenter getPresenter() {
        return new GeneralSettingPresenter(new GeneralSettingModelImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the unit screen may have changed the distance unit
        binding.tvUnitStatus.setText(SPDao.getInstance().isKmType() ? R.string.unit_set_metric : R.string.unit_set_imperial);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_unit_settings) {
            // Checked before the connection test, so the units screen opens without a watch.
            startActivity(new Intent(this, UnitSetActivity.class));
        } else if (!isConnected()) {
            // every other row talks to the watch
            showAlphaDismissDialog();
        } else if (id == R.id.rl_switch_bracelet_language) {
            mPresenter.querySupportLanguageList();
        } else if (id == R.id.rl_do_not_disturb) {
            // With do-not-disturb on, the user first chooses between changing the hours and
            // turning it off. With it off, the time pickers open directly, and their confirm turns
            // it on.
            if (SPDao.getInstance().getDoNotDisturbSwitch()) {
                showDoNotDisturbOnDialog();
            } else {
                pickDoNotDisturbStart();
            }
        } else if (id == R.id.rl_find_band) {
            mPresenter.findWatch(true);
        } else if (id == R.id.rl_find_phone) {
            // Sends the opposite of the stored value. SPDao changes only in
            // setFindPhoneSwitchResult, so a failed send leaves the row as it was.
            mPresenter.setFindPhoneSwitch(!SPDao.getInstance().getFindPhoneSwitch());
        } else if (id == R.id.rl_take_picture) {
            mPresenter.setRemoteCameraSwitch(!SPDao.getInstance().getRemoteCameraSwitch());
        } else if (id == R.id.rl_off_screen_time) {
            showOffScreenTimeDialog();
        } else if (id == R.id.rl_raise_hand_bright_screen) {
            mPresenter.setRaiseToWake(!SPDao.getInstance().getRaiseHandBrightSwitch());
        } else if (id == R.id.but_clear_data) {
            showClearDataDialog();
        }
    }

    private void updateSettingsUi() {
        SPDao spDao = SPDao.getInstance();
        // For example, from 1320 and to 420 show as 22:00 and 07:00 in the period text.
        binding.doNotDisturbStatus.setText(spDao.getDoNotDisturbSwitch()
                ? getString(R.string.do_not_disturb_period, hhmm(spDao.getDoNotDisturbFrom()), hhmm(spDao.getDoNotDisturbTo()))
                : getString(R.string.state_no_open));
        binding.offScreenTimeValue.setText(getString(R.string.seconds_value, spDao.getOffScreenTime()));
        binding.raiseHandBrightStatus.setText(spDao.getRaiseHandBrightSwitch() ? R.string.state_had_open : R.string.state_no_open);
        binding.ivRightFindPhone.setImageResource(spDao.getFindPhoneSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.ivRightTakePicture.setImageResource(spDao.getRemoteCameraSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
    }

    private static String hhmm(int minutes) {
        // Locale.US keeps the digits ASCII; for example, 75 minutes gives "01:15".
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private void showDoNotDisturbOnDialog() {
        SPDao spDao = SPDao.getInstance();
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(this);
        dialog.setComment1(getString(R.string.do_not_disturb_is_on, hhmm(spDao.getDoNotDisturbFrom()), hhmm(spDao.getDoNotDisturbTo())));
        dialog.setPositiveButton(getString(R.string.do_not_disturb_change_time), (d, which) -> {
            d.dismiss();
            pickDoNotDisturbStart();
        });
        dialog.setNegativeButton(getString(R.string.do_not_disturb_turn_off), (d, which) -> {
            d.dismiss();
            // Turning off sends the stored start and end back unchanged, so the same hours are
            // offered the next time it is turned on.
            mPresenter.setDoNotDisturb(doNotDisturbInfo(false, spDao.getDoNotDisturbFrom(), spDao.getDoNotDisturbTo()));
        });
        dialog.show();
    }

    /* the start, then the end, each on its own time wheel; the end's confirm sends both */
    private void pickDoNotDisturbStart() {
        int from = SPDao.getInstance().getDoNotDisturbFrom();
        // The end picker opens only after the start is confirmed, and cancelling either one sends
        // nothing. Start and end are not compared, so a period such as 22:00 to 07:00 is sent as
        // is.
        showTimeDialog(getString(R.string.do_not_disturb_start), from, start -> {
            int to = SPDao.getInstance().getDoNotDisturbTo();
            showTimeDialog(getString(R.string.do_not_disturb_end), to, end ->
                    mPresenter.setDoNotDisturb(doNotDisturbInfo(true, start, end)));
        });
    }

    private interface TimePicked {
        void onPicked(int minutes);
    }

    private void showTimeDialog(String title, int minutes, TimePicked picked) {
        TimeSetDialog.Builder builder = new TimeSetDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();
            TimeSetInfo info = builder.saveData();
            // Hours and minutes become minutes since midnight; for example, 22:30 gives 1350.
            picked.onPicked(info.getHour() * 60 + info.getMinute());
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheels start at the given time split back into hours and minutes, so 1350 opens at
        // 22 and 30.
        builder.initWheelWiew(title, new TimeSetInfo(minutes / 60, minutes % 60));
    }

    /**
     * Splits both times into hour and minute fields. Only the timing switch is set; the all-day
     * flag is left as a new DoNotDisturbInfo has it.
     */
    private static DoNotDisturbInfo doNotDisturbInfo(boolean timing, int from, int to) {
        DoNotDisturbInfo info = new DoNotDisturbInfo();
        info.setTimingEnable(timing);
        info.setFromTimeHour(from / 60);
        info.setFromTimeMinute(from % 60);
        info.setToTimeHour(to / 60);
        info.setToTimeMinute(to % 60);
        return info;
    }

    private void showOffScreenTimeDialog() {
        String[] items = new String[OFF_SCREEN_SECONDS.length];
        int checked = 0;
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(R.string.seconds_value, OFF_SCREEN_SECONDS[i]);
            if (OFF_SCREEN_SECONDS[i] == SPDao.getInstance().getOffScreenTime()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setTitle(R.string.off_screen_time_title)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Sends the seconds at once; SPDao is updated only when setScreenOffTimeResult
                    // reports success.
                    mPresenter.setScreenOffTime(OFF_SCREEN_SECONDS[which]);
                }).show();
    }

    private void showClearDataDialog() {
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(this);
        dialog.setComment1(getString(R.string.factory_data_reset_app_device_tip));
        dialog.setPositiveButton(getString(R.string.train_delete), (d, which) -> {
            d.dismiss();
            mPresenter.resetFactory();
        });
        dialog.setNegativeButton(getString(R.string.cancel), (d, which) -> d.dismiss());
        dialog.show();
    }

    @Override
    public void querySupportLanguageListResult(List<Integer> languages) {
        // An empty list shows a message instead of an empty chooser.
        if (languages.isEmpty()) {
            showError(getString(R.string.language_list_unavailable));
            return;
        }
        String[] items = new String[languages.size()];
        for (int i = 0; i < items.length; i++) {
            // Each item shows the language code through the language_item format. The picked code
            // is sent with no further confirmation.
            items[i] = getString(R.string.language_item, languages.get(i));
        }
        new AlertDialog.Builder(this).setTitle(R.string.watch_language)
                .setItems(items, (dialog, which) -> mPresenter.setDeviceLanguage(languages.get(which))).show();
    }

    @Override
    public void setDeviceLanguageResult(boolean isSuccess, int language) {
        if (isSuccess) {
            // The row shows the code that was sent, since this screen does not keep the language
            // in SPDao.
            binding.tvSwitchBraceletLanguage.setText(getString(R.string.language_item, language));
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void setDoNotDisturbResult(boolean isSuccess, DoNotDisturbInfo info) {
        if (isSuccess) {
            SPDao spDao = SPDao.getInstance();
            // Stores what the callback's info holds, converting each time to minutes; for example,
            // 07:05 is stored as 425.
            spDao.setDoNotDisturbAllDay(info.getAllDayEnable());
            spDao.setDoNotDisturbSwitch(info.getTimingEnable());
            spDao.setDoNotDisturbFrom(info.getFromTimeHour() * 60 + info.getFromTimeMinute());
            spDao.setDoNotDisturbTo(info.getToTimeHour() * 60 + info.getToTimeMinute());
            updateSettingsUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void findWatchResult(boolean isSuccess) {
        // Nothing is stored; the outcome only shows as a toast.
        showError(getString(isSuccess ? R.string.find_watch_ringing : R.string.setting_fail));
    }

    @Override
    public void setFindPhoneSwitchResult(boolean isSuccess, boolean open) {
        // Each switch result below follows one pattern: on success it stores the value and redraws
        // from SPDao; on failure it shows a toast and leaves the stored value, so the next tap
        // sends the same change again.
        if (isSuccess) {
            SPDao.getInstance().setFindPhoneSwitch(open);
            updateSettingsUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void setRemoteCameraSwitchResult(boolean isSuccess, boolean open) {
        if (isSuccess) {
            SPDao.getInstance().setRemoteCameraSwitch(open);
            updateSettingsUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void setScreenOffTimeResult(boolean isSuccess, int seconds) {
        if (isSuccess) {
            SPDao.getInstance().setOffScreenTime(seconds);
            updateSettingsUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void setRaiseToWakeResult(boolean isSuccess, boolean open) {
        if (isSuccess) {
            SPDao.getInstance().setRaiseHandBrightSwitch(open);
            updateSettingsUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    @Override
    public void resetFactoryResult(boolean isSuccess) {
        if (!isSuccess) {
            showError(getString(R.string.setting_fail));
            return;
        }
        // the watch is back to its defaults, so are the rows
        SPDao spDao = SPDao.getInstance();
        // The do-not-disturb start and end minutes, the language and the units are not reset, so
        // the time pickers still open at the old hours.
        spDao.setDoNotDisturbAllDay(false);
        spDao.setDoNotDisturbSwitch(false);
        // Five seconds is the first entry of OFF_SCREEN_SECONDS.
        spDao.setOffScreenTime(5);
        spDao.setRaiseHandBrightSwitch(true);
        spDao.setFindPhoneSwitch(false);
        spDao.setRemoteCameraSwitch(false);
        updateSettingsUi();
        showError(getString(R.string.clear_data_success));
    }

    /* do-not-disturb changed on the watch; MainService has stored it */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoNotDisturbChanged(DoNotDisturbInfo info) {
        // The event's own info is not read; the rows are redrawn from SPDao. ThreadMode.MAIN
        // delivers the event on the main thread, where views may be touched.
        updateSettingsUi();
    }

    @Override
    protected boolean registerEventBus() {
        // Opts this screen into EventBus delivery, which onDoNotDisturbChanged depends on.
        return true;
    }

    private void showAlphaDismissDialog() {
        // Skipped unless the screen is resumed, so the dialog never opens over a screen in the
        // background.
        if (!isActivityResume) return;
        ShowAlphaDialog.show(1, this);
    }

    @Override
    public void showLoading() {
        if (isActivityResume) {
            if (mLoadingDialog == null)
                mLoadingDialog = new CustomCardProgressDialog.Builder(this);
            // Each call creates and shows a dialog from the same builder, with its message
            // cleared; nothing shows unless the screen is resumed.
            mLoadingDialog.create().show();
            mLoadingDialog.setMessage("");
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismissDialog();
    }

    @Override
    public void showError(String message) {
        // Also carries success texts such as the ringing and cleared-data messages; an empty or
        // null text shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
