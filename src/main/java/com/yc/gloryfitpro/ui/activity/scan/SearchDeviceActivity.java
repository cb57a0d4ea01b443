/*
 * Starts a scan through the presenter once the screen is set up, appending each reported device to
 * the devices list and inserting one adapter row for it. The adapter reads that same list, so rows
 * and list stay in step as long as additions go through onScanning. A tapped row hands its device
 * to the presenter's connect. The connecting dialog and the outcome come back through showLoading,
 * dismissLoading and connectResult, and only a successful result closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySearchDeviceBinding;
import com.yc.gloryfitpro.databinding.ListitemDeviceBinding;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.presenter.scan.SearchDevicePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.List;

/* Lists the watches in range with name, address and signal; a tapped one is connected and bound, then the screen closes */
public class SearchDeviceActivity extends BaseActivity<ActivitySearchDeviceBinding, SearchDevicePresenter> implements SearchDeviceView {
    /**
     * Backs the adapter rows by position. It is only ever appended to, so a device reported twice
     * gets two rows.
     */
    private final List<UteScanDevice> devices = new ArrayList<>();
    /**
     * Builder of the dialog that is open between showLoading and dismissLoading; null while none
     * is shown.
     */
    private CustomCardProgressDialog.Builder connectingDialog;

    @Override
    public SearchDevicePresenter getPresenter() {
        // Builds a fresh presenter with its own model and passes this screen as the view it
        // reports to.
        return new SearchDevicePresenter(new SearchDeviceModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back);
        binding.rvSearchDevice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchDevice.setAdapter(new DeviceAdapter());
        // The state text reads as searching until onScanComplete replaces it.
        binding.tvSearchState.setText(R.string.device_tab_searching);
        // The scan starts only after the adapter is attached, so the first onScanning has a list
        // view to insert into.
        mPresenter.startScan();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onScanning(UteScanDevice device) {
        devices.add(device);
        // Notifies an insert at the new last index, so only that row is bound. For example, the
        // third device lands at position 2.
        binding.rvSearchDevice.getAdapter().notifyItemInserted(devices.size() - 1);
    }

    @Override
    public void onScanComplete() {
        binding.tvSearchState.setText(R.string.device_tab_search_done);
    }

    @Override
    public void showLoading() {
        connectingDialog = new CustomCardProgressDialog.Builder(this);
        connectingDialog.create().show();
        // The message is set after show(), on the builder that created the shown dialog.
        connectingDialog.setMessage(getString(R.string.ble_connecting));
    }

    @Override
    public void dismissLoading() {
        // The null check makes a dismiss with no dialog open do nothing. Clearing the field marks
        // that no dialog is shown.
        if (connectingDialog != null) {
            connectingDialog.dismissDialog();
            connectingDialog = null;
        }
    }

    @Override
    public void connectResult(boolean connected, UteScanDevice device) {
        // Success leaves the screen. A failure keeps the list open so another row can be tapped.
        if (connected) {
            finish();
        } else {
            ToastUtils.showShort(this, getString(R.string.ble_unconnected_device));
        }
    }

    /* signal bars by strength */
    private static int signalIcon(int rssi) {
        // The thresholds are exclusive. -59 dBm gives four bars, -60 gives three, -75 gives two,
        // and -80 or lower gives one.
        if (rssi > -60) {
            return R.drawable.icon_signal_4;
        } else if (rssi > -70) {
            return R.drawable.icon_signal_3;
        } else if (rssi > -80) {
            return R.drawable.icon_signal_2;
        }
        return R.drawable.icon_signal_1;
    }

    /**
     * Reads the outer devices list directly, so its count and rows follow whatever onScanning has
     * added.
     */
    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ListitemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            UteScanDevice device = devices.get(position);
            holder.row.deviceName.setText(device.getName());
            holder.row.deviceMac.setText(device.getAddress());
            holder.row.deviceRssiSignal.setImageResource(signalIcon(device.getRssi()));
            // The listener captures the device bound now, so a reused holder hands on the device
            // it currently shows.
            holder.row.getRoot().setOnClickListener(v -> mPresenter.connect(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ListitemDeviceBinding row;

            Holder(ListitemDeviceBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
