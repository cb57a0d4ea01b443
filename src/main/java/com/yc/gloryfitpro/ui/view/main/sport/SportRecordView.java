package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/* A workout recorded by the phone's GPS */
public interface SportRecordView extends BaseView {
    void onWorkoutSaved();
}
