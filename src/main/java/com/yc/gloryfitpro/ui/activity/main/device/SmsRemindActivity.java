package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityRemindSwitchBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;

/* The SMS reminder switch the device tab shows as open or not */
public class SmsRemindActivity extends BaseActivity<ActivityRemindSwitchBinding, BasePresenter> {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.sms_reminder);
        binding.tvRemindTitle.setText(R.string.sms_reminder);
        binding.tvRemindTip.setText(R.string.sms_reminder_tip);
        addClickListener(R.id.ivLeft, R.id.rl_remind_switch);
        updateSwitchUi();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.rl_remind_switch) {
            SPDao.getInstance().setSmsRemindSwitch(!SPDao.getInstance().getSmsRemindSwitch());
            updateSwitchUi();
        }
    }

    private void updateSwitchUi() {
        binding.ivRemindSwitch.setImageResource(SPDao.getInstance().getSmsRemindSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
    }
}
