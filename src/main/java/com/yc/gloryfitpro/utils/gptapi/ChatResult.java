package com.yc.gloryfitpro.utils.gptapi;

/* The domestic service's one reply to a question: {qid, ended, data:{answer}} */
public class ChatResult extends ChatBaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /* the answer goes to the fields every chat result shares */
    public void resetAnswerMessage() {
        setAnswerMessage(data.getAnswer());
    }

    public static class DataBean {
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
