package com.yc.gloryfitpro.dao.bean;

/**
 * One quick reply to a rejected call, a row of SMS_REPLY_INFO_DAO (see SmsReplyInfoDaoDao). The
 * replies are kept in key order, which is the order they are shown and sent to the watch.
 */
public class SmsReplyInfoDao {

    /* key: null until inserted, then the row id */
    private Long autoincrementId;
    private String content;

    public SmsReplyInfoDao() {
    }

    public SmsReplyInfoDao(Long autoincrementId, String content) {
        this.autoincrementId = autoincrementId;
        this.content = content;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
