package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* A loading card: a spinner with an optional message, until dismissDialog() */
public class CustomCardProgressDialog extends Dialog {
    private TextView tvMessage;

    public CustomCardProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_card_progress);
        setCancelable(false);
        tvMessage = findViewById(R.id.tv_progress_message);
    }

    public static class Builder {
        private final Context context;
        private CustomCardProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomCardProgressDialog create() {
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

        public void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
