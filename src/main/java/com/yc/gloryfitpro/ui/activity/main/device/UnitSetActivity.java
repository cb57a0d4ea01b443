/*
 * Lets the user choose temperature, distance, weight, time-format and week-start settings, keeps
 * each choice in SPDao, and marks the chosen row by showing only its check icon. Settings that go
 * to the device are sent through UnitSetPresenter only while connected, and only when the tapped
 * option differs from the stored one. The presenter answers through the set...Result callbacks,
 * which save the value to SPDao only on success and then redraw the matching row. Week start is
 * written straight to SPDao with no device call. A time-format shortcut event from EventBus also
 * redraws the time-format row.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityUnitSetBinding;
import com.yc.gloryfitpro.model.main.device.UnitSetModelImpl;
import com.yc.gloryfitpro.presenter.main.device.UnitSetPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.command.UnitFormatCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitSetActivity extends BaseActivity<ActivityUnitSetBinding, UnitSetPresenter> implements UnitSetView {
    /**
     * Created on the first showLoading call and reused after that; it stays null if the activity
     * was never resumed when loading was requested.
     */
    private CustomCardProgressDialog.Builder mLoadingDialog;

    @Override
    public void init() {
        // Only the ids in this array reach onClick, so a new selectable row must be added here as
        // well as to the switch.
        addClickListener(new int[]{R.id.back
                , R.id.rl_celsius, R.id.rl_fahrenheit
                , R.id.rl_metric, R.id.rl_inch, R.id.rl_kilograms, R.id.rl_pounds
                , R.id.rl_sunday, R.id.rl_saturday, R.id.rl_monday, R.id.rl_time_format_system, R.id.rl_12_hour, R.id.rl_24_hour});
        // Draws every row from the values already stored in SPDao, so the check marks are correct
        // before any device exchange happens.
        updateUnitDisplayUi();
        updateTemperatureUnitUI();
        updateUnitWeightUi();
        updateTimeFormatUi();
        updateWeekStartDateUi();
    }

    @Override
    public UnitSetPresenter getPresenter() {
        // The presenter gets this activity as its view and reports back through the set...Result
        // methods below.
        return new UnitSetPresenter(new UnitSetModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        // Each device-bound case compares the stored value with the tapped option, so tapping the
        // current choice does nothing. It sends the new value only when connected and otherwise
        // shows the type 1 dialog. SPDao is not written here. Example: the stored temperature is 1
        // and rl_celsius is tapped, so 1 != 0; if connected, setTemperatureUnit(0) runs, and SPDao
        // still holds 1 until setUnitTemperatureResult(true, 0) arrives.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_celsius:
                if (SPDao.getInstance().getTemperatureUnitStatus() != 0) {
                    if (isConnected())
                        mPresenter.setTemperatureUnit(0);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_fahrenheit:
                if (SPDao.getInstance().getTemperatureUnitStatus() != 1) {
                    if (isConnected())
                        mPresenter.setTemperatureUnit(1);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_metric:
                // Distance is a boolean: the metric row sends true and the inch row sends false.
                if (!SPDao.getInstance().isKmType()) {
                    if (isConnected())
                        mPresenter.setUnitDisplay(true);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_inch:
                if (SPDao.getInstance().isKmType()) {
                    if (isConnected())
                        mPresenter.setUnitDisplay(false);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_kilograms:
                if (SPDao.getInstance().getWeightUnitType() != 0) {
                    if (isConnected())
                        mPresenter.setWeightUnit(0);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_pounds:
                if (SPDao.getInstance().getWeightUnitType() != 1) {
                    if (isConnected())
                        mPresenter.setWeightUnit(1);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            // Week start is saved locally with no connection check and no presenter call. Sunday
            // is 0, Saturday is 1 and Monday is 2, the same values updateWeekStartDateUi switches
            // on.
            case R.id.rl_sunday:
                setWeekStartDateState(0);
                break;
            case R.id.rl_saturday:
                setWeekStartDateState(1);
                break;
            case R.id.rl_monday:
                setWeekStartDateState(2);
                break;
            case R.id.rl_time_format_system:
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 0) {
                    if (isConnected())
                        mPresenter.setTimeFormatDisplay(0);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_12_hour:
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 1) {
                    if (isConnected())
                        mPresenter.setTimeFormatDisplay(1);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
            case R.id.rl_24_hour:
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 2) {
                    if (isConnected())
                        mPresenter.setTimeFormatDisplay(2);
                    else
                        showAlphaDismissDialog(1);
                }
                break;
        }
    }

    /**
     * Writes first and then redraws from SPDao. Tapping the current option just rewrites the same
     * value.
     */
    private void setWeekStartDateState(int state) {
        SPDao.getInstance().setWeekStartDate(state);
        updateWeekStartDateUi();
    }

    private void updateUnitDisplayUi() {
        boolean isKmType = SPDao.getInstance().isKmType();
        // The two icons are always opposite, so exactly one distance row looks selected.
        binding.ivMetric.setVisibility(isKmType ? View.VISIBLE : View.GONE);
        binding.ivInch.setVisibility(isKmType ? View.GONE : View.VISIBLE);
    }

    private void updateTemperatureUnitUI() {
        int temperatureUnitStatus = SPDao.getInstance().getTemperatureUnitStatus();
        // Only 0 selects Celsius; any other stored value, for example 5, shows the Fahrenheit
        // icon.
        binding.ivCelsius.setVisibility(temperatureUnitStatus == 0 ? View.VISIBLE : View.GONE);
        binding.ivFahrenheit.setVisibility(temperatureUnitStatus == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateUnitWeightUi() {
        int weightUnitType = SPDao.getInstance().getWeightUnitType();
        // Same rule as temperature: 0 shows kilograms, and every other value shows pounds.
        binding.ivKilograms.setVisibility(weightUnitType == 0 ? View.VISIBLE : View.GONE);
        binding.ivPounds.setVisibility(weightUnitType == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateTimeFormatUi() {
        int timeFormatDisplay = SPDao.getInstance().getTimeFormatDisplaySp();
        // A stored value outside 0 to 2 matches no case, so all three icons keep their current
        // visibility.
        switch (timeFormatDisplay) {
            case 0:
                binding.ivTimeFormatSystem.setVisibility(View.VISIBLE);
                binding.iv12Hour.setVisibility(View.GONE);
                binding.iv24Hour.setVisibility(View.GONE);
                break;
            case 1:
                binding.ivTimeFormatSystem.setVisibility(View.GONE);
                binding.iv12Hour.setVisibility(View.VISIBLE);
                binding.iv24Hour.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivTimeFormatSystem.setVisibility(View.GONE);
                binding.iv12Hour.setVisibility(View.GONE);
                binding.iv24Hour.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateWeekStartDateUi() {
        int weekStartDate = SPDao.getInstance().getWeekStartDate();
        // Like updateTimeFormatUi, a value outside 0 to 2 leaves the three icons as they are.
        switch (weekStartDate) {
            case 0:
                binding.ivSunday.setVisibility(View.VISIBLE);
                binding.ivSaturday.setVisibility(View.GONE);
                binding.ivMonday.setVisibility(View.GONE);
                break;
            case 1:
                binding.ivSunday.setVisibility(View.GONE);
                binding.ivSaturday.setVisibility(View.VISIBLE);
                binding.ivMonday.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivSunday.setVisibility(View.GONE);
                binding.ivSaturday.setVisibility(View.GONE);
                binding.ivMonday.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reacts only to events whose type equals UnitFormatCommand.NOTIFY_TIME_FORMAT. The redraw
     * reads SPDao again, so it shows whatever time format is stored when it runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusShortcut(EventBusShortcut eventBusShortcut) {
        int shortcutType = eventBusShortcut.getShortcutType();
        eventBusShortcut.getShortcutSwitch();
        if (shortcutType == UnitFormatCommand.NOTIFY_TIME_FORMAT) {
            runOnUiThread(this::updateTimeFormatUi);
        }
    }

    @Override
    public void setUnitDisplayResult(boolean isSuccess, boolean isKmType) {
        // On failure SPDao keeps the old value and nothing is redrawn, so the check mark stays on
        // the previous choice.
        if (isSuccess) {
            SPDao.getInstance().setKmType(isKmType);
            updateUnitDisplayUi();
            // Posted only after the new distance unit is saved, so subscribers that read SPDao see
            // the new value.
            EventBus.getDefault().post(new EventBusDistanceUnit(1));
        }
    }

    @Override
    public void setUnitTemperatureResult(boolean isSuccess, int type) {
        if (isSuccess) {
            SPDao.getInstance().setTemperatureUnitStatus(type);
            updateTemperatureUnitUI();
        }
    }


    @Override
    public void setTimeFormatDisplayResult(boolean isSuccess, int type) {
        if (isSuccess) {
            SPDao.getInstance().setTimeFormatDisplaySp(type);
            updateTimeFormatUi();
        }
    }

    @Override
    public void setWeightUnitResult(boolean isSuccess, int type) {
        if (isSuccess) {
            SPDao.getInstance().setWeightUnitType(type);
            updateUnitWeightUi();
        }
    }

    private void showAlphaDismissDialog(int type) {
        // No dialog is built while the activity is not resumed.
        if (!isActivityResume) return;
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(UnitSetActivity.this);
        // Type 28 gets an animation duration of 500. This class itself only ever passes type 1.
        if (type == 28) builder.setAnimDuration(500);
        builder.create().show();
        switch (type) {
            case 1://未连接设备
                // Type 1 picks the ble_connecting text when GlobalVariable.CONNECTION_STATUS is 1,
                // and the ble_unconnected_device text otherwise.
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4://后台在同步
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21://正在检测中，请稍后操作
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5://设置成功
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28://无操作，则设置为成功
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }


    /**
     * 显示loading弹窗
     */
    @Override
    public void showLoading() {
        // Shown only while resumed. The builder is made once, a dialog is created from it on each
        // call, and its message is set to empty.
        if (isActivityResume) {
            if (mLoadingDialog == null)
                mLoadingDialog = new CustomCardProgressDialog.Builder(this);
            mLoadingDialog.create().show();
            mLoadingDialog.setMessage("");
        }
    }

    /**
     * 关闭loading弹窗
     */
    @Override
    public void dismissLoading() {
        // The null check covers the case where showLoading never ran or ran while the activity was
        // not resumed.
        if (mLoadingDialog != null)
            mLoadingDialog.dismissDialog();
    }

    @Override
    public void showError(String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }


    @Override
    protected boolean registerEventBus() {
        // Returning true marks this activity as an EventBus subscriber, which onEventBusShortcut
        // needs in order to receive events.
        return true;
    }
}
