package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import java.util.List;

/* The AI assistant's exchanges kept on the phone */
public interface ChatGptModel {
    void saveChatGptDao(ChatGptDao dao);

    /* oldest first */
    List<ChatGptDao> queryChatGptDao();
}
