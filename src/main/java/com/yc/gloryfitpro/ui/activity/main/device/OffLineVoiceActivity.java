/*
 * Supplies ToolbarActivity with the offline voice title; everything else comes from the base
 * class.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.ToolbarActivity;

public class OffLineVoiceActivity extends ToolbarActivity {
    @Override
    protected int getTitleRes() {
        return R.string.off_line_voice;
    }
}
