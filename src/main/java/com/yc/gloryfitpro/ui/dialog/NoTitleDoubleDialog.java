/*
 * Shows a titleless dialog with one message and two buttons, whose views are found once in the
 * constructor. Each button setter sets the label and a click handler that passes this dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener. The dialog does not close itself on a click,
 * so the listener has to call dismiss when it should. Because the setters write the views
 * directly, calling them while the dialog shows updates it at once.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* A message with confirm and cancel, no title; the setters also change a dialog that is showing */
public class NoTitleDoubleDialog extends Dialog {
    private final TextView tvComment1;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public NoTitleDoubleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_title_double);
        tvComment1 = findViewById(R.id.tv_double_comment1);
        tvConfirm = findViewById(R.id.tv_double_confirm);
        tvCancel = findViewById(R.id.tv_double_cancel);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    public void setComment1(String comment) {
        tvComment1.setText(comment);
    }

    /* new labels for both buttons and a new message */
    public void updateMessage(String confirmText, String cancelText, String content) {
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        tvComment1.setText(content);
    }
}
