package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/* The header of the Home tab's pull to sync: a spinning circle shown while a sync runs */
public class CircleClassicsHeader extends ProgressBar {
    public CircleClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
