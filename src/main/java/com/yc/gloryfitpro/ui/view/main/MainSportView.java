package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The Sport tab */
public interface MainSportView extends BaseView {
}
