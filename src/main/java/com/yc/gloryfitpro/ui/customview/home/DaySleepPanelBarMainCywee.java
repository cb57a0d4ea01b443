package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/* The sleep card's stage bar: one block per segment, as wide as its minutes and as high as its level
 * (0 light, 1 deep, 2 awake, 3 REM); nulls or a zero total draw nothing */
public class DaySleepPanelBarMainCywee extends View {
    private static final int[] COLORS = {Color.rgb(0x8E, 0x7C, 0xF0), Color.rgb(0x5B, 0x3F, 0xD9),
            Color.rgb(0xF5, 0xB9, 0x4A), Color.rgb(0x4F, 0xC3, 0xF7)};
    private final Paint paint = new Paint();
    private int[] durations;
    private int[] levels;

    public DaySleepPanelBarMainCywee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int total, int[] durations, int[] levels, int[] timePoints) {
        this.durations = total > 0 ? durations : null;
        this.levels = levels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (durations == null || levels == null) {
            return;
        }
        int all = 0;
        for (int d : durations) {
            all += d;
        }
        float x = 0;
        for (int i = 0; i < durations.length && all > 0; i++) {
            float w = getWidth() * durations[i] / (float) all;
            int level = Math.max(0, Math.min(3, levels[i]));
            paint.setColor(COLORS[level]);
            canvas.drawRect(x, getHeight() * level / 4f, x + w, getHeight(), paint);
            x += w;
        }
    }
}
