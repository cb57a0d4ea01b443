/*
 * Draws a grey track across the middle third of its height. Over it goes a red segment from the
 * low value to the high value, each mapped linearly onto the width.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/* The blood-pressure card's bar: the range from the low to the high value on a 0..200 mmHg scale */
public class DayMainBpPanelBar extends View {
    private static final int SCALE = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int high;
    private int low;

    public DayMainBpPanelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the pair and asks for a redraw. Both values start at zero, so no red shows before the
     * first call.
     */
    public void update(int high, int low) {
        this.high = high;
        this.low = low;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, h / 3, getWidth(), h * 2 / 3, paint);
        paint.setColor(Color.rgb(0xF2, 0x5C, 0x5C));
        // Values above 200 are capped at the right edge. For example, on a 400 px view, low 80 and
        // high 120 span 160 to 240 px.
        canvas.drawRect(getWidth() * Math.min(low, SCALE) / (float) SCALE, h / 3,
                getWidth() * Math.min(high, SCALE) / (float) SCALE, h * 2 / 3, paint);
    }
}
