package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface AgreementView extends BaseView {

    /* the page's HTML as the server serves it */
    void showPage(String html);
}
