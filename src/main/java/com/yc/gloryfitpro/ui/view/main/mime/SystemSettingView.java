/*
 * The system settings screen is called once account deletion succeeds.
 */
package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.ui.base.BaseView;

public interface SystemSettingView extends BaseView {
    void deleteAccountSuccess();
}
