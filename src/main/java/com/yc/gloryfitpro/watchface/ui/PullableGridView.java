/*
 * A GridView that tells PullToRefreshLayout from its attached child views whether it rests at its
 * top or bottom, and flags the time between a measure pass and the following layout.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/* A grid for PullToRefreshLayout; isOnMeasure is true while it measures, when the adapters skip binding */
public class PullableGridView extends GridView implements Pullable {
    /**
     * Set in onMeasure and cleared in onLayout, so it stays true after a measure that no layout
     * follows.
     */
    public boolean isOnMeasure;

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean canPullDown() {
        // An empty grid counts as at both ends, so either pull is accepted.
        if (getCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        // The first child's top at or below 0 means row 0 is fully shown, not partly scrolled off.
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        // Child indexes count from the first visible item, e.g. first visible 6 and last 14 give
        // child 8.
        View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
        return getLastVisiblePosition() == getCount() - 1 && last != null && last.getBottom() <= getMeasuredHeight();
    }
}
