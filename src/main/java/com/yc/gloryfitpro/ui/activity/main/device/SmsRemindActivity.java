/*
 * Shows and toggles the SMS reminder switch kept in SPDao. init sets the texts and draws the
 * switch. A tap on the row turns the switch off at once; when it is off, the tap asks for the SMS
 * and contacts permissions and stores whether they were granted. updateSwitchUi redraws the icon
 * from SPDao after each change.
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

/* The SMS reminder switch the device tab shows as open or not */
public class SmsRemindActivity extends BaseActivity<ActivityRemindSwitchBinding, BasePresenter> {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.sms_reminder);
        binding.tvRemindTitle.setText(R.string.sms_reminder);
        binding.tvRemindTip.setText(R.string.sms_reminder_tip);
        // Only the back arrow and the switch row are routed to onClick.
        addClickListener(R.id.ivLeft, R.id.rl_remind_switch);
        updateSwitchUi();
    }

    @Override
    public BasePresenter getPresenter() {
        // The screen has no presenter; onClick reads and writes SPDao directly.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.rl_remind_switch) {
            if (SPDao.getInstance().getSmsRemindSwitch()) {
                SPDao.getInstance().setSmsRemindSwitch(false);
                updateSwitchUi();
                return;
            }
            // on only with the permissions it needs
            String[] permissions = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS};
            // The switch is stored as on only if the callback reports granted, so a refusal stores
            // false and the row keeps showing off.
            PermissoinUploadUtil.getInstance().requestPermission("4,6", this, permissions, granted -> {
                SPDao.getInstance().setSmsRemindSwitch(granted);
                updateSwitchUi();
            });
        }
    }

    /**
     * Picks the on or off drawable from the stored value; it runs at start and after every change.
     */
    private void updateSwitchUi() {
        binding.ivRemindSwitch.setImageResource(SPDao.getInstance().getSmsRemindSwitch() ? R.drawable.switch_on : R.drawable.switch_off);
    }
}
