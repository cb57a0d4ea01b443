/*
 * Shows the alarms the presenter loads and routes every change through it. Adding goes through two
 * dialogs in sequence, a time wheel and then a weekday multi-choice, whose checks become a bitmask
 * passed to addAlarm. Row taps call switchEnable or deleteAlarm. The presenter answers with
 * showAlarmInfo to redraw the list and with setAlarmListResult for the watch's answer.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmInfoDao;
import com.yc.gloryfitpro.databinding.ActivityAlarmBinding;
import com.yc.gloryfitpro.databinding.AlarmItemBinding;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AlarmPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.TimeSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.AlarmView;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Alarms: + picks a time on the wheels, then the days it repeats on; a row's switch turns it on
 * or off and its bin deletes it. The list is kept in the database and written to the watch.
 */
public class AlarmActivity extends BaseActivity<ActivityAlarmBinding, AlarmPresenter> implements AlarmView {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.smart_alarm_clock);
        binding.toolbar.ivRight.setImageResource(R.drawable.icon_world_clock_add);
        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        addClickListener(R.id.ivLeft, R.id.ivRight);
        // The list arrives in showAlarmInfo; nothing is drawn until then.
        mPresenter.queryAlarmInfo();
    }

    @Override
    public AlarmPresenter getPresenter() {
        return new AlarmPresenter(new AlarmModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.ivRight) {
            pickAlarmTime();
        }
    }

    private void pickAlarmTime() {
        TimeSetDialog.Builder builder = new TimeSetDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();
            // The chosen time is read from the builder on confirm and carried into the repeat-day
            // dialog, so an alarm is added only after both confirmations.
            pickRepeatDays(builder.saveData());
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        builder.initWheelWiew(getString(R.string.alarm_time), null);
    }

    private void pickRepeatDays(TimeSetInfo time) {
        // Index i of alarm_week_days maps to bit i. All days start unchecked, so confirming
        // without ticks gives cycle 0, which is shown as a one-off alarm.
        boolean[] days = new boolean[7];
        new AlertDialog.Builder(this).setTitle(R.string.alarm_repeat)
                .setMultiChoiceItems(R.array.alarm_week_days, days, (dialog, which, isChecked) -> days[which] = isChecked)
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
                    int cycle = 0;
                    for (int day = 0; day < 7; day++) {
                        // Example: ticking items 0 and 2 gives 1 | 4 = 5.
                        if (days[day]) cycle |= 1 << day;
                    }
                    // A false answer from addAlarm is reported with the upper-limit message.
                    if (!mPresenter.addAlarm(time.getHour(), time.getMinute(), cycle)) {
                        showError(getString(R.string.alarm_upper_limit));
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Turns the bitmask back into day names in array order: cycle 5 gives names[0] and names[2]
     * joined by a space, and 0 gives the once text.
     */
    private String cycleText(int cycle) {
        if (cycle == 0) {
            return getString(R.string.alarm_once);
        }
        String[] names = getResources().getStringArray(R.array.alarm_week_days);
        List<String> days = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            if ((cycle & (1 << day)) != 0) days.add(names[day]);
        }
        return TextUtils.join(" ", days);
    }

    @Override
    public void showAlarmInfo(List<AlarmInfoDao> list) {
        binding.tvAlarmEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The add button hides once the list reaches AlarmPresenter.MAX_ALARM_COUNT, so the limit
        // is also guarded before the dialogs can open.
        binding.toolbar.ivRight.setVisibility(list.size() < AlarmPresenter.MAX_ALARM_COUNT ? View.VISIBLE : View.GONE);
        // All rows are rebuilt on each call, so each row's listeners hold the objects of the
        // latest list.
        binding.llAlarmList.removeAllViews();
        for (AlarmInfoDao info : list) {
            AlarmItemBinding item = AlarmItemBinding.inflate(getLayoutInflater(), binding.llAlarmList, true);
            // Locale.US keeps ASCII digits in the zero-padded time whatever the device language.
            item.tvAlarmTime.setText(String.format(Locale.US, "%02d:%02d", info.getHour(), info.getMinute()));
            item.tvAlarmCycle.setText(cycleText(info.getCycle()));
            item.ivAlarmSwitch.setImageResource(info.getEnable() ? R.drawable.switch_on : R.drawable.switch_off);
            item.ivAlarmSwitch.setOnClickListener(v -> mPresenter.switchEnable(info));
            item.ivAlarmDelete.setOnClickListener(v -> mPresenter.deleteAlarm(info));
        }
    }

    @Override
    public void setAlarmListResult(boolean isSuccess) {
        // the watch did not take the list, so it keeps its old one
        if (!isSuccess) {
            showError(getString(R.string.alarm_not_on_watch));
        }
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
