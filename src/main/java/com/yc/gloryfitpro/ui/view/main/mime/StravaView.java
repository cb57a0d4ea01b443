package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface StravaView extends BaseView {
    /* connected, refreshed or disconnected: the stored token changed */
    void onStravaStateChanged();

    void onStravaExported();
}
