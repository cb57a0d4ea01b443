package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/* The Home tab's pull-to-refresh frame */
public class FySmartRefreshLayout extends SmartRefreshLayout {
    public FySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
