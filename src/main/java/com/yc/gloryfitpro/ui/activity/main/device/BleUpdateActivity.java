/*
 * Runs the firmware update screen, served by a presenter through the BleUpdateView callbacks. init
 * asks the watch for its current version, then either parses the passed check result or asks the
 * presenter for one. Both paths end in checkBleVersionResult, which keeps a result only when its
 * first file entry has an address. startUpdate hands that address to the presenter, and the
 * download, progress and final-version callbacks then drive the progress views. isUpdating is set
 * in startUpdate and cleared in updateFinished; while it is set, a second start and the toolbar
 * back button are blocked.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityBleUpdateBinding;
import com.yc.gloryfitpro.model.main.device.BleUpdateModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.main.device.BleUpdatePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.main.device.BleUpdateView;
import com.yc.gloryfitpro.utils.ToastUtils;

/**
 * Firmware update. The version check result comes as JSON in the ota_version_result_key extra, or
 * without it the screen runs the check itself;
 * Update (or direct_upgrade, at once) downloads its file from the server and sends it to the
 * watch with its progress, then shows the version the watch reports. Without a result with a
 * file there is nothing to install.
 */
public class BleUpdateActivity extends BaseActivity<ActivityBleUpdateBinding, BleUpdatePresenter> implements BleUpdateView {
    public static final String OTA_VERSION_RESULT_KEY = "ota_version_result_key";
    public static final String DIRECT_UPGRADE = "direct_upgrade";
    /**
     * The latest check result, or null when none was given or it has no usable file; startUpdate
     * reads only its first file entry.
     */
    private CheckBleVersionResult mResult;
    private boolean isUpdating;

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.firmware_update);
        addClickListener(R.id.ivLeft, R.id.bt_update);
        binding.pbUpdate.setVisibility(View.GONE);
        if (isConnected()) {
            mPresenter.queryFirmwareVersion();
        }
        String result = getIntent().getStringExtra(OTA_VERSION_RESULT_KEY);
        if (result == null && isConnected()) {
            // started without the version data (the Device tab's offer and firmware row): the same check here
            binding.tvNewVersion.setText(R.string.ble_update_checking);
            binding.btUpdate.setVisibility(View.GONE);
            mPresenter.checkBleVersion();
        } else {
            // DeviceFragment sends the string "null" when it had no result
            checkBleVersionResult(new Gson().fromJson(result, CheckBleVersionResult.class));
        }
    }

    @Override
    public void checkBleVersionResult(CheckBleVersionResult result) {
        mResult = result;
        if (!hasFile()) {
            // Clearing the field also stops the direct-upgrade check below from starting an update
            // without an address.
            mResult = null;
            binding.tvNewVersion.setText(R.string.firmware_version_is_newest);
            binding.btUpdate.setVisibility(View.GONE);
        } else {
            binding.tvNewVersion.setText(getString(R.string.firmware_new_version, mResult.getVersionname()));
            binding.tvUpdateDescription.setText(mResult.getDescription());
            binding.btUpdate.setVisibility(View.VISIBLE);
        }
        // This runs both for a result from the intent and for one the presenter delivers later, so
        // a direct upgrade starts as soon as a result with a file is known.
        if (mResult != null && getIntent().getBooleanExtra(DIRECT_UPGRADE, false)) {
            startUpdate();
        }
    }

    private boolean hasFile() {
        // Only the first entry is checked, since startUpdate installs only that one; an empty list
        // or a blank address counts as no update.
        return mResult != null && mResult.getFileurl() != null && !mResult.getFileurl().isEmpty()
                && !TextUtils.isEmpty(mResult.getFileurl().get(0).getUrladdress());
    }

    @Override
    public BleUpdatePresenter getPresenter() {
        return new BleUpdatePresenter(new BleUpdateModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            // leaving in the middle would leave the watch half written
            if (!isUpdating) finish();
        } else if (v.getId() == R.id.bt_update) {
            startUpdate();
        }
    }

    private void startUpdate() {
        if (isUpdating) return;
        if (!isConnected()) {
            showError(getString(R.string.ble_unconnected_device));
            return;
        }
        isUpdating = true;
        binding.btUpdate.setEnabled(false);
        binding.pbUpdate.setVisibility(View.VISIBLE);
        binding.pbUpdate.setProgress(0);
        binding.tvUpdateProgress.setText(R.string.firmware_downloading);
        mPresenter.updateFirmware(mResult.getFileurl().get(0).getUrladdress(), mResult.getVersionname());
    }

    @Override
    public void queryFirmwareVersionResult(String version) {
        // A null version leaves the current-version text as it was.
        if (version != null) {
            binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, version));
        }
    }

    @Override
    public void downloadFirmwareResult(boolean isSuccess) {
        // A successful download changes nothing on screen; only a failure ends the update and
        // re-enables the button.
        if (!isSuccess) {
            updateFinished(getString(R.string.firmware_download_failed));
        }
    }

    @Override
    public void updateFirmwareProgress(int percent) {
        // The percent goes to both the bar and the text unchanged; for example, 42 sets the bar to
        // 42 and fills 42 into the sending string.
        binding.pbUpdate.setProgress(percent);
        binding.tvUpdateProgress.setText(getString(R.string.firmware_sending, percent));
    }

    @Override
    public void updateFirmwareResult(String version) {
        // A null version means the install failed; any other value is the version the watch now
        // reports.
        if (version == null) {
            updateFinished(getString(R.string.firmware_update_failed));
            return;
        }
        binding.tvCurrentVersion.setText(getString(R.string.firmware_current_version, version));
        // Hiding the button stops the installed file from being offered again, though mResult
        // still holds it.
        binding.btUpdate.setVisibility(View.GONE);
        updateFinished(getString(R.string.firmware_update_success, version));
    }

    private void updateFinished(String message) {
        // Clears the lock so that back and the button work again; the progress bar stays visible
        // at its last value.
        isUpdating = false;
        binding.btUpdate.setEnabled(true);
        binding.tvUpdateProgress.setText(message);
        showError(message);
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
