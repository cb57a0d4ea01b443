package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/* The Home tab's pull-to-refresh frame: a downward pull of at least a quarter of its height, started
 * while its content is scrolled to the top, shows the header view and runs the listener until
 * finishRefresh() */
public class FySmartRefreshLayout extends SmartRefreshLayout {
    private Runnable onRefreshListener;
    private View header;
    private float downY = -1;
    private boolean refreshing;

    public FySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(View header, Runnable onRefreshListener) {
        this.header = header;
        this.onRefreshListener = onRefreshListener;
        header.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = getChildCount() > 0 && getChildAt(0).canScrollVertically(-1) ? -1 : event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            if (event.getY() - downY >= getHeight() / 4f && !refreshing && onRefreshListener != null) {
                refreshing = true;
                header.setVisibility(VISIBLE);
                onRefreshListener.run();
            }
            downY = -1;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }
}
