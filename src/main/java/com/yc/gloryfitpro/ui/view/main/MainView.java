/*
 * Main screen callbacks: the app-version lookup result, and loginTokenIsUnuseful for a login token
 * that no longer works.
 */
package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface MainView extends BaseView {
    void showGetAppVersionResult(GetAppVersionResult response);

    void loginTokenIsUnuseful();
}
