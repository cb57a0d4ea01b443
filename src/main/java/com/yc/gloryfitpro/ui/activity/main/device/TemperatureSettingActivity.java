/*
 * Changes the watch's temperature measurement settings. Each tap, while connected, asks
 * TemperatureSettingPresenter to send the one changed value together with the current SPDao value
 * it is paired with. The matching result callback stores both values only on success and then
 * redraws through onResult and updateUi. Intervals and alarm levels come from fixed lists in
 * single-choice dialogs. The measuring hours are picked as a start time and then an end time, each
 * held as minutes after midnight.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceTemperatureSettingBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.TemperatureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.TemperatureSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.TimeSetDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.TemperatureSettingView;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.Locale;

/**
 * Body-temperature settings: automatic measuring and its interval, the measuring hours, the unit
 * and the high-temperature alarm. Each is sent to the watch and stored in SPDao once the watch
 * took it. Levels are kept in tenths of a degree Celsius and shown in the chosen unit.
 */
public class TemperatureSettingActivity extends BaseActivity<ActivityDeviceTemperatureSettingBinding, TemperatureSettingPresenter> implements TemperatureSettingView {
    /**
     * Offered measuring intervals in minutes. A stored value outside this list makes the dialog
     * check the first entry.
     */
    private static final int[] CYCLES = {5, 10, 15, 20, 30, 60};
    /**
     * Offered alarm levels in tenths of a degree Celsius, e.g. 375 is 37.5 °C.
     */
    private static final int[] HIGH_LEVELS = {370, 373, 375, 378, 380, 385, 390};

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.temperature_auto_test_switch, R.id.rl_test_circle, R.id.rl_time_period,
                R.id.rl_unit, R.id.body_temperature_high_alarm_switch, R.id.rl_body_temperature_high_value);
        updateUi();
    }

    @Override
    public TemperatureSettingPresenter getPresenter() {
        return new TemperatureSettingPresenter(new TemperatureSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        SPDao spDao = SPDao.getInstance();
        // Back works offline. Every other control needs a connected watch, which is why the
        // disconnected check comes right after it.
        if (id == R.id.back) {
            finish();
        } else if (!isConnected()) {
            showAlphaDismissDialog();
        } else if (id == R.id.temperature_auto_test_switch) {
            // The toggled switch is sent with the stored interval, and the result callback stores
            // both values together.
            mPresenter.setTemperatureAutoTest(!spDao.getTemperatureAutoSwitch(), spDao.getTemperatureTestCycle());
        } else if (id == R.id.rl_test_circle) {
            String[] items = new String[CYCLES.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = getString(R.string.minutes_value, CYCLES[i]);
            }
            // The chosen position is mapped back to minutes through CYCLES, and the auto switch is
            // resent unchanged.
            showChoiceDialog(R.string.test_cycle, items, indexOf(CYCLES, spDao.getTemperatureTestCycle()),
                    which -> mPresenter.setTemperatureAutoTest(spDao.getTemperatureAutoSwitch(), CYCLES[which]));
        } else if (id == R.id.rl_time_period) {
            // The end dialog opens only after the start is confirmed, and nothing is sent until
            // both are picked. Cancelling either dialog sends nothing.
            showTimeDialog(getString(R.string.do_not_disturb_start), spDao.getTemperatureFrom(), from ->
                    showTimeDialog(getString(R.string.do_not_disturb_end), spDao.getTemperatureTo(), to ->
                            mPresenter.setTemperatureTimePeriod(from, to)));
        } else if (id == R.id.rl_unit) {
            String[] items = {getString(R.string.temperature_celsius), getString(R.string.temperature_fahrenheit)};
            // Unit status 0 is Celsius and any other value is treated as Fahrenheit. The chosen
            // position, 0 or 1, is sent as the new unit.
            showChoiceDialog(R.string.unit_set_temperature, items, spDao.getTemperatureUnitStatus() == 0 ? 0 : 1,
                    which -> mPresenter.setTemperatureUnit(which));
        } else if (id == R.id.body_temperature_high_alarm_switch) {
            mPresenter.setTemperatureHighAlarm(!spDao.getTemperatureHighSwitch(), spDao.getTemperatureHighValue());
        } else if (id == R.id.rl_body_temperature_high_value) {
            String[] items = new String[HIGH_LEVELS.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = temperatureText(HIGH_LEVELS[i]);
            }
            // Items are labelled in the current unit, but the chosen position maps back to a
            // Celsius level in HIGH_LEVELS.
            showChoiceDialog(R.string.body_temperature_high_alarm, items, indexOf(HIGH_LEVELS, spDao.getTemperatureHighValue()),
                    which -> mPresenter.setTemperatureHighAlarm(spDao.getTemperatureHighSwitch(), HIGH_LEVELS[which]));
        }
    }

    /**
     * Redraws every row from SPDao; it runs at start and after each successful setting.
     */
    private void updateUi() {
        SPDao spDao = SPDao.getInstance();
        binding.temperatureAutoTestSwitch.setImageResource(spDao.getTemperatureAutoSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.cycleValue.setText(getString(R.string.minutes_value, spDao.getTemperatureTestCycle()));
        binding.timePeriodValue.setText(getString(R.string.do_not_disturb_period, hhmm(spDao.getTemperatureFrom()), hhmm(spDao.getTemperatureTo())));
        binding.unitValue.setText(spDao.getTemperatureUnitStatus() == 0 ? R.string.temperature_celsius : R.string.temperature_fahrenheit);
        binding.bodyTemperatureHighAlarmSwitch.setImageResource(spDao.getTemperatureHighSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.bodyTemperatureHighAlarm.setText(getString(R.string.body_temperature_high_alarm) + "  " + temperatureText(spDao.getTemperatureHighValue()));
        // the interval and the hours matter only while automatic measuring is on, the level only with its alarm
        binding.rlTestCircle.setVisibility(spDao.getTemperatureAutoSwitch() ? View.VISIBLE : View.GONE);
        binding.rlTimePeriod.setVisibility(spDao.getTemperatureAutoSwitch() ? View.VISIBLE : View.GONE);
        binding.rlBodyTemperatureHighValue.setVisibility(spDao.getTemperatureHighSwitch() ? View.VISIBLE : View.GONE);
    }

    /**
     * Dividing by 10f keeps the fraction. For example, 375 gives 37.5 in Celsius, or 37.5 × 9 / 5
     * + 32 = 99.5 in Fahrenheit.
     */
    private String temperatureText(int tenthsCelsius) {
        if (SPDao.getInstance().getTemperatureUnitStatus() == 0) {
            return getString(R.string.temperature_celsius_value, tenthsCelsius / 10f);
        }
        return getString(R.string.temperature_fahrenheit_value, tenthsCelsius / 10f * 9 / 5 + 32);
    }

    /**
     * Formats minutes after midnight, e.g. 510 gives 08:30. Locale.US keeps the digits Western
     * whatever the device language.
     */
    private static String hhmm(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Returns the position of value, or 0 when it is not in the array, so the dialog then checks
     * the first item.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A one-int callback, used both for a chosen list position and for a picked time in minutes.
     */
    private interface Chosen {
        void onChosen(int value);
    }

    private void showChoiceDialog(int title, String[] items, int checked, Chosen chosen) {
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checked, (dialog, which) -> {
            // The dialog closes on the first tap, so a choice needs no confirm button.
            dialog.dismiss();
            chosen.onChosen(which);
        }).show();
    }

    private void showTimeDialog(String title, int minutes, Chosen picked) {
        TimeSetDialog.Builder builder = new TimeSetDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();
            TimeSetInfo info = builder.saveData();
            // Joins hour and minute into minutes after midnight, e.g. 22:15 gives 22 × 60 + 15 =
            // 1335.
            picked.onChosen(info.getHour() * 60 + info.getMinute());
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheels are set up after create and show, with the current value split back into hour
        // and minute.
        builder.initWheelWiew(title, new TimeSetInfo(minutes / 60, minutes % 60));
    }

    @Override
    public void setTemperatureAutoTestResult(boolean isSuccess, boolean open, int cycleMinutes) {
        if (isSuccess) {
            // Values are stored only on success, so a failed send leaves the previous values in
            // SPDao and on screen.
            SPDao.getInstance().setTemperatureAutoSwitch(open);
            SPDao.getInstance().setTemperatureTestCycle(cycleMinutes);
        }
        onResult(isSuccess);
    }

    @Override
    public void setTemperatureTimePeriodResult(boolean isSuccess, int from, int to) {
        if (isSuccess) {
            SPDao.getInstance().setTemperatureFrom(from);
            SPDao.getInstance().setTemperatureTo(to);
        }
        onResult(isSuccess);
    }

    @Override
    public void setTemperatureHighAlarmResult(boolean isSuccess, boolean open, int tenthsCelsius) {
        if (isSuccess) {
            SPDao.getInstance().setTemperatureHighSwitch(open);
            SPDao.getInstance().setTemperatureHighValue(tenthsCelsius);
        }
        onResult(isSuccess);
    }

    @Override
    public void setTemperatureUnitResult(boolean isSuccess, int unit) {
        if (isSuccess) {
            SPDao.getInstance().setTemperatureUnitStatus(unit);
        }
        onResult(isSuccess);
    }

    /**
     * Success redraws from the values just stored. Failure shows a toast and leaves the screen as
     * it was.
     */
    private void onResult(boolean isSuccess) {
        if (isSuccess) {
            updateUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialog() {
        // Skips the dialog while the activity is not resumed.
        if (!isActivityResume) return;
        ShowAlphaDialog.show(1, this);
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
