package com.yc.gloryfitpro.utils.gptapi;

import java.util.List;

/* One streamed chunk of the overseas service's reply: {qid, choices:[{delta:{content}}]} */
public class ChatOverResult extends ChatBaseResult {
    private List<ChoicesBean> choices;

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    /* the answer gathered so far for this qid */
    public void setEndAndMessage(String message) {
        setAnswerMessage(message);
    }

    public static class ChoicesBean {
        private DeltaBean delta;

        public DeltaBean getDelta() {
            return delta;
        }

        public static class DeltaBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
