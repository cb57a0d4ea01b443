/*
 * Abstract holder for the fields a result shares: a question id, the answer text and the ended
 * flag. It has no logic, so only subclass instances carry these values, set and read through plain
 * accessors.
 */
package com.yc.gloryfitpro.utils.gptapi;

public abstract class ChatBaseResult {

    private String qid;

    private String answerMessage;

    /**
     * 结束标识 默认 无意义 0没有结束 可以继续请求 1已经结束了 不能继续请求（超过上限之类的）
     */
    private int ended;


    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }


    public String getAnswerMessage() {
        return answerMessage;
    }

    public void setAnswerMessage(String answerMessage) {
        this.answerMessage = answerMessage;
    }

    public int getEnded() {
        return ended;
    }

    public void setEnded(int ended) {
        this.ended = ended;
    }
}
