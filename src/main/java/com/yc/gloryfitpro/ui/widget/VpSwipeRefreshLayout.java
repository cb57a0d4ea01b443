/*
 * Adds no behaviour to SwipeRefreshLayout. Only the inflation constructor exists, so it cannot be
 * built with a Context alone.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/* The weather screen's swipe-to-refresh frame */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
