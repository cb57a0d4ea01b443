/*
 * Keeps the call reminder switch in SPDao and mirrors it in the switch icon. Turning it off writes
 * false at once. Turning it on first requests the phone state, call log, contacts, answer-call and
 * SMS permissions, then writes whether they were granted, so the stored value is on only after a
 * grant. updateSwitchUi rereads SPDao after each change.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityRemindSwitchBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;

/* The call reminder switch the device tab shows as open or not */
public class CallRemindActivity extends BaseActivity<ActivityRemindSwitchBinding, BasePresenter> {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.call_reminder);
        binding.tvRemindTitle.setText(R.string.call_reminder);
        binding.tvRemindTip.setText(R.string.call_reminder_tip);
        addClickListener(R.id.ivLeft, R.id.rl_remind_switch);
        updateSwitchUi();
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: every change goes straight to SPDao.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.rl_remind_switch) {
            if (SPDao.getInstance().getCallRemindSwitch()) {
                SPDao.getInstance().setCallRemindSwitch(false);
                updateSwitchUi();
                return;
            }
            // on only with the permissions it needs
            String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.SEND_SMS};
            PermissoinUploadUtil.getInstance().requestPermission("3,4,7", this, permissions, granted -> {
                // A denial stores false, so the switch stays off, and the icon is redrawn either
                // way.
                SPDao.getInstance().setCallRemindSwitch(granted);
                updateSwitchUi();
            });
        }
    }

    private void updateSwitchUi() {
        // Reads the stored value each time rather than keeping a copy, so the icon also matches
        // SPDao after the permission callback.
        binding.ivRemindSwitch.setImageResource(SPDao.getInstance().getCallRemindSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
    }
}
