/*
 * Shows a dialog with its own title line, a message and two buttons, all drawn by the layout since
 * the window title is turned off. The views are found once in the constructor, and each setter
 * writes one of them, so it works before or while the dialog shows. A button click hands this
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener and does not dismiss; the listener
 * decides whether the dialog closes.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* A title, a message, confirm and cancel; the setters also change a dialog that is showing */
public class NormalTitleDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvComment1;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public NormalTitleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal_title);
        tvTitle = findViewById(R.id.tv_normal_title);
        tvComment1 = findViewById(R.id.tv_normal_comment1);
        tvConfirm = findViewById(R.id.tv_normal_confirm);
        tvCancel = findViewById(R.id.tv_normal_cancel);
    }

    /**
     * This is a String overload beside Dialog's setTitle(CharSequence). A call with a String lands
     * here and sets the layout's title line, while a CharSequence argument goes to the window
     * title, which is turned off.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setComment1(String comment) {
        tvComment1.setText(comment);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }
}
