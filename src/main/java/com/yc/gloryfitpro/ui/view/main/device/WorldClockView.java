package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

public interface WorldClockView extends BaseView {

    /* how many clocks the watch holds at most (getData()), or a failed response */
    void querySupportWorldClockCountResult(Response<Integer> integerResponse);

    /* the watch's clocks; null when the watch did not answer */
    void queryWorldClockResult(List<WorldClockInfo> worldClockInfoList);

    /* the list that was sent and whether the watch took it */
    void setWorldClockResult(boolean isSuccess, List<WorldClockInfo> worldClockInfoList);
}
