/*
 * Draws one bar per reading, rising from the bottom edge. Each bar is placed along the width by
 * its minute of the day and scaled in height to its mood value. Nothing is drawn until update
 * supplies a list.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.List;

/* The mood card's panel: one bar per reading of the day at its minute, as high as its value
 * (0..2) */
public class DayMainMoodPanelBarView extends View {
    private final Paint paint = new Paint();
    private List<MoodPressureFatigueInfo> list;

    public DayMainMoodPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x4F, 0x9D, 0xF7));
    }

    public void update(List<MoodPressureFatigueInfo> list) {
        this.list = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (list == null) {
            return;
        }
        // Each bar is 1/144 of the width, which is ten minutes out of 1440.
        float bar = getWidth() / 144f;
        for (MoodPressureFatigueInfo info : list) {
            // The minute maps linearly onto the width, so minute 360 lands at a quarter of the
            // width.
            float x = getWidth() * info.getTime() / 1440f;
            // Negative values draw as zero height. A value of 1 fills half the height and 2 fills
            // all of it.
            float top = getHeight() * (1 - Math.max(0, info.getMoodValue()) / 2f);
            canvas.drawRect(x, top, x + bar, getHeight(), paint);
        }
    }
}
