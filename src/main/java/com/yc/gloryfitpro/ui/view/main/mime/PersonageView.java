/*
 * Personal-info callbacks, one for each profile field that was updated successfully. Each hands
 * back the request it used, so the screen can show the new value. The avatar callback carries
 * nothing.
 */
package com.yc.gloryfitpro.ui.view.main.mime;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface PersonageView extends BaseView {
    void updateNicknameSuccess(UpdateUserInfoRequest request);

    void updateSexSuccess(UpdateUserInfoRequest request);

    void updateAgeSuccess(UpdateUserInfoRequest request);

    void updateHeightSuccess(UpdateUserInfoRequest request);

    void updateWeightSuccess(UpdateUserInfoRequest request);

    void updateHeadSculptureSuccess();
}
