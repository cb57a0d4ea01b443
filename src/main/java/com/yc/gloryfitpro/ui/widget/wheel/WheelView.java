/*
 * Turns a vertical wheel through an adapter's items. Touches go to a GestureDetector. A drag feeds
 * turn directly, while a fling starts the Scroller, whose positions computeScroll passes to turn
 * frame by frame. turn adds up scrollOffset and moves currentItem through setCurrentItem once for
 * each whole row passed. setCurrentItem wraps or clamps the index and notifies the listeners.
 * onDraw paints the rows around the centre, shifted by scrollOffset. When the finger lifts with no
 * fling running, or when a fling ends, the offset drops back to zero so the current item sits
 * centred.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: a drag or a fling turns it, the middle row is the current item and
 * each change of it is told to the changing listeners. A cyclic wheel runs on past its ends.
 */
public class WheelView extends View {
    /**
     * The height is split into five rows. onDraw also paints one extra row above and one below
     * (rows -3 to 3), so partly scrolled rows fill the edges.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private Scroller scroller;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private int valueTextColor = Color.BLACK;
    /* how far, in pixels, the wheel is turned past the current item */
    private float scrollOffset;
    private int lastFlingY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sets 20sp text, which also sets the fallback row height (twice the text size) used
        // before layout.
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling so the finger takes over the wheel.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so a downward drag becomes
                // positive, which turns toward lower indexes.
                turn(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0, so computeScroll must measure its deltas from 0 as well.
                lastFlingY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setWheelBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /* the settle after a fling follows this curve */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // Stopping the old scroller first ends any fling in progress; the new one begins idle.
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // A cyclic wheel wraps: with count 12, -1 becomes (-1 % 12 + 12) % 12 = 11 and 13 becomes
        // 1. Otherwise the index is clamped, so -1 becomes 0 and 15 becomes 11.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private float itemHeight() {
        // Before layout the height is 0. Falling back to twice the text size matches the row
        // height onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2;
    }

    /* moves the wheel by pixels; each whole item passed changes the current item */
    private void turn(float pixels) {
        scrollOffset += pixels;
        // The cast truncates toward zero, so part of a row stays in scrollOffset. With a row
        // height of 40 and an offset of 95, the wheel moves 2 items and keeps 15. With -95 it
        // moves -2 and keeps -15.
        int items = (int) (scrollOffset / itemHeight());
        if (items != 0) {
            setCurrentItem(currentItem - items);
            scrollOffset -= items * itemHeight();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // With no fling running, a lift snaps the offset to zero at once. After a fling,
        // computeScroll does this when the fling finishes.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            scrollOffset = 0;
            invalidate();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // The scroller reports absolute positions, so only the change since the last frame is
            // passed to turn.
            turn(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                scrollOffset = 0;
            }
            // Invalidating makes the system call computeScroll again on the next frame, until the
            // scroller finishes.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is five rows of twice the text size; resolveSize lets the parent's
        // spec limit it.
        int height = (int) (paint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float itemHeight = itemHeight();
        // Shifting the centre by scrollOffset makes the rows follow the finger between item
        // changes.
        float centerY = getHeight() / 2f + scrollOffset;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(valueTextColor);
            // Alpha is set after setColor because setColor replaces the alpha. The middle row is
            // opaque and the rest are faded.
            paint.setAlpha(i == 0 ? 255 : 110);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on the row's centre line.
            float baseline = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline, paint);
        }
    }
}
