package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/* The offer of a new firmware for the watch: a message with update and cancel */
public class UpdateTipDialog extends NoTitleDoubleDialog {

    public UpdateTipDialog(Context context) {
        super(context);
    }
}
