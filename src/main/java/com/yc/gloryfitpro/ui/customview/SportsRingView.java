/*
 * Draws a full grey track and, over it, a coloured arc whose sweep is the progress times 360
 * degrees. setProgress clamps the value, stores the colour and asks for a redraw.
 */
package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/* A ring of today's progress toward a goal (steps, distance, calories): a grey track and a coloured
 * arc of progress (0 to 1) */
public class SportsRingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int ringColor = Color.rgb(0x3F, 0xC1, 0x6F);

    public SportsRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress, int ringColor) {
        // Clamped to 0..1, so 1.4 draws a full ring and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, progress));
        this.ringColor = ringColor;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side, and the oval is inset by one stroke. A 200 by
        // 200 view gets a 20 px stroke on an oval from 20 to 180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ringColor);
        // -90 degrees is twelve o'clock, and the sweep runs clockwise. Progress 0.25 sweeps 90
        // degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
