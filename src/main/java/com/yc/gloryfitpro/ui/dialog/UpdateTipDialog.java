package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/* The offer of a new firmware for the watch: a message with update and cancel */
public class UpdateTipDialog extends NoTitleDoubleDialog {
    private String comment1 = "";

    public UpdateTipDialog(Context context) {
        super(context);
    }

    @Override
    public void setComment1(String comment) {
        comment1 = comment;
        super.setComment1(comment);
    }

    /* the second paragraph, under the first (the new version's notes) */
    public void setComment2(String comment) {
        super.setComment1(comment1 + "\n" + comment);
    }
}
