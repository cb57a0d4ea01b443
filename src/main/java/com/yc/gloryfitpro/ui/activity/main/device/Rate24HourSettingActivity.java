/*
 * Shows the heart-rate rows from SPDao and sends each change through the presenter while the watch
 * is connected. A switch row sends the flipped switch with its stored level. A level row opens
 * showChoiceDialog and sends the picked level with the stored switch, so every request carries
 * both halves of a setting. The result callbacks store both halves on success, and all of them go
 * through onResult, which redraws or shows a failure toast.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceRateSettingBinding;
import com.yc.gloryfitpro.model.main.device.RateSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RateSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.RateSettingView;
import com.yc.gloryfitpro.utils.ToastUtils;

/**
 * Heart-rate settings: 24-hour measuring and its interval, the high and low alarms and their
 * levels, the heart warning. Each is sent to the watch and stored in SPDao once the watch took it.
 */
public class Rate24HourSettingActivity extends BaseActivity<ActivityDeviceRateSettingBinding, RateSettingPresenter> implements RateSettingView {
    /**
     * Test intervals in minutes, offered by the interval row.
     */
    private static final int[] CYCLES = {5, 10, 15, 20, 30, 60};
    /**
     * High and low alarm levels offered by their rows and shown through the rate_value format.
     */
    private static final int[] HIGHEST_RATES = {100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200};
    private static final int[] LOWEST_RATES = {40, 45, 50, 55, 60, 65, 70};

    @Override
    public void init() {
        addClickListener(R.id.setting_back, R.id.back2, R.id.rl_24_hour_rate_auto_test, R.id.rl_test_circle,
                R.id.rl_highest_rate, R.id.rl_set_highest_rate, R.id.rl_lowest_rate, R.id.rl_set_lowest_rate, R.id.rlHeartYujing);
        updateUi();
    }

    @Override
    public RateSettingPresenter getPresenter() {
        return new RateSettingPresenter(new RateSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        SPDao spDao = SPDao.getInstance();
        // Both back buttons close the screen; they are checked before the connection test, so they
        // work without a watch.
        if (id == R.id.setting_back || id == R.id.back2) {
            finish();
        } else if (!isConnected()) {
            showAlphaDismissDialog();
        } else if (id == R.id.rl_24_hour_rate_auto_test) {
            mPresenter.set24HourRate(!spDao.getRate24HourSwitch(), spDao.getRateTestCycle());
        } else if (id == R.id.rl_test_circle) {
            // The lambda reads the switch from SPDao when the choice is made and sends it
            // unchanged with the new interval.
            showChoiceDialog(R.string.test_cycle, R.string.minutes_value, CYCLES, spDao.getRateTestCycle(),
                    cycle -> mPresenter.set24HourRate(spDao.getRate24HourSwitch(), cycle));
        } else if (id == R.id.rl_highest_rate) {
            mPresenter.setHighestRateAlarm(!spDao.getHighestRateSwitch(), spDao.getHighestRateValue());
        } else if (id == R.id.rl_set_highest_rate) {
            showChoiceDialog(R.string.highest_rate_alarm, R.string.rate_value, HIGHEST_RATES, spDao.getHighestRateValue(),
                    rate -> mPresenter.setHighestRateAlarm(spDao.getHighestRateSwitch(), rate));
        } else if (id == R.id.rl_lowest_rate) {
            mPresenter.setLowestRateAlarm(!spDao.getLowestRateSwitch(), spDao.getLowestRateValue());
        } else if (id == R.id.rl_set_lowest_rate) {
            showChoiceDialog(R.string.lowest_rate_alarm, R.string.rate_value, LOWEST_RATES, spDao.getLowestRateValue(),
                    rate -> mPresenter.setLowestRateAlarm(spDao.getLowestRateSwitch(), rate));
        } else if (id == R.id.rlHeartYujing) {
            // The heart warning has no level, so only the flipped switch is sent.
            mPresenter.setHeartWarning(!spDao.getHeartWarningSwitch());
        }
    }

    private void updateUi() {
        SPDao spDao = SPDao.getInstance();
        // Every row is drawn from SPDao, which the result callbacks change only on success.
        binding.rate24HourSwitch.setChecked(spDao.getRate24HourSwitch());
        binding.cycleValue.setText(getString(R.string.minutes_value, spDao.getRateTestCycle()));
        binding.highestRateSwitch.setChecked(spDao.getHighestRateSwitch());
        binding.highestRateValue.setText(getString(R.string.rate_value, spDao.getHighestRateValue()));
        binding.lowestRateSwitch.setChecked(spDao.getLowestRateSwitch());
        binding.lowestRateValue.setText(getString(R.string.rate_value, spDao.getLowestRateValue()));
        binding.heartYuSwitch.setChecked(spDao.getHeartWarningSwitch());
        // the interval and the alarm levels matter only while their switch is on
        binding.rlTestCircle.setVisibility(spDao.getRate24HourSwitch() ? View.VISIBLE : View.GONE);
        binding.rlSetHighestRate.setVisibility(spDao.getHighestRateSwitch() ? View.VISIBLE : View.GONE);
        binding.rlSetLowestRate.setVisibility(spDao.getLowestRateSwitch() ? View.VISIBLE : View.GONE);
    }

    private interface Chosen {
        void onChosen(int value);
    }

    /**
     * Builds the item texts from the format resource and preselects the entry equal to current.
     * For example, 55 in LOWEST_RATES selects index 3; a value not in the list leaves index 0
     * selected.
     */
    private void showChoiceDialog(int title, int format, int[] values, int current, Chosen chosen) {
        String[] items = new String[values.length];
        int checked = 0;
        for (int i = 0; i < values.length; i++) {
            items[i] = getString(format, values[i]);
            if (values[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checked, (dialog, which) -> {
            dialog.dismiss();
            // Choosing an item closes the dialog and passes its value, not its index, to the
            // callback.
            chosen.onChosen(values[which]);
        }).show();
    }

    @Override
    public void set24HourRateResult(boolean isSuccess, boolean open, int cycleMinutes) {
        if (isSuccess) {
            // The switch and the interval are stored together and only on success, so a refused
            // change leaves both stored values as they were.
            SPDao.getInstance().setRate24HourSwitch(open);
            SPDao.getInstance().setRateTestCycle(cycleMinutes);
        }
        onResult(isSuccess);
    }

    @Override
    public void setHighestRateAlarmResult(boolean isSuccess, boolean open, int rate) {
        if (isSuccess) {
            SPDao.getInstance().setHighestRateSwitch(open);
            SPDao.getInstance().setHighestRateValue(rate);
        }
        onResult(isSuccess);
    }

    @Override
    public void setLowestRateAlarmResult(boolean isSuccess, boolean open, int rate) {
        if (isSuccess) {
            SPDao.getInstance().setLowestRateSwitch(open);
            SPDao.getInstance().setLowestRateValue(rate);
        }
        onResult(isSuccess);
    }

    @Override
    public void setHeartWarningResult(boolean isSuccess, boolean open) {
        if (isSuccess) {
            SPDao.getInstance().setHeartWarningSwitch(open);
        }
        onResult(isSuccess);
    }

    /**
     * Success redraws every row from SPDao, which also shows or hides the level rows; failure
     * leaves SPDao and the screen unchanged.
     */
    private void onResult(boolean isSuccess) {
        if (isSuccess) {
            updateUi();
        } else {
            showError(getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialog() {
        // Skipped unless the screen is resumed.
        if (!isActivityResume) return;
        ShowAlphaDialog.show(1, this);
    }

    @Override
    public void showError(String message) {
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
