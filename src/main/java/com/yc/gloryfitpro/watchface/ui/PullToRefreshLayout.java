/*
 * Watches every touch in dispatchTouchEvent without intercepting it, so the inner list still
 * scrolls normally. The gesture's vertical distance is measured and judged only when the finger
 * lifts. The state field blocks a new request until the matching finish method resets it.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps one Pullable list: dragging it down from its top by more than a fifth of this view's
 * height asks for a refresh, dragging it up from its bottom as far asks for more. While one is
 * running no other starts; refreshFinish/loadmoreFinish end it.
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private OnRefreshListener listener;
    private int state = IDLE;
    /**
     * Screen y of the finger at ACTION_DOWN, relative to this view.
     */
    private float downY;
    /**
     * Positive when the finger moved down, negative when it moved up; reset to 0 on each new
     * gesture.
     */
    private float distance;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * result is ignored. Only a running refresh is ended, so this cannot end a load-more.
     */
    public void refreshFinish(int result) {
        if (state == REFRESHING) {
            state = IDLE;
        }
    }

    public void loadmoreFinish(int result) {
        if (state == LOADING) {
            state = IDLE;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                distance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                distance = event.getY() - downY;
                break;
            // ACTION_CANCEL falls to default, so a cancelled gesture never reaches release.
            case MotionEvent.ACTION_UP:
                distance = event.getY() - downY;
                release();
                break;
            default:
                break;
        }
        // The event always goes on to the children.
        return super.dispatchTouchEvent(event);
    }

    private void release() {
        View content = getChildAt(0);
        // Only the first child is tested; a child that is not Pullable makes pulls do nothing.
        if (state != IDLE || listener == null || !(content instanceof Pullable)) {
            return;
        }
        // Example: height 1000 gives a threshold of 200. A drag of 250 down at the top refreshes.
        // Math.max keeps it at 1 when the height is still 0 before layout.
        float threshold = Math.max(1, getHeight() / 5f);
        if (distance > threshold && ((Pullable) content).canPullDown()) {
            state = REFRESHING;
            listener.onRefresh(this);
        } else if (-distance > threshold && ((Pullable) content).canPullUp()) {
            state = LOADING;
            listener.onLoadMore(this);
        }
    }
}
