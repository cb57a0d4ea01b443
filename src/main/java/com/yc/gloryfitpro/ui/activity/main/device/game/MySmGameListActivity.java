/*
 * A toolbar screen whose only customization is its title, the motion sensing game string.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.ToolbarActivity;

public class MySmGameListActivity extends ToolbarActivity {
    @Override
    protected int getTitleRes() {
        return R.string.motion_sensing_game;
    }
}
