package com.yc.gloryfitpro.ui.view.main.sport;

import com.yc.gloryfitpro.ui.base.BaseView;

/* The screen that chooses which sports have a page */
public interface SportManageView extends BaseView {
}
