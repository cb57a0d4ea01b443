package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/* The ECG card's trace area; the card is only shown, never filled */
public class ECGViewHome extends View {
    public ECGViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
