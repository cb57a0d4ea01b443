/*
 * Passes the assistant's saved exchanges straight through to the DaoHelper, on the caller's
 * thread, with no Rx wrapping.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

public class ChatGptModelImpl extends BaseModel implements ChatGptModel {
    @Override
    public void saveChatGptDao(ChatGptDao dao) {
        getDaoHelper().saveChatGptDao(dao);
    }

    @Override
    public List<ChatGptDao> queryChatGptDao() {
        return getDaoHelper().queryChatGptDao();
    }
}
