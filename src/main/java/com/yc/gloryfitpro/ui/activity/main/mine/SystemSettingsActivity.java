/*
 * Settings screen that wires its taps to SystemSettingPresenter: clearing the image disk cache,
 * and deleting the account only after the confirmation dialog's positive button. The presenter
 * drives the loading dialog and reports back through showError or deleteAccountSuccess, which
 * wipes the stored login and profile fields and closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.app.AlertDialog;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySystemSettingsBinding;
import com.yc.gloryfitpro.model.main.mime.SystemSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.SystemSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.mime.SystemSettingView;
import com.yc.gloryfitpro.utils.ToastUtils;

/* Settings: clear the image cache, delete the account on the server (after a confirmation), which logs the user out */
public class SystemSettingsActivity extends BaseActivity<ActivitySystemSettingsBinding, SystemSettingPresenter> implements SystemSettingView {
    /**
     * Replaced by a new dialog on each showLoading; dismissLoading closes the latest one.
     */
    private CustomCardProgressDialog loading;

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.mine_settings);
        addClickListener(R.id.ivLeft, R.id.tv_clear_cache, R.id.tv_delete_account);
    }

    @Override
    public SystemSettingPresenter getPresenter() {
        return new SystemSettingPresenter(new SystemSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.tv_clear_cache) {
            mPresenter.clearImageDiskCache();
        } else if (v.getId() == R.id.tv_delete_account) {
            // Cancel passes a null listener, so it only closes the dialog and nothing reaches the
            // presenter.
            new AlertDialog.Builder(this).setMessage(R.string.mine_delete_account_confirm)
                    .setPositiveButton(R.string.txt_confirm, (dialog, which) -> mPresenter.deleteAccount())
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    public void showLoading() {
        loading = new CustomCardProgressDialog.Builder(this).create();
        loading.show();
    }

    @Override
    public void dismissLoading() {
        // Null until the first showLoading, so a dismiss before any loading does nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void deleteAccountSuccess() {
        // Empty strings replace the user id, access token, open id, nickname and avatar path in
        // SPDao; other stored profile values such as age are left as they were.
        SPDao.getInstance().setUserId("");
        SPDao.getInstance().setAccessToken("");
        SPDao.getInstance().setOpenID("");
        SPDao.getInstance().setPersonageNicks("");
        SPDao.getInstance().setPersonageHeadPortrait("");
        finish();
    }
}
