/*
 * Builds a vertical, centred pair of text views in code. The value sits on top at 18 sp and shows
 * -- until setValue replaces it; the name sits below and is read once from the app:itemName
 * attribute when the view is inflated.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/* One value of a workout's summary with its name under it (app:itemName) */
public class SportDataItemView extends LinearLayout {
    private final TextView tvValue;

    public SportDataItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvValue = new TextView(context);
        tvValue.setTextSize(18);
        tvValue.setText("--");
        TextView tvName = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SportDataItemView);
        tvName.setText(a.getString(R.styleable.SportDataItemView_itemName));
        // The TypedArray is recycled as soon as the name is read, so it is not touched after this.
        a.recycle();
        addView(tvValue);
        addView(tvName);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    /**
     * Returns whatever is shown, so before any setValue it gives back the -- placeholder.
     */
    public String getValue() {
        return tvValue.getText().toString();
    }
}
