package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.utils.StringUtil;

/* Short self-closing notices (a CustomAutoQuitDialog), chosen by type */
public class ShowAlphaDialog {
    private static CustomCardProgressDialog.Builder progressDialog;

    /* type 1: the watch is not connected, or still connecting; type 2: no network */
    public static void show(int type, Context context) {
        if (type != 1 && type != 2) {
            return;
        }
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(context);
        builder.create().show();
        builder.setMessage(type == 2 ? StringUtil.getInstance().getStringResources(R.string.no_network) : GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
    }

    /* a progress dialog with the message, until dismissProgressDialog; one at a time */
    public static void startProgressDialog(String message, Context context) {
        dismissProgressDialog();
        progressDialog = new CustomCardProgressDialog.Builder(context);
        progressDialog.create().show();
        progressDialog.setMessage(message);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
    }
}
