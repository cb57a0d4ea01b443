package com.yc.gloryfitpro.utils.sport;

import android.graphics.Color;

/* Colours of a track by speed: slow green through yellow to fast red */
public class GradientHelper {
    /* speeds (0.1 m/s) at and above this get the last hue */
    private static final float FAST_SPEED = 60f;
    private final float maxSpeed;
    private final int startColor;
    private final int endColor;

    public GradientHelper(float maxSpeed, int startColor, int endColor) {
        this.maxSpeed = maxSpeed;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /* hue (degrees, 120 green .. 0 red) for a speed in 0.1 m/s */
    public static float getHbySpeed(float speed) {
        float share = Math.max(0f, Math.min(1f, speed / FAST_SPEED));
        return 120f * (1f - share);
    }

    /* {r, g, b} of a hue (degrees), saturation and brightness (0..1) */
    public static int[] hsb2rgb(float h, float s, float v) {
        int color = Color.HSVToColor(new float[]{h, s, v});
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }
}
