/*
 * Shows a titleless loading dialog that the user cannot cancel with back or an outside touch, so
 * it stays up until code closes it. The Builder makes at most one dialog, which every later
 * create() reuses. Its setters change that dialog's message and tip rows, so create() has to come
 * first. isShowing and dismissDialog check for a dialog before using it, so both can be called
 * before create() or after the dialog has closed.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* A loading card: a spinner with an optional message and tip, until dismissDialog() */
public class CustomCardProgressDialog extends Dialog {
    private TextView tvMessage;
    private TextView tvTip;

    public CustomCardProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_card_progress);
        // Without this, the back key or a touch outside would close the spinner while the work it
        // covers is still running.
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_progress_message);
        tvTip = findViewById(R.id.tv_progress_tip);
    }

    public static class Builder {
        private final Context context;
        private CustomCardProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomCardProgressDialog create() {
            // Reuses the dialog made by an earlier call, so one Builder never holds two dialogs.
            if (dialog == null) {
                dialog = new CustomCardProgressDialog(context);
            }
            return dialog;
        }

        /* an empty message shows the spinner alone */
        public void setMessage(String message) {
            dialog.tvMessage.setText(message);
            dialog.tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }

        /* the tip to keep the watch near the phone */
        public void setTipVisible(boolean visible) {
            dialog.tvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
