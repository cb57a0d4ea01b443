/*
 * A screen holding only the shared toolbar, titled with the training goal string; its back button
 * finishes it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.ToolbarActivity;

public class TrainingGoalActivity extends ToolbarActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_training_goal;
    }
}
