/*
 * Plain holder for one stored conversation entry, with an all-fields constructor and a getter and
 * setter for each field.
 */
package com.yc.gloryfitpro.dao.bean;

/* one exchange with the AI assistant: the question, its qid and the answer (prompt) */
public class ChatGptDao {
    private Long autoincrementId;
    /**
     * qid is separate from the row key and is a primitive, so it defaults to 0 when unset, while
     * autoincrementId stays null until the entry is stored.
     */
    private long qid;
    private String question;
    private String prompt;

    public ChatGptDao() {
    }

    /**
     * Parameters run in field order, with the two ids first and the two strings last; swapping
     * question and prompt would still compile.
     */
    public ChatGptDao(Long autoincrementId, long qid, String question, String prompt) {
        this.autoincrementId = autoincrementId;
        this.qid = qid;
        this.question = question;
        this.prompt = prompt;
    }

    public Long getAutoincrementId() {
        return autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
