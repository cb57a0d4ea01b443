/*
 * The Home tab's only callback, reporting whether the health-data sync succeeded.
 */
package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface MainHomeView extends BaseView {
    void syncHealthDataResult(boolean isSuccess);
}
