package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

/* Results of the AI assistant screen, on the main thread */
public interface ChatGptView extends BaseView {
    /* the exchange's answer so far (a streamed answer arrives in parts) */
    void chatResult(ChatGptDao dao);

    void chatFail(ChatGptDao dao, String message);

    void audio2TextResult(String text);

    void audio2TextFail(String message);
}
