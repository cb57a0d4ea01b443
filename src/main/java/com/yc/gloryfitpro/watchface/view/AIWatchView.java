package com.yc.gloryfitpro.watchface.view;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/* Results of the AI face screen */
public interface AIWatchView extends BaseView {
    void getImageWatchFaceResult(Response<?> response);

    void getAIWatchStyleOverseasResult(boolean isSuccess, List<AIWatchStyleInfo> list);

    /* the picture's way to the watch as its image face: 0 to 100 */
    void sendImageWatchFaceProgress(int percent);

    void sendImageWatchFaceResult(boolean isSuccess);
}
