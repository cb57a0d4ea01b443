/*
 * Manages the SOS contact list through SosCallPresenter. init asks the presenter for the stored
 * contacts, and the answer comes back through showSosCallInfo, which rebuilds the rows. Adding
 * goes through a dialog that closes only once the presenter accepts the entry. Changing a
 * selection, or deleting a selected contact, goes to the presenter only while the watch is
 * connected; otherwise a dialog is shown. setSosContactsResult reports only failures.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySosCallBinding;
import com.yc.gloryfitpro.databinding.SosCallItemBinding;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.model.main.device.SosCallModelImpl;
import com.yc.gloryfitpro.presenter.main.device.SosCallPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.device.SosCallView;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.List;

/**
 * SOS contacts: + adds one (name and number), a tap on a row selects it or not, the bin deletes
 * it. The selected contacts are the ones the watch calls, so a change to them needs the watch.
 */
public class SosCallActivity extends BaseActivity<ActivitySosCallBinding, SosCallPresenter> implements SosCallView {

    @Override
    public void init() {
        binding.toolbar.tvTitle.setText(R.string.sos_call);
        binding.toolbar.ivRight.setImageResource(R.drawable.icon_world_clock_add);
        binding.toolbar.ivRight.setVisibility(View.VISIBLE);
        addClickListener(R.id.ivLeft, R.id.ivRight);
        mPresenter.querySosCallInfo();
    }

    @Override
    public SosCallPresenter getPresenter() {
        // Builds the presenter, with its model, that init and the row handlers use as mPresenter.
        return new SosCallPresenter(new SosCallModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeft) {
            finish();
        } else if (v.getId() == R.id.ivRight) {
            showAddDialog();
        }
    }

    private void showAddDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sos_call_add, null);
        EditText etName = view.findViewById(R.id.et_sos_name);
        EditText etPhone = view.findViewById(R.id.et_sos_phone);
        // The positive button gets a null listener here and its own listener below, because a
        // builder listener would close the dialog before the checks ran.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.sos_call_add).setView(view)
                .setPositiveButton(R.string.txt_confirm, null).setNegativeButton(R.string.cancel, null).show();
        // the dialog stays open while the number is missing or taken
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(b -> {
            String phone = etPhone.getText().toString().trim();
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showError(getString(R.string.sos_call_phone_empty));
            } else if (!mPresenter.addSosCallInfo(TextUtils.isEmpty(name) ? phone : name, phone)) {
                showError(getString(R.string.sos_call_phone_exists));
            } else {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSosCallInfo(List<SosCallInfoDao> list) {
        // All rows are removed and inflated again on every call, so each list fully replaces the
        // previous one. Each row's listeners capture that row's own info.
        binding.tvSosEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llSosList.removeAllViews();
        for (SosCallInfoDao info : list) {
            SosCallItemBinding item = SosCallItemBinding.inflate(getLayoutInflater(), binding.llSosList, true);
            item.tvSosName.setText(info.getName());
            item.tvSosPhone.setText(info.getPhone());
            // Select status 1 marks a selected contact. INVISIBLE rather than GONE keeps the row's
            // layout the same when the tick is hidden.
            item.ivSosSelect.setVisibility(info.getSelectStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            item.getRoot().setOnClickListener(v -> {
                // Changing the selection changes what the watch has, so it needs a connection.
                if (isConnected()) mPresenter.switchSelected(info);
                else showAlphaDismissDialog();
            });
            item.ivSosDelete.setOnClickListener(v -> {
                // For example, status 0 is deleted at once even offline, while status 1 while
                // disconnected only shows the dialog.
                if (info.getSelectStatus() != 1 || isConnected()) mPresenter.deleteSosCallInfo(info);
                else showAlphaDismissDialog();
            });
        }
    }

    @Override
    public void setSosContactsResult(boolean isSuccess) {
        if (!isSuccess) {
            showError(getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialog() {
        // Skips the dialog while the activity is not resumed, so it is not shown over a hidden
        // screen.
        if (!isActivityResume) return;
        ShowAlphaDialog.show(1, this);
    }

    @Override
    public void showError(String message) {
        // Empty messages are ignored instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(this, message);
        }
    }
}
