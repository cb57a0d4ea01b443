/*
 * Shows a titleless confirm dialog with a title line, a message and two buttons from its own
 * layout. The views are found once in the constructor, and every setter writes one of them
 * directly, so changes show at once. Button clicks pass this dialog and the matching BUTTON_
 * constant to the listener without dismissing. setCancelButton and setConfirmButton also take a
 * View visibility, so a caller can hide one button, for example GONE on cancel to leave a single
 * confirm button.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* A title, a message, confirm and cancel; the setters also change a dialog that is showing */
public class SmsReplyDeleteDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvComment1;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public SmsReplyDeleteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sms_reply_delete);
        tvTitle = findViewById(R.id.tv_delete_title);
        tvComment1 = findViewById(R.id.tv_delete_comment1);
        tvConfirm = findViewById(R.id.tv_delete_confirm);
        tvCancel = findViewById(R.id.tv_delete_cancel);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    public void setCancelButton(int visibility, String text) {
        // visibility is one of View.VISIBLE, INVISIBLE or GONE. INVISIBLE keeps the button's space
        // in the row, while GONE frees it.
        tvCancel.setVisibility(visibility);
        tvCancel.setText(text);
    }

    public void setConfirmButton(int visibility, String text) {
        tvConfirm.setVisibility(visibility);
        tvConfirm.setText(text);
    }

    /* the dialog's own title line (it has no window title) */
    public void setTitle(String title) {
        // A String argument picks this overload over Dialog.setTitle(CharSequence), so the text
        // reaches the layout's title line.
        tvTitle.setText(title);
    }

    public void setComment1(String comment) {
        tvComment1.setText(comment);
    }
}
