package com.artillery.ctc.base;

import java.util.List;

/* STAND-IN for the AI cloud SDK's chat request: data for the domestic service, oversea for the other. */
public class ChatRequestBody {
    public Data data;
    public String qid;
    public int mode;
    public String pid;
    public Oversea oversea;

    public static class Data {
        public String prompt;
        public List<Messages> messages;
    }

    public static class Oversea {
        public String prompt;
        public String qid;
        public String userId;
        public boolean stream;
        public String language;
        public List<Messages> messages;
    }

    public static class Messages {
        public String role;
        public String content;

        public Messages(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
