package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Asks for the text of one quick reply. The buttons leave closing to their listeners, so a
 * listener can keep the dialog open when the text will not do.
 */
public class CustomizeSMSDialog extends Dialog {
    private EditText etSmsContent;

    public CustomizeSMSDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customize_sms);
        etSmsContent = findViewById(R.id.et_sms_content);
    }

    public static class Builder {
        private final Context context;
        private final TextWatcher textWatcher;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private CustomizeSMSDialog dialog;

        /* the watcher hears every change of the text */
        public Builder(Context context, TextWatcher textWatcher) {
            this.context = context;
            this.textWatcher = textWatcher;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomizeSMSDialog create() {
            dialog = new CustomizeSMSDialog(context);
            dialog.etSmsContent.addTextChangedListener(textWatcher);
            TextView tvConfirm = dialog.findViewById(R.id.tv_sms_confirm);
            TextView tvCancel = dialog.findViewById(R.id.tv_sms_cancel);
            tvConfirm.setText(positiveText);
            tvCancel.setText(negativeText);
            tvConfirm.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            tvCancel.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            return dialog;
        }

        /**
         * For a new reply the content is only a prompt: it shows as the hint and the text is
         * emptied, which the watcher hears. For an edit the content is the text to change.
         */
        public void setNewName(String content, boolean isNew) {
            if (isNew) {
                dialog.etSmsContent.setHint(content);
                dialog.etSmsContent.setText("");
            } else {
                dialog.etSmsContent.setText(content);
                dialog.etSmsContent.setSelection(dialog.etSmsContent.length());
            }
        }
    }
}
